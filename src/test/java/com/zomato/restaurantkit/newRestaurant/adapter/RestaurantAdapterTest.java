/*
 * Robolectric tests that run RestaurantPageAdapter inside a real RecyclerView and record what
 * reaches a RestaurantActionListener. The listener stub appends each selection callback and each
 * button type to two lists, and the tests read those lists back after simulated clicks. show
 * installs a layout manager and the adapter, then feeds in the items. row forces a measure and
 * layout pass so that view holders exist for the requested positions. The tests cover row
 * rendering and button clicks, the mapping from view type to binding, partial rebinds and
 * updateItem, and the selection callbacks fired by taps on post media.
 */
package com.zomato.restaurantkit.newRestaurant.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.application.zomato.newRestaurant.adapter.RestaurantPageAdapter;
import com.google.gson.Gson;
import com.zomato.restaurantkit.databinding.*;
import com.zomato.restaurantkit.newRestaurant.RestaurantTab;
import com.zomato.restaurantkit.newRestaurant.data.AboutTextItem;
import com.zomato.restaurantkit.newRestaurant.data.ButtonItem;
import com.zomato.restaurantkit.newRestaurant.data.ButtonType;
import com.zomato.restaurantkit.newRestaurant.data.MerchantPhotoItem;
import com.zomato.restaurantkit.newRestaurant.data.MerchantVideoItem;
import com.zomato.restaurantkit.newRestaurant.data.EmptyItem;
import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener;
import com.zomato.restaurantkit.newRestaurant.items.common.SectionHeaderItem;
import com.zomato.ui.android.databinding.ItemNewResAddressBinding;
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder;
import com.zomato.ui.android.mvvm.recyclerview.RecyclerItem;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.MerchantPost;
import com.zomato.zdatakit.restaurantModals.PostEvent;
import com.zomato.zdatakit.restaurantModals.PostVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RestaurantAdapterTest {
    /**
     * Each entry holds the three arguments of one onSelectionChanged call in order (type names,
     * position, second type names), and the tests cast them back out by index.
     */
    private final List<Object[]> selections = new ArrayList<>();
    /**
     * Keeps button types in click order, so a comparison against a list fails on a missing click
     * or an extra one.
     */
    private final List<ButtonType> buttons = new ArrayList<>();
    /**
     * Only the selection and button callbacks record anything, because no test asserts on the
     * other callbacks.
     */
    private final RestaurantActionListener listener = new RestaurantActionListener() {
        @Override public void onSelectionChanged(String[] typeNames, int pos, String[] typeNamesV2) {
            selections.add(new Object[]{typeNames, pos, typeNamesV2});
        }
        @Override public void openTab(String title, RestaurantTab tab) { }
        @Override public void openMoreInfo() { }
        @Override public void onButtonClicked(ButtonType type) {
            buttons.add(type);
        }
        @Override public void onMerchantPostClicked(MerchantPost post) { }
        @Override public void onPostPrimaryAction(String action, String data) { }
        @Override public void onPostSecondaryAction(String action) { }
        @Override public void openDeeplink(String deeplink) { }
    };
    /**
     * JUnit builds a new instance for each test, so every test gets its own adapter, list and
     * recorded calls.
     */
    private final RestaurantPageAdapter adapter = new RestaurantPageAdapter(listener);
    private final RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());

    /**
     * Measures at exactly 1080 by 20000 pixels and then lays out, which makes the
     * LinearLayoutManager create holders for every short row. findViewHolderForAdapterPosition
     * gives null for a position that was not laid out, and the dereference would then throw.
     */
    private View row(int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The layout manager must be set before the layout pass in row. The first row is returned
     * because most tests inspect position 0 first.
     */
    private View show(RecyclerItem... items) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        adapter.setData(Arrays.asList(items));
        return row(0);
    }

    /**
     * Assumes the view is a ViewGroup whose child at the given index is a TextView; any other
     * shape throws a ClassCastException and fails the test.
     */
    private static String text(View view, int child) {
        return ((TextView) ((ViewGroup) view).getChildAt(child)).getText().toString();
    }

    @Test
    public void rowsShowTheirItemsAndButtonsReachTheListener() {
        View about = show(new AboutTextItem("A cafe"), new ButtonItem("See all", ButtonType.MENU_SEE_MORE));
        assertEquals("A cafe", text(about, 0));
        View button = row(1);
        assertEquals("See all", text(button, 0));
        // A click on the button row's root must reach onButtonClicked exactly once, carrying the
        // item's own ButtonType.
        button.performClick();
        assertEquals(Collections.singletonList(ButtonType.MENU_SEE_MORE), buttons);
    }

    @Test
    public void viewTypesMapToTheirBindingsAndUnknownTypesToNone() {
        // Each pair is a view type and the binding class expected on the row it inflates. A null
        // value means DataBindingUtil finds no binding on that row. Type 1006 shares the post card
        // binding with 123.
        Object[][] types = {{101, ItemRestaurantHeaderBinding.class}, {103, ItemResAboutBinding.class},
                {104, ItemResMenuThumbBinding.class}, {105, ItemResOrderNowBinding.class}, {106, ItemResPhotosVideosBinding.class},
                {107, ItemNewResAddressBinding.class}, {109, ItemResDetailHighlightsBinding.class}, {110, ItemResSectionFooterBinding.class},
                {111, ItemResItemHeaderBinding.class}, {113, ItemResReviewHighlightsBinding.class}, {114, ItemResCollectionBinding.class},
                {115, UserReviewSnippetBinding.class}, {116, null}, {117, ItemDailyMenuSectionBinding.class},
                {118, ItemResMenuSectionHeaderBinding.class}, {119, null}, {120, null}, {122, ItemPostWidgetBinding.class},
                {123, ItemPostCardBinding.class}, {124, ItemPostMediaBinding.class}, {126, ItemResTvBinding.class},
                {131, ItemResFeaturedMenuLogoBinding.class}, {132, ItemResBankOfferBinding.class}, {133, ItemResFireSafetyBinding.class},
                {134, LayoutDualPhotoAlbumBinding.class}, {148, ItemResDetailCommonSubDataBinding.class},
                {150, ItemResDetailCuisineBinding.class}, {151, ItemResDetailCftBinding.class}, {152, ItemResTrustworthyLayoutBinding.class},
                {153, ItemResCustomBinding.class}, {154, ItemFunctionBookingBinding.class}, {155, ItemResSeparatorBinding.class},
                {156, ItemResReportAnErrorBinding.class}, {157, ItemEmptySectionBinding.class},
                {158, ItemResRecommendedDishesBinding.class}, {159, ItemResPlaceHolderSpaceBinding.class},
                {160, ItemResInfoBarBinding.class}, {163, ItemResChainGroupOutletInfoBinding.class}, {1006, ItemPostCardBinding.class}};
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        for (Object[] type : types) {
            // Calls onCreateViewHolder directly with no data bound, so only inflation and the
            // attached binding are checked.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, (Integer) type[0]);
            Object binding = DataBindingUtil.getBinding(holder.itemView);
            assertEquals("type " + type[0], type[1], binding == null ? null : binding.getClass());
        }
        // Types 102 and 164 produce holders that are not BindingViewHolder. MenuThumbAdapter
        // handles its own types: 101 gives a non-binding holder and 104 gives a non-null holder.
        assertFalse(adapter.onCreateViewHolder(list, 102) instanceof BindingViewHolder);
        assertFalse(adapter.onCreateViewHolder(list, 164) instanceof BindingViewHolder);
        assertFalse(new MenuThumbAdapter(listener).onCreateViewHolder(list, 101) instanceof BindingViewHolder);
        assertNotNull(new MenuThumbAdapter(listener).onCreateViewHolder(list, 104));
    }

    @Test
    public void partialBindAndUpdateItemReplaceTheRow() {
        // The header sits at position 0 so that the two about rows fall at positions 1 and 2.
        show(new SectionHeaderItem("Menu", "", "", false), new AboutTextItem("Old"), new AboutTextItem("Kept"));
        AboutTextItem payload = new AboutTextItem("New");
        // Row 1 shows the payload's text after the partial bind. The full rebind that follows
        // still expects New, so the payload must have replaced the stored item and not only the
        // drawn text.
        adapter.notifyItemChanged(1, payload);
        assertEquals("New", text(row(1), 0));
        adapter.notifyItemChanged(1);
        assertEquals("New", text(row(1), 0));

        SectionHeaderItem header = new SectionHeaderItem("Reviews", "", "", false);
        // updateItem replaces by kind: the header replaces row 0, and an AboutTextItem replaces
        // row 1, the first about row, while row 2 keeps its text.
        adapter.updateItem(header);
        assertEquals("Reviews", text(row(0), 0));
        adapter.updateItem(new AboutTextItem("Updated"));
        assertEquals("Updated", text(row(1), 0));
        assertEquals("Kept", text(row(2), 0));
        // Calling updateItem on an adapter with no data must not throw; this line has no
        // assertion.
        new RestaurantPageAdapter(listener).updateItem(header);
    }

    @Test
    public void postMediaTapsSelectCuisinesOrPhotoNames() {
        Gson gson = new Gson();
        // Gson fills only the fields given in the JSON, and every other field keeps its default.
        PostVideo video = gson.fromJson("{\"cuisines\":[{\"name\":\"Awadhi\"},{\"name\":\"Mughlai\"}]}", PostVideo.class);
        PostEvent event = gson.fromJson("{\"media\":[{\"title\":\"Stage\"},{\"title\":\"Crowd\"}]}", PostEvent.class);
        show(new MerchantVideoItem(null, null, FeedHeaderSnippet.HeaderType.NONE, video),
                new MerchantPhotoItem(null, null, FeedHeaderSnippet.HeaderType.NONE, event));
        ((ViewGroup) ((ViewGroup) row(0)).getChildAt(1)).getChildAt(1).performClick();
        ((ViewGroup) ((ViewGroup) row(1)).getChildAt(1)).getChildAt(0).performClick();

        // The media strip is child 1 of each row. Tapping its second child on the video row and
        // its first child on the event row gives positions 1 and 0. The video row reports cuisine
        // names with Menu, and the event row reports media titles with Event.
        assertArrayEquals(new String[]{"Awadhi", "Mughlai"}, (String[]) selections.get(0)[0]);
        assertEquals(1, selections.get(0)[1]);
        assertArrayEquals(new String[]{"Menu"}, (String[]) selections.get(0)[2]);
        assertArrayEquals(new String[]{"Stage", "Crowd"}, (String[]) selections.get(1)[0]);
        assertEquals(0, selections.get(1)[1]);
        assertArrayEquals(new String[]{"Event"}, (String[]) selections.get(1)[2]);
    }
}
