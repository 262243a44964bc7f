/*
 * Robolectric tests bind single menu rows through an OrderMenuAdapter whose RecyclerView is the
 * content view of a real Activity, and check what the user sees: read-more expansion,
 * struck-through discounted prices, out-of-stock state, ordering turned off, dimmed grid cells and
 * header cart counts. The adapter listener is a dynamic proxy that records the name of each method
 * called in calls. The data observer appends "changed N" entries and keeps the latest non-null
 * payload. Currency and the can_order flag live in the shared MenuSingleton, which outlives a
 * single test, so setUp always resets ordering to allowed.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ZMenu;
import com.library.zomato.ordering.data.ZMenuCategory;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.AbstractOrderMenuRvAdapter;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.OrderMenuAdapter;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuHeaderRvData;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.ui.android.recyclerview.RvData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuRowsTest {
    /**
     * Several lines long, so the bound row cuts the text and appends the read-more label.
     */
    private static final String LONG_TEXT = "Slow cooked in a clay oven.\nServed with mint chutney.\nSpicy.\nSeasonal.";
    private final OrderMenuAdapter adapter = new OrderMenuAdapter();
    private final List<String> calls = new ArrayList<>();
    private RecyclerView list;
    /**
     * The last payload sent with a change notification, checked after the description is expanded.
     */
    private MenuPageMenuItemRvData expandedPayload;

    @Before
    public void setUp() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        // Making the list the activity's content view puts its rows in a window while the tests
        // click them and read toasts.
        list = new RecyclerView(host);
        host.setContentView(list);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        // A proxy implements the listener interface without a hand-written stub, and records each
        // call by method name.
        adapter.setListener((AbstractOrderMenuRvAdapter.OrderMenuAdapterListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{AbstractOrderMenuRvAdapter.OrderMenuAdapterListener.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    // Boolean methods get false and all others get null. A listener method with
                    // any other primitive return type would throw NullPointerException when null
                    // is unboxed.
                    return method.getReturnType() == boolean.class ? false : null;
                }));
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                // A change that carries a payload is marked with " with payload" so tests can tell
                // the two kinds of notification apart.
                calls.add("changed " + positionStart + (payload != null ? " with payload" : ""));
                if (payload != null) {
                    expandedPayload = (MenuPageMenuItemRvData) payload;
                }
            }
        });
        canOrder(1);
    }

    private static void canOrder(int canOrder) {
        // The menu info is parsed from JSON with currency "$", which is why the price assertions
        // read "$200" and "$180".
        MenuSingleton.getInstance().setMenuInfo(ZUtil.getGson().fromJson("{\"currency\":\"$\",\"can_order\":" + canOrder + "}", ZMenuInfo.class));
    }

    /** The row of one item, in the list, under its category header. */
    private View row(String itemJson, double discount) {
        ZMenuItem item = ZUtil.getGson().fromJson(itemJson, ZMenuItem.class);
        ZMenuCategory category = new ZMenuCategory();
        category.getItems().add(item);
        ZMenu menu = new ZMenu();
        menu.getCategories().add(category);
        ArrayList<ZMenu> menus = new ArrayList<>();
        menus.add(menu);
        // Empty filter with filtering off, so the single item always shows. The seventh argument
        // carries the discount used in discountStrikesTheOldPrice.
        adapter.setMenuAndRestauruantData(menus, null, new int[0], false, false, false, discount, false, null);
        layout();
        // findViewHolderForAdapterPosition only finds laid-out holders, so layout() must run
        // first. The item sits at position 1, after the header.
        return list.findViewHolderForAdapterPosition(1).itemView;
    }

    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static View plus(View row, int stepperId) {
        // Takes the stepper's third child as the plus button, so this depends on the stepper's
        // child order.
        return ((ViewGroup) row.findViewById(stepperId)).getChildAt(2);
    }

    @Test
    public void readMoreShowsTheWholeDescription() {
        View row = row("{\"id\":1,\"name\":\"Kebab\",\"price\":300,\"visible\":1,\"desc\":\"" + LONG_TEXT.replace("\n", "\\n") + "\"}", 0);
        TextView desc = row.findViewById(R.id.tv_menu_item_desc);
        // Runs the pending main-looper tasks before the description is read; the test only expects
        // the cut text ending in read more after this.
        ShadowLooper.idleMainLooper();
        Spanned cut = (Spanned) desc.getText();
        assertTrue(cut.toString().endsWith(desc.getContext().getString(R.string.small_read_more)));

        // Clicking the read-more span shows all four lines and notifies row 1 with a payload that
        // asks for the expanded state, so a later bind can keep the row open.
        cut.getSpans(0, cut.length(), ClickableSpan.class)[0].onClick(desc);
        assertEquals(LONG_TEXT, desc.getText().toString());
        assertTrue(calls.toString(), calls.contains("changed 1 with payload"));
        assertTrue(expandedPayload.shouldBeExpanded());
    }

    @Test
    public void discountStrikesTheOldPrice() {
        // A price of 200 with discount 10 shows $200 struck through and $180 as the price, that
        // is, 10 percent off.
        View row = row("{\"id\":1,\"name\":\"Kebab\",\"price\":200,\"visible\":1}", 10);
        TextView old = row.findViewById(R.id.tv_old_item_price);
        assertEquals(View.VISIBLE, old.getVisibility());
        assertEquals("$200", old.getText().toString());
        assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("$180", ((TextView) row.findViewById(R.id.tv_menu_item_price)).getText().toString());
    }

    @Test
    public void outOfStockItemHasNoStepper() {
        // visible 0 hides the stepper and shows the out-of-stock tag.
        View row = row("{\"id\":1,\"name\":\"Kebab\",\"price\":200,\"visible\":0}", 0);
        assertEquals(View.GONE, row.findViewById(R.id.stepper_menu_item).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.out_of_stock_tag).getVisibility());
    }

    @Test
    public void restaurantNotTakingOrdersSaysSoOnATap() {
        // With can_order 0, the stepper is drawn at alpha 0.4, and a tap shows a toast instead of
        // calling onItemQuantityAdded.
        canOrder(0);
        View row = row("{\"id\":1,\"name\":\"Kebab\",\"price\":200,\"visible\":1}", 0);
        assertEquals(0.4f, row.findViewById(R.id.stepper_menu_item).getAlpha(), 0);
        plus(row, R.id.stepper_menu_item).performClick();
        assertEquals(row.getContext().getString(R.string.currently_not_accepting_orders_online), ShadowToast.getTextOfLatestToast());
        assertTrue(calls.toString(), !calls.contains("onItemQuantityAdded"));

        // The row is not rebound here, yet the next tap reaches the listener, so the can_order
        // check is made at click time and not when the row is bound.
        canOrder(1);
        plus(row, R.id.stepper_menu_item).performClick();
        assertTrue(calls.toString(), calls.contains("onItemQuantityAdded"));
    }

    @Test
    public void gridCellNotDeliveringIsDimmed() {
        // The holder is created and bound directly, outside any layout pass, to check the alpha
        // applied when binding.
        MenuGridItemRvVH cell = (MenuGridItemRvVH) adapter.onCreateViewHolder(list, AbstractOrderMenuRvAdapter.ITEM_HALF_WIDTH_MENU_ITEM);
        MenuPageMenuItemRvData data = new MenuPageMenuItemRvData();
        data.setData(ZUtil.getGson().fromJson("{\"id\":1,\"name\":\"Kebab\",\"visible\":1}", ZMenuItem.class), 0);
        data.setDeliveringNow(false);
        // The RvData cast selects that bind overload. Not delivering now dims the cell to 0.51,
        // and binding again with delivery on restores full alpha.
        cell.bind((RvData) data);
        assertEquals(0.51f, cell.itemView.getAlpha(), 0);
        data.setDeliveringNow(true);
        cell.bind((RvData) data);
        assertEquals(1f, cell.itemView.getAlpha(), 0);
    }

    @Test
    public void categoryHeaderShowsItsCountOnlyAboveZero() {
        MenuHeaderRvVH header = (MenuHeaderRvVH) adapter.onCreateViewHolder(list, AbstractOrderMenuRvAdapter.ITEM_MENU_HEADER);
        MenuHeaderRvData data = new MenuHeaderRvData();
        data.setTitle("Starters");
        // With no items in the cart set, the count view is hidden; with 3, it shows "3".
        header.bind(data);
        assertEquals(View.GONE, header.itemView.findViewById(R.id.count_view_menu_header).getVisibility());
        data.setItemsInCart(3);
        header.bind(data);
        TextView count = header.itemView.findViewById(R.id.count_view_menu_header);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("3", count.getText().toString());
    }
}
