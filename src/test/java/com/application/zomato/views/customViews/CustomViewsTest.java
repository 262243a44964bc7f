/*
 * Builds the custom views in code on a 360x640dp xxhdpi screen, 1080 px wide, passing attributes
 * through Robolectric's AttributeSetBuilder. Checks that HighlightView splits a rating across five
 * progress bars and tints them. Checks that SectionFooterView and ZBrandingView apply text, colour
 * and visibility attributes and fall back to defaults without them. Checks that AdjustableListView
 * places row one at a given offset, and that the snippet, prompt and magic-cell views inflate
 * their layouts.
 */
package com.application.zomato.views.customViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.views.AdjustableListView;
import com.application.zomato.views.ReviewPromptView;
import com.google.gson.Gson;
import com.zomato.restaurantkit.newRestaurant.models.MagicCellData;
import com.zomato.ui.android.TextViews.ZTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** V1: the custom views, built from XML attributes as a layout would build them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CustomViewsTest {
    /**
     * Recreated in setUp for each test; it serves as context and as host for the list view.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * ids and values are parallel arrays; each string value is parsed by the view according to its
     * attribute's format.
     */
    private AttributeSet attrs(int[] ids, String[] values) {
        org.robolectric.android.AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        for (int i = 0; i < ids.length; i++) {
            builder.addAttribute(ids[i], values[i]);
        }
        return builder.build();
    }

    /**
     * Reads the five rating chunk bars in order, using the ordering library's ids.
     */
    private int[] progress(HighlightView view) {
        int[] ids = {com.library.zomato.ordering.R.id.rating_chunk_1, com.library.zomato.ordering.R.id.rating_chunk_2,
                com.library.zomato.ordering.R.id.rating_chunk_3, com.library.zomato.ordering.R.id.rating_chunk_4,
                com.library.zomato.ordering.R.id.rating_chunk_5};
        int[] values = new int[5];
        for (int i = 0; i < 5; i++) {
            values[i] = ((ProgressBar) view.findViewById(ids[i])).getProgress();
        }
        return values;
    }

    @Test
    public void highlightViewShowsItsAttributesAndSplitsTheRatingAcrossFiveBars() {
        HighlightView view = new HighlightView(activity, attrs(
                new int[]{R.attr.highlightColor, R.attr.highlightDescription, R.attr.highlightRating, R.attr.highlightType},
                new String[]{"#FF00AA00", "Great burgers", "3.5", "Food"}));

        assertEquals("Food", ((TextView) view.findViewById(R.id.single_section_title)).getText().toString());
        assertEquals("Great burgers", ((TextView) view.findViewById(R.id.single_section_description)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.single_section_rating_chunk).getVisibility());
        // A rating of 3.5 fills three bars, half of the fourth (50 of 100) and none of the fifth.
        assertArrayEquals(new int[]{100, 100, 100, 50, 0}, progress(view));
        ProgressBar first = view.findViewById(R.id.rating_chunk_1);
        // Bar size follows the screen width: 1080 / 25 = 43 px wide and 1080 / 40 = 27 px high.
        assertEquals(1080 / 25, first.getLayoutParams().width);
        assertEquals(1080 / 40, first.getLayoutParams().height);
        ClipDrawable clip = (ClipDrawable) ((LayerDrawable) first.getProgressDrawable()).findDrawableByLayerId(R.id.progress);
        // Only the progress layer is tinted, with the attribute colour in SRC_IN mode.
        assertEquals(new PorterDuffColorFilter(0xFF00AA00, PorterDuff.Mode.SRC_IN), clip.getColorFilter());
    }

    private static void assertArrayEquals(int[] expected, int[] actual) {
        org.junit.Assert.assertArrayEquals(expected, actual);
    }

    @Test
    public void highlightViewHidesEmptyPartsAndTintsAnUnknownColourGrey() {
        // Without attributes, the title, description and rating row all start hidden.
        HighlightView empty = new HighlightView(activity);
        assertEquals(View.GONE, empty.findViewById(R.id.single_section_title).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.single_section_description).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.single_section_rating_chunk).getVisibility());

        // 5.5 fills all five bars, and an unparseable colour falls back to disabled grey.
        empty.setRating(5.5f, "not a colour");
        assertArrayEquals(new int[]{100, 100, 100, 100, 100}, progress(empty));
        ProgressBar bar = empty.findViewById(R.id.rating_chunk_5);
        ClipDrawable clip = (ClipDrawable) ((LayerDrawable) bar.getProgressDrawable()).findDrawableByLayerId(R.id.progress);
        int grey = ContextCompat.getColor(activity, R.color.color_disabled_grey);
        assertEquals(new PorterDuffColorFilter(grey, PorterDuff.Mode.SRC_IN), clip.getColorFilter());

        // 2 fills exactly two bars and leaves the other three empty.
        empty.setRating(2f, "#FF0000FF");
        assertArrayEquals(new int[]{100, 100, 0, 0, 0}, progress(empty));
        // A zero rating hides the whole rating row.
        empty.setRating(0f, null);
        assertEquals(View.GONE, empty.findViewById(R.id.single_section_rating_chunk).getVisibility());
    }

    @Test
    public void sectionFooterViewReadsTextAndColourAndFallsBackToGrey() {
        SectionFooterView coloured = new SectionFooterView(activity, attrs(
                new int[]{R.attr.footerText, R.attr.footerTextColor}, new String[]{"See all 12 reviews", "#FF112233"}));
        ZTextView text = coloured.findViewById(R.id.textview_section_footer_view);
        assertEquals("See all 12 reviews", text.getText().toString());
        // The colour string is applied as-is, including its alpha byte.
        assertEquals(0xFF112233, text.getCurrentTextColor());

        // An empty attribute set hides the text and uses the default grey colour.
        SectionFooterView plain = new SectionFooterView(activity, attrs(new int[0], new String[0]));
        ZTextView plainText = plain.findViewById(R.id.textview_section_footer_view);
        assertEquals(View.GONE, plainText.getVisibility());
        assertEquals(ContextCompat.getColor(activity, R.color.color_text_grey), plainText.getCurrentTextColor());
        // Setting text shows the view, and setting "" hides it again.
        plain.setFooterText("More");
        assertEquals(View.VISIBLE, plainText.getVisibility());
        plain.setFooterText("");
        assertEquals(View.GONE, plainText.getVisibility());

        // The context-only constructor inflates nothing, unlike the one that takes attributes.
        assertEquals(0, new SectionFooterView(activity).getChildCount());
    }

    @Test
    public void brandingViewDefaultsItsTextAndSizesTheWatermark() {
        ZBrandingView view = new ZBrandingView(activity);
        TextView text = view.findViewById(R.id.branding_text);
        // Without attributes the text defaults to the ordering library's string; setting ""
        // restores that default.
        assertEquals(activity.getString(com.library.zomato.ordering.R.string.tour_never_badmeal_text), text.getText().toString());
        view.setBrandingText("");
        assertEquals(activity.getString(com.library.zomato.ordering.R.string.tour_never_badmeal_text), text.getText().toString());
        view.setBrandingText("Eat well");
        assertEquals("Eat well", text.getText().toString());
        ImageView watermark = view.findViewById(R.id.branding_image);
        // The watermark is 270 x 57 px, which is 90 x 19 dp at xxhdpi's 3x scale.
        assertEquals(270, watermark.getLayoutParams().width);
        assertEquals(57, watermark.getLayoutParams().height);

        ZBrandingView hidden = new ZBrandingView(activity, attrs(
                new int[]{R.attr.brandingText, R.attr.brandingVisible}, new String[]{"Hidden", "false"}));
        TextView hiddenText = hidden.findViewById(R.id.branding_text);
        assertEquals("Hidden", hiddenText.getText().toString());
        // brandingVisible false hides the text but still sets it.
        assertEquals(View.GONE, hiddenText.getVisibility());
    }

    /**
     * Turns an adapter position into a child index by subtracting the first visible position.
     */
    private static int rowTop(AdjustableListView list, int position) {
        return list.getChildAt(position - list.getFirstVisiblePosition()).getTop();
    }

    @Test
    public void adjustableListViewPinsRowOneBelowTheHeader() {
        AdjustableListView list = new AdjustableListView(activity);
        String[] rows = new String[40];
        java.util.Arrays.fill(rows, "row");
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();

        // At the top of the list, offset 0 places row one at the height48 dimension.
        list.adjustScroll(0);
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getResources().getDimensionPixelOffset(R.dimen.height48), rowTop(list, 1));

        // A non-zero offset becomes row one's top exactly: 30 gives 30.
        list.adjustScroll(30);
        ShadowLooper.idleMainLooper();
        assertEquals(30, rowTop(list, 1));

        // Once the list is scrolled to position 5, adjustScroll(0) leaves the scroll position
        // unchanged.
        list.setSelection(5);
        ShadowLooper.idleMainLooper();
        list.adjustScroll(0);
        ShadowLooper.idleMainLooper();
        assertEquals(5, list.getFirstVisiblePosition());
    }

    @Test
    public void dailyMenuReviewPromptAndMagicCellInflateTheirLayouts() {
        DailyMenuSnippet menu = new DailyMenuSnippet(activity);
        // The snippet's dish fields point at views in its inflated layout.
        assertNotNull(menu.dishContainer4);
        assertSame(menu.findViewById(R.id.list_rest_daily_menu_dish_price_4), menu.dishPrice4);

        // ReviewPromptView inflates one child from the context constructor and none from the
        // attribute constructor.
        assertEquals(1, new ReviewPromptView(activity).getChildCount());
        assertEquals(0, new ReviewPromptView(activity, attrs(new int[0], new String[0])).getChildCount());

        MagicCellView cell = new MagicCellView(activity);
        // Gson accepts this single-quoted JSON; the title and subtitle must reach their text
        // views.
        cell.bind(new Gson().fromJson("{'title':'Live music','subtitle':'Tonight at 8'}", MagicCellData.class));
        assertEquals("Live music", ((TextView) cell.findViewById(R.id.special_events_title)).getText().toString());
        assertEquals("Tonight at 8", ((TextView) cell.findViewById(R.id.special_events_subtitle)).getText().toString());
        // release() is called on the bound cell.
        cell.release();
    }
}
