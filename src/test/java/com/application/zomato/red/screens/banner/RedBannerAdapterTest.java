/*
 * Checks how RedBannerAdapter turns RedBannerData, parsed from JSON, into cards in a horizontal
 * RecyclerView inside a Robolectric activity, and what a card does when tapped. Each test builds
 * banners with Gson and passes them to show(). show() forces a measure, a layout and a main-looper
 * idle so the first card is bound, and the test then reads its views by id. Clicks are checked
 * through the activity shadow's next started intent. Analytics are checked by counting lines
 * logged under the Analytics tag by event-name prefix.
 */
package com.application.zomato.red.screens.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.zomato.activities.DeepLinkRouter;
import com.application.zomato.ordering.R;
import com.application.zomato.red.screens.search.SearchRedModels;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RedBannerAdapterTest {

    /**
     * A restaurant banner carrying the nested restaurant block and red_data for a gold member with
     * one visit of four and the count shown; its tracking params hold banner=7, which the tap
     * assertion looks for in the logged event.
     */
    private static final String RESTAURANT = "{\"type\":\"restaurant\",\"name\":\"Banner\",\"locality\":\"Hauz Khas\","
            + "\"action_url\":\"exampleapp://restaurant/7\",\"image_url\":\"\",\"tracking_data\":{\"params\":{\"banner\":\"7\"}},"
            + "\"restaurant\":{\"name\":\"Cafe Seven\",\"cuisines\":\"Italian, Pizza\",\"establishment\":[\"Cafe\"],"
            + "\"user_rating\":{\"rating\":\"4.2\",\"color\":\"#5BA829\"},\"thumb\":\"\","
            + "\"red_data\":{\"is_gold\":true,\"visit_count\":1,\"max_visits\":4,\"is_count_visible\":true}}}";
    /**
     * A collection banner with no restaurant block and no tracking data; its locality is expected
     * to appear as the card's description instead of the restaurant details.
     */
    private static final String COLLECTION = "{\"type\":\"collection\",\"name\":\"Top picks\",\"locality\":\"Delhi\","
            + "\"action_url\":\"exampleapp://collection/3\",\"image_url\":\"\"}";

    private Activity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        // Cards are laid side by side, and the width assertion in the first test depends on each
        // card being sized against the 1080 px list width used by show().
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.setContentView(list);
        // The log is cleared after activity setup so that events() counts only Analytics lines
        // produced by the adapter in this test.
        ShadowLog.clear();
    }

    private static SearchRedModels.RedBannerData banner(String json) {
        return new Gson().fromJson(json, SearchRedModels.RedBannerData.class);
    }

    /**
     * An exact 1080x1920 measure and layout make the RecyclerView create and bind its visible
     * children without a real frame; idling the main looper then runs work posted during binding,
     * such as the impression event. Returns the first child, or null when nothing was laid out.
     */
    private View show(List<SearchRedModels.RedBannerData> banners) {
        list.setAdapter(new RedBannerAdapter(activity, banners));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
        return list.getChildAt(0);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /**
     * Matches the event name followed by a space, so counting RedBannerShown does not also pick up
     * a longer event name that starts with the same text.
     */
    private static long events(String name) {
        return ShadowLog.getLogsForTag("Analytics").stream().filter(l -> l.msg.startsWith(name + " ")).count();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void restaurantBannerShowsTheRestaurantAndOpensItsLink() {
        View card = show(new ArrayList<>(Arrays.asList(banner(RESTAURANT))));

        assertEquals(540, card.getLayoutParams().width);
        assertEquals("Cafe Seven", text(card, R.id.restaurant_name));
        assertEquals("4.2", text(card, R.id.rating_view));
        // The cuisines line joins the first establishment and the cuisines string with a hyphen:
        // Cafe and Italian, Pizza become Cafe-Italian, Pizza.
        assertEquals("Cafe-Italian, Pizza", text(card, R.id.restaurant_cuisines));
        assertEquals("Hauz Khas", text(card, R.id.restaurant_locality));
        // For a restaurant banner the description is hidden; because red_data is present, the
        // visits block shows the count while the branding image stays hidden.
        assertEquals(View.GONE, card.findViewById(R.id.description).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.red_visits_container).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.iv_red_branding).getVisibility());
        assertEquals("1", text(card, R.id.tv_visits_number));
        assertEquals(1, events("RedBannerShown"));

        // The tap is made on the included layout rather than the card root; it starts
        // DeepLinkRouter with the banner's action_url under the uri extra and logs one tap event.
        card.findViewById(R.id.included_layout).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeepLinkRouter.class.getName(), opened.getComponent().getClassName());
        assertEquals("exampleapp://restaurant/7", opened.getStringExtra("uri"));
        assertEquals(1, events("RedBannerTapped"));
        // The tap event also carries the banner's tracking params, so banner=7 appears in its
        // logged message.
        assertEquals(1, ShadowLog.getLogsForTag("Analytics").stream().filter(l -> l.msg.contains("banner=7")
                && l.msg.startsWith("RedBannerTapped")).count());
    }

    @Test
    public void impressionIsTrackedOncePerBannerAndFailedImagesShowThePlaceholder() {
        List<SearchRedModels.RedBannerData> banners = new ArrayList<>(Arrays.asList(banner(COLLECTION)));
        View card = show(banners);
        // Rebinding position 0 and laying out again must not log a second impression, so the count
        // stays at 1 after both.
        list.getAdapter().notifyItemChanged(0);
        ShadowLooper.idleMainLooper();
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, events("RedBannerShown"));

        // With an empty image_url, the restaurant image ends up showing the placeholder drawable,
        // checked through the resource id it was created from.
        ImageView image = card.findViewById(R.id.restaurant_image);
        assertEquals(2131231146, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.red_banner_placeholder, 2131231146);
    }

    @Test
    public void otherBannersHideRestaurantDetailsAndARecycledCardTakesTheNewLink() {
        // Drives one holder directly, without any layout, to check that binding a second banner
        // into the same holder undoes what the first bind set.
        RedBannerAdapter adapter = new RedBannerAdapter(activity, Arrays.asList(banner(RESTAURANT)));
        RedBannerAdapter.BannerViewHolder holder = (RedBannerAdapter.BannerViewHolder) adapter.onCreateViewHolder(list, 0);
        holder.bind(banner(RESTAURANT));
        // Binding the restaurant and then the collection into one holder mimics recycling: the
        // rating, cuisines, locality and visits shown for the restaurant must be hidden again, and
        // the click must use the new action_url.
        holder.bind(banner(COLLECTION));

        assertEquals("Top picks", holder.nameText.getText().toString());
        assertEquals(View.GONE, holder.ratingView.getVisibility());
        assertEquals(View.GONE, holder.cuisinesText.getVisibility());
        assertEquals(View.GONE, holder.localityText.getVisibility());
        assertEquals(View.GONE, holder.itemRoot.findViewById(R.id.red_visits_container).getVisibility());
        assertEquals(View.VISIBLE, holder.descriptionText.getVisibility());
        assertEquals("Delhi", holder.descriptionText.getText().toString());

        holder.includedLayout.performClick();
        assertEquals("exampleapp://collection/3", shadowOf(activity).getNextStartedActivity().getStringExtra("uri"));

        // A null entry hides the whole card, so nothing from the previous banner stays visible.
        holder.bind(null);
        assertEquals(View.GONE, holder.cardView.getVisibility());
    }

    @Test
    public void nullEntryHidesItsCardAndARestaurantWithoutGoldDataShowsNoVisits() {
        // The regex removes red_data and its leading comma from the restaurant block; it works
        // only because red_data holds no nested braces.
        SearchRedModels.RedBannerData noGold = banner(RESTAURANT.replaceAll(",\\s*\"red_data\":\\{[^}]*\\}", ""));
        // A null first entry must still lay out, with its card hidden, while the second card binds
        // normally.
        show(new ArrayList<>(Arrays.asList(null, noGold)));

        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.cardview).getVisibility());
        View card = list.getChildAt(1);
        assertEquals("Cafe Seven", text(card, R.id.restaurant_name));
        assertEquals(View.GONE, card.findViewById(R.id.red_visits_container).getVisibility());
    }

    @Test
    public void emptyLinkIsOnlyTracked() {
        // An empty action_url leaves the tap tracked but starts no activity.
        SearchRedModels.RedBannerData data = banner(COLLECTION.replace("exampleapp://collection/3", ""));
        View card = show(new ArrayList<>(Arrays.asList(data)));
        card.findViewById(R.id.included_layout).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, events("RedBannerTapped"));
    }
}
