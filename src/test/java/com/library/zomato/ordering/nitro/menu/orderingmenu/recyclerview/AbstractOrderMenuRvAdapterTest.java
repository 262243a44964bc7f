/*
 * Robolectric tests drive an OrderMenuAdapter attached to a real RecyclerView, so that each call
 * to setMenuAndRestauruantData, followed by a measure and layout, builds real rows and sends real
 * adapter notifications. The observer added in setUp records every range change and removal as
 * text in notified, in arrival order, so tests can assert the exact sequence. Static builders
 * create items from JSON through ZUtil's Gson, and build menus and categories by appending to
 * their lists. The tests cover tag filtering, the row types and ranks written back into items,
 * quantity updates reaching every copy of an item, null entries, removal of unavailable items, and
 * choosing a view holder by row type.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.library.zomato.ordering.data.NonAvailableOrderItem;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.ZMenu;
import com.library.zomato.ordering.data.ZMenuCategory;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder.MenuGridItemRvVH;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder.MenuItemRvVH;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.ui.android.recyclerview.BaseRecyclerViewData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AbstractOrderMenuRvAdapterTest {
    /**
     * JUnit creates a new test instance for each test, so adapter and notified start fresh every
     * time.
     */
    private final OrderMenuAdapter adapter = new OrderMenuAdapter();
    /**
     * Holds only the start position of each notification, as "changed N" or "removed N"; item
     * counts and payloads are dropped.
     */
    private final List<String> notified = new ArrayList<>();
    private RecyclerView list;

    /**
     * The tags string is copied verbatim into tag_ids, so "3, 1" keeps its space; every item is
     * visible and priced 200, and image sets show_item_image.
     */
    static ZMenuItem item(int id, String tags, boolean image) {
        return ZUtil.getGson().fromJson("{\"id\":" + id + ",\"name\":\"Item " + id + "\",\"tag_ids\":\"" + tags
                + "\",\"visible\":1,\"price\":200,\"show_item_image\":" + image + "}", ZMenuItem.class);
    }

    /**
     * Categories are appended in argument order to the list that getCategories returns, so that
     * list must be mutable.
     */
    static ZMenu menu(int id, ZMenuCategory... categories) {
        ZMenu menu = new ZMenu();
        menu.setId(id);
        menu.setName("Menu " + id);
        for (ZMenuCategory category : categories) {
            menu.getCategories().add(category);
        }
        return menu;
    }

    /**
     * Items are appended as given, including null, which
     * nullMenusAndItemsAreSkippedByTheRowsAndQuantityChanges relies on.
     */
    static ZMenuCategory category(int rank, ZMenuItem... items) {
        ZMenuCategory category = new ZMenuCategory();
        category.setName("Category " + rank);
        category.setCategoryRank(rank);
        for (ZMenuItem item : items) {
            category.getItems().add(item);
        }
        return category;
    }

    @Before
    public void setUp() {
        // The application context is wrapped in the AppCompat Light theme, so rows inflated from
        // the list's context resolve themed attributes.
        list = new RecyclerView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                android.support.v7.appcompat.R.style.Theme_AppCompat_Light));
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        // Overriding the three-argument form catches both plain and payload changes, because
        // RecyclerView dispatches both through it; inserts and full data set changes are not
        // recorded.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notified.add("changed " + positionStart);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notified.add("removed " + positionStart);
            }
        });
    }

    /**
     * The measure and layout at 1080 by 4000 make the list create and bind the rows that fit, so
     * later notifications refer to positions that have real view holders.
     */
    private void show(ArrayList<ZMenu> menus, int[] filter, boolean applyFilter, boolean eggFilter) {
        adapter.setMenuAndRestauruantData(menus, null, filter, applyFilter, eggFilter, false, 0, false, null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void tagFilterMatchesTrimmedTagsAndEggOnlyBesideAFilter() {
        // With applyFilter false, an item tagged 2 still matches filter 1, and the egg filter
        // reports off even though it was requested.
        show(null, new int[]{1}, false, true);
        assertTrue(adapter.isTagFilterMatch(item(1, "2", false)));
        assertFalse(adapter.isShouldApplyEggFilter());

        show(null, new int[]{1}, true, false);
        // Tags are split on commas and trimmed, so " 1" inside "3, 1" matches filter 1.
        assertTrue(adapter.isTagFilterMatch(item(1, "3, 1", false)));
        assertFalse(adapter.isTagFilterMatch(item(1, "3", false)));
        assertFalse(adapter.isTagFilterMatch(null));

        // With the egg filter on, tag 24 lets "3, 24" match filter 1. With an empty filter array,
        // the same tag alone no longer matches.
        show(null, new int[]{1}, true, true);
        assertTrue(adapter.isTagFilterMatch(item(1, "3, 24", false)));
        show(null, new int[]{}, true, true);
        assertFalse(adapter.isTagFilterMatch(item(1, "24", false)));
    }

    @Test
    public void itemRowsCarryTheirCategoryRanksAndRowType() {
        ZMenuItem hidden = item(1, "2", false);
        ZMenuItem shown = item(2, "1", true);
        ZMenu menu = menu(5, category(3, hidden, shown));
        show(null, new int[]{1}, true, false);

        // Only the item tagged 1 passes filter 1, so one row comes back. It has type 7 because
        // shown has show_item_image set.
        List<BaseRecyclerViewData> rows = adapter.getMenuItemList(menu.getCategories().get(0), 0, menu);
        assertEquals(1, rows.size());
        assertEquals(7, rows.get(0).getType());
        assertFalse(((MenuPageMenuItemRvData) rows.get(0)).isFirstItemInCategory());
        // Ranks are written into every item, including the filtered one. Dish ranks are 1-based
        // positions in the category, the category rank is copied from the category, and the
        // category id and name come from the menu (5 and "Menu 5").
        assertEquals(1, hidden.getDishCategoryRank());
        assertEquals(2, shown.getDishCategoryRank());
        assertEquals(3, shown.getCategoryRank());
        assertEquals(5, hidden.getCategoryId());
        assertEquals("Menu 5", shown.getCategoryName());
        // An item without an image gets row type 3 instead of 7.
        assertEquals(3, adapter.getMenuPageMenuItemRvData(item(3, "", false)).getType());
    }

    @Test
    public void quantityChangesReachEveryRowOfTheItem() {
        ZMenuItem first = item(11, "1", false);
        // A separate object with the same id 11 sits in another category, to show that updates are
        // matched by id and not by reference.
        ZMenuItem again = item(11, "1", false);
        ArrayList<ZMenu> menus = new ArrayList<>();
        menus.add(menu(1, category(1, first), category(2, again, item(12, "1", false))));
        show(menus, new int[]{1}, false, false);
        OrderItem orderItem = new OrderItem();
        orderItem.setItem_id(11);

        // Third argument 1 adds one to every item with id 11. Rows 1 and 3 hold those items, and
        // the asserted list shows that pair of notifications arriving twice.
        assertTrue(adapter.updateOrderItemQuantityChanged(orderItem, 0, 1));
        assertEquals(1, first.getQuantity());
        assertEquals(1, again.getQuantity());
        assertEquals("[changed 1, changed 3, changed 1, changed 3]", notified.toString());
        // Third argument 2 copies the order item's quantity (5), and 0 takes one away, so 5
        // becomes 4.
        orderItem.setQuantity(5);
        adapter.updateOrderItemQuantityChanged(orderItem, 0, 2);
        assertEquals(5, again.getQuantity());
        adapter.updateOrderItemQuantityChanged(orderItem, 0, 0);
        assertEquals(4, first.getQuantity());

        OrderItem other = new OrderItem();
        other.setItem_id(99);
        // An id that appears on no row returns false.
        assertFalse(adapter.updateOrderItemQuantityChanged(other, 0, 1));
    }

    @Test
    public void nullMenusAndItemsAreSkippedByTheRowsAndQuantityChanges() {
        ZMenuItem kept = item(11, "1", false);
        ArrayList<ZMenu> menus = new ArrayList<>();
        menus.add(null);
        menus.add(menu(1, category(1, null, kept)));
        show(menus, new int[]{1}, false, false);
        // A null menu and a null item in the data still give four rows in total.
        assertEquals(4, adapter.getItemCount());
        // kept gets dish rank 2, so the null item still occupies position 1 when ranks are
        // numbered.
        assertEquals(2, kept.getDishCategoryRank());
        OrderItem orderItem = new OrderItem();
        orderItem.setItem_id(11);

        assertTrue(adapter.updateOrderItemQuantityChanged(orderItem, 0, 1));
        assertEquals(1, kept.getQuantity());
    }

    @Test
    public void unavailableItemLeavesTheMenuAndItsRow() {
        ZMenuItem gone = item(12, "1", false);
        ArrayList<ZMenu> menus = new ArrayList<>();
        menus.add(menu(1, category(1, item(11, "1", false), gone)));
        show(menus, new int[]{1}, false, false);
        NonAvailableOrderItem unavailable = new NonAvailableOrderItem();
        unavailable.setId(12);

        // Passing a NonAvailableOrderItem removes the item from its category's list, marks it
        // invisible and sends a single removal for its row (position 2), so the row count drops to
        // 3.
        assertTrue(adapter.updateOrderItemQuantityChanged(unavailable));
        assertEquals(1, menus.get(0).getCategories().get(0).getItems().size());
        assertFalse(gone.getIsVisible());
        assertEquals("[removed 2]", notified.toString());
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void viewHoldersByRowType() {
        // Type 3 gives the full-row holder, type 7 the grid holder, and an unhandled type such as
        // 4 gives null.
        assertTrue(adapter.getViewHolderByType(list, 3) instanceof MenuItemRvVH);
        assertTrue(adapter.getViewHolderByType(list, 7) instanceof MenuGridItemRvVH);
        assertNull(adapter.getViewHolderByType(list, 4));
    }
}
