/*
 * Checks RedVisitsView, which binds a RedData to the visits block of an inflated item_red_banner
 * card. The block holds a visit count, its label and a tick icon chosen from the count, with
 * fallbacks for a hidden count, for non-members and for missing data. setUp inflates a fresh card
 * for every test and wraps its red_visits_container. red() builds RedData through Gson so the
 * fields match their JSON keys, and the assertions read child views by id.
 */
package com.application.zomato.red.screens.banner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.ordering.R;
import com.google.gson.Gson;
import com.zomato.zdatakit.restaurantModals.RedData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RedVisitsViewTest {

    private View card;
    private RedVisitsView visits;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        card = LayoutInflater.from(activity).inflate(R.layout.item_red_banner, null, false);
        visits = new RedVisitsView(card.findViewById(R.id.red_visits_container));
    }

    /**
     * A null text is written as a JSON null, so Gson leaves visits_text null instead of storing
     * the word null.
     */
    private static RedData red(boolean gold, int count, int max, boolean countVisible, String text) {
        return new Gson().fromJson("{\"is_gold\":" + gold + ",\"visit_count\":" + count + ",\"max_visits\":" + max
                + ",\"is_count_visible\":" + countVisible + ",\"visits_text\":" + (text == null ? "null" : "\"" + text + "\"")
                + "}", RedData.class);
    }

    private String text(int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return card.findViewById(id).getVisibility();
    }

    @Test
    public void countsPickTheirTextsAndTicks() {
        // With max 4 the tick icon counts down as visit_count rises, from iconfont_gold_visit_4 at
        // count 0 to _0 at count 4, each step being 4 minus the count. Count 0 shows All visits
        // unlocked with the number hidden, count 1 uses the singular label and count 2 the plural
        // one.
        visits.bindVisits(red(true, 0, 4, true, null));
        assertEquals("All visits unlocked", text(R.id.tv_visits_text));
        assertEquals(View.GONE, visibility(R.id.tv_visits_number));
        assertEquals(card.getContext().getString(R.string.iconfont_gold_visit_4), text(R.id.icon_visit_tick));

        visits.bindVisits(red(true, 1, 4, true, null));
        assertEquals("1", text(R.id.tv_visits_number));
        assertEquals("visit left", text(R.id.tv_visits_text));
        assertEquals(card.getContext().getString(R.string.iconfont_gold_visit_3), text(R.id.icon_visit_tick));

        visits.bindVisits(red(true, 2, 4, true, null));
        assertEquals("visits left", text(R.id.tv_visits_text));
        assertEquals(card.getContext().getString(R.string.iconfont_gold_visit_2), text(R.id.icon_visit_tick));

        visits.bindVisits(red(true, 3, 4, true, null));
        assertEquals(card.getContext().getString(R.string.iconfont_gold_visit_1), text(R.id.icon_visit_tick));

        // Even at the full count of 4 the number stays visible, and the branding image stays
        // hidden for a member.
        visits.bindVisits(red(true, 4, 4, true, null));
        assertEquals(card.getContext().getString(R.string.iconfont_gold_visit_0), text(R.id.icon_visit_tick));
        assertEquals(View.VISIBLE, visibility(R.id.tv_visits_number));
        assertEquals(View.GONE, visibility(R.id.iv_red_branding));
    }

    @Test
    public void hiddenCountShowsTheCustomTextInBold() {
        // With is_count_visible false, the count container is hidden and visits_text is shown in
        // bold in its place; an empty visits_text hides the label altogether.
        visits.bindVisits(red(true, 2, 4, false, "Unlimited"));
        assertEquals("Unlimited", text(R.id.tv_visits_text));
        assertEquals(View.GONE, visibility(R.id.container_visits));
        assertEquals(Typeface.BOLD, ((TextView) card.findViewById(R.id.tv_visits_text)).getTypeface().getStyle());

        visits.bindVisits(red(true, 2, 4, false, ""));
        assertEquals(View.GONE, visibility(R.id.tv_visits_text));
    }

    @Test
    public void nonMembersSeeTheOrangeTextAndNoDataHidesTheView() {
        // A non-member gets a fixed orange label with neither the count nor the tick, whatever the
        // count values are.
        visits.bindVisits(red(false, 2, 4, true, null));
        assertEquals("Not a member yet", text(R.id.tv_visits_text));
        assertEquals(card.getContext().getColor(R.color.color_orange),
                ((TextView) card.findViewById(R.id.tv_visits_text)).getCurrentTextColor());
        assertEquals(View.GONE, visibility(R.id.container_visits));
        assertEquals(View.GONE, visibility(R.id.icon_visit_tick));

        // Null RedData hides the whole visits container.
        visits.bindVisits(null);
        assertEquals(View.GONE, visibility(R.id.red_visits_container));
    }
}
