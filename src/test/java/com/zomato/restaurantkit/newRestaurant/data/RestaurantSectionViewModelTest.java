/*
 * Robolectric tests for the texts, visibilities and tab callbacks of RestaurantSectionViewModel's
 * info bar, plus several small restaurant kit helpers. The listener stub turns each openTab call
 * into "title tab" text and each openMoreInfo call into "more info", so a single string comparison
 * checks the whole sequence of calls. The remaining checks cover ImageSizer sizes and icon
 * decoding, RestaurantStatus's booking rule, SectionInfo's value semantics, and default values of
 * several data items.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.Gson;
import com.zomato.restaurantkit.newRestaurant.ImageSizer;
import com.zomato.restaurantkit.newRestaurant.RestaurantStatus;
import com.zomato.restaurantkit.newRestaurant.RestaurantTab;
import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener;
import com.zomato.restaurantkit.newRestaurant.models.Restaurant2;
import com.zomato.restaurantkit.newRestaurant.models.SectionInfo;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zdatakit.restaurantModals.GenericPost;
import com.zomato.zdatakit.restaurantModals.MerchantPost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RestaurantSectionViewModelTest {
    /**
     * Keeps callback texts in call order, so the final toString comparison also checks that order.
     */
    private final List<String> tabs = new ArrayList<>();
    private final RestaurantSectionViewModel viewModel = new RestaurantSectionViewModel(new RestaurantActionListener() {
        @Override public void openTab(String title, RestaurantTab tab) {
            // The tab's label is appended only when the tab is ERROR and the label is non-null;
            // every other tab adds nothing after its name.
            tabs.add(title + " " + tab + (tab.getLabel() == null || tab != RestaurantTab.ERROR ? "" : " " + tab.getLabel()));
        }
        @Override public void openMoreInfo() {
            tabs.add("more info");
        }
        @Override public void onButtonClicked(ButtonType type) { }
        @Override public void onMerchantPostClicked(MerchantPost post) { }
        @Override public void onPostPrimaryAction(String action, String data) { }
        @Override public void onPostSecondaryAction(String action) { }
        @Override public void openDeeplink(String deeplink) { }
        @Override public void onSelectionChanged(String[] typeNames, int pos, String[] typeNamesV2) { }
    });

    @Test
    public void infoBarTabsOpenWithTheirTitlesAndErrorLabels() {
        // A count of 1200 is shortened to 1.2K in the review text, and that same text becomes the
        // reviews tab's title.
        viewModel.setItem(new ContactInfoItem("011", true, true, 1200));
        assertEquals("1.2K reviews", viewModel.getReviewCountText());
        viewModel.onMenuClicked();
        viewModel.onReviewsClicked();
        viewModel.onMapClicked();
        viewModel.onMoreInfoClicked();
        // With the third argument false and a count of 0, the menu and review clicks open the
        // ERROR tab and carry ERROR_MENU and ERROR_REVIEW labels.
        viewModel.setItem(new ContactInfoItem("011", true, false, 0));
        viewModel.onMenuClicked();
        viewModel.onReviewsClicked();
        assertEquals("[Menu MENU, 1.2K reviews REVIEWS, Map MAP, more info, Menu ERROR ERROR_MENU, 0 reviews ERROR ERROR_REVIEW]",
                tabs.toString());
    }

    @Test
    public void reviewTextsAndVisibilities() {
        // A null item still yields text: the count reads as 0 reviews and the rating is hidden.
        viewModel.setItem(null);
        assertEquals("0 reviews", viewModel.getReviewCountText());
        assertEquals(View.GONE, viewModel.getRatingVisibility());
        viewModel.setItem(new ContactInfoItem(null, false, false, 1));
        // A count of 1 takes the singular word.
        assertEquals("1 review", viewModel.getReviewCountText());
        assertEquals(View.VISIBLE, viewModel.getRatingVisibility());
        assertEquals(View.VISIBLE, viewModel.getReviewsVisibility());
        // A negative count hides the reviews view entirely.
        viewModel.setItem(new ContactInfoItem(null, false, false, -1));
        assertEquals(View.GONE, viewModel.getReviewsVisibility());
    }

    @Test
    public void helpersOfTheRestaurantKit() {
        // Thumbnail sizes are 45% and 80% of the screen width, rounded. For example, a width of
        // 320 gives 144 and 256.
        int width = ViewUtils.getScreenWidth();
        assertEquals(Math.round(width * 0.45f), ImageSizer.INSTANCE.getThumbWidth());
        assertEquals(Math.round(width * 0.80f), ImageSizer.INSTANCE.getThumbHeight());
        // A bare hex code becomes that character. Null, or a string that is not a bare hex code,
        // gives the fallback character.
        assertEquals("\uE900", ImageSizer.decodeIconChar("e900"));
        assertEquals("\uE904", ImageSizer.decodeIconChar(null));
        assertEquals("\uE904", ImageSizer.decodeIconChar("&#xe900;"));

        Gson gson = new Gson();
        // For code 32, a null restaurant is bookable, status 1 is not bookable and status 4 is
        // bookable. For code 40, an opening-soon restaurant is not bookable.
        assertFalse(RestaurantStatus.isNotBookable(32, null));
        assertTrue(RestaurantStatus.isNotBookable(32, gson.fromJson("{\"status\":1}", Restaurant2.class)));
        assertFalse(RestaurantStatus.isNotBookable(32, gson.fromJson("{\"status\":4}", Restaurant2.class)));
        assertTrue(RestaurantStatus.isNotBookable(40, gson.fromJson("{\"is_opening_soon\":true}", Restaurant2.class)));

        // Two objects parsed from the same JSON are equal and hash alike, while dropping one field
        // breaks equality. An instance with every field null hashes to 0, and toString lists all
        // fields in declared order, showing null for unset ones.
        SectionInfo info = gson.fromJson("{\"cuisine\":\"Cafe\",\"bank_offers\":\"Offers\",\"parking\":\"Valet\"}", SectionInfo.class);
        assertEquals(info, gson.fromJson("{\"cuisine\":\"Cafe\",\"bank_offers\":\"Offers\",\"parking\":\"Valet\"}", SectionInfo.class));
        assertEquals(info.hashCode(), gson.fromJson("{\"cuisine\":\"Cafe\",\"bank_offers\":\"Offers\",\"parking\":\"Valet\"}", SectionInfo.class).hashCode());
        assertNotEquals(info, gson.fromJson("{\"cuisine\":\"Cafe\",\"bank_offers\":\"Offers\"}", SectionInfo.class));
        assertEquals(0, new SectionInfo().hashCode());
        assertEquals("SectionInfo(establishmentType=null, cuisine=Cafe, bankOffers=Offers, timingInfo=null, website=null, "
                + "happyHours=null, knownFor=null, parking=Valet)", info.toString());

        // Apart from what its constructor receives, a new SectionItemData has item id -1, position
        // 1, max count 1, is visible but not enabled, and has no item list.
        SectionItemData image = new SectionItemData("http://localhost/a.jpg", 3, "menu");
        assertEquals(-1, image.getItemId());
        assertEquals(1, image.getPosition());
        assertEquals(1, image.getMaxCount());
        assertTrue(image.getVisible());
        assertFalse(image.getEnabled());
        assertNull(image.getItems());

        // Passing true gives a flagged item that is not verified.
        FlaggedItem flagged = new FlaggedItem(7, true);
        assertFalse(flagged.isVerified());
        assertTrue(flagged.isFlagged());
        // A GenericPostItem has view type 1006, takes its title from the post, and has an empty
        // footer rather than null when the post has none.
        GenericPostItem post = new GenericPostItem(gson.fromJson("{\"title\":\"Open mic\"}", GenericPost.class), 0);
        assertEquals(1006, post.getType());
        assertEquals("Open mic", post.getTitle());
        assertEquals("", post.getFooter());
    }
}
