package com.library.zomato.ordering.nitro.menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.newRestaurant.view.MenuGallery;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZMenu;
import com.library.zomato.ordering.data.ZMenuCategory;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.databinding.ActivityOrderMenuBinding;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.nitro.cart.CartActivity;
import com.library.zomato.ordering.nitro.locationselection.LocationSelectionPresenter;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuVideo;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.AbstractOrderMenuRvAdapter;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.OrderMenuAdapter;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageHeaderVHData;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.library.zomato.ordering.order.LocationSelectionActivity;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.restaurantkit.newRestaurant.view.RestaurantBaseFragment;
import com.zomato.zdatakit.deeplink.DeepLinkHandler;
import com.zomato.zdatakit.location.Place;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The ordering menu of one restaurant. Its menu comes from the order server; the list shows it
 * through OrderMenuAdapter, with half-width cells for items with pictures. The steppers change the
 * cart's order items, and each change goes back to the list's rows. The veg-only switch filters the
 * items by the veg tag, and while it is on the egg switch lets items of the egg tag (24) in too; a
 * menu that fails to load can be loaded again. While the cart has items, the bar at the bottom
 * opens the cart with them. The header's address opens the location
 * selection and shows the address (or place) chosen there; its photos, shown when an item has a
 * picture, and the item pictures open the gallery of the pictures, its directions the map app.
 */
public class OrderMenuActivity extends AppCompatActivity implements AbstractOrderMenuRvAdapter.OrderMenuAdapterListener {
    public static final String KEY_RES_ID = "res_id";
    public static final String KEY_IS_PRE_ADDRESS = "is_pre_address";
    public static final String KEY_SOURCE = "source";
    private static final int REQUEST_LOCATION = 1;
    private static final int[] VEG_FILTER = {Integer.parseInt(ZMenuItem.TAG_VEG)};

    private ActivityOrderMenuBinding binding;
    private TextView viewCart;
    private OrderMenuAdapter adapter;
    private MenuPageHeaderVHData headerData;
    private final Map<Integer, OrderItem> cart = new LinkedHashMap<>();
    private int resId;
    private boolean isPreAddress;
    private double discountPercentage;
    private ZMenuInfo menuInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resId = getIntent().getIntExtra(KEY_RES_ID, 0);
        isPreAddress = getIntent().getBooleanExtra(KEY_IS_PRE_ADDRESS, false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_menu);
        binding.toolbarOrderMenu.setTitle(getString(R.string.order_menu_title, resId));
        binding.setViewModel(new OrderMenuVideo(null));
        adapter = new OrderMenuAdapter();
        adapter.setListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == AbstractOrderMenuRvAdapter.ITEM_HALF_WIDTH_MENU_ITEM ? 1 : 2;
            }
        });
        binding.rvOrderMenu.setLayoutManager(layoutManager);
        binding.rvOrderMenu.setAdapter(adapter);
        viewCart = (TextView) findViewById(R.id.menu_view_cart);
        viewCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCart();
            }
        });
        MenuSingleton.getInstance().setResId(resId);
        MenuSingleton.getInstance().setMenuInfo(null);
        loadMenu();
    }

    /** The menu on screen is the one that its gallery, reviews and order read, also after another menu. */
    @Override
    protected void onResume() {
        super.onResume();
        MenuSingleton.getInstance().setResId(resId);
        MenuSingleton.getInstance().setMenuInfo(menuInfo);
    }

    private void loadMenu() {
        RetrofitHelper.createService(OrderMenuApi.class, ZUtil.getGson()).getMenu(resId).enqueue(new Callback<ZMenuInfo>() {
            @Override
            public void onResponse(Call<ZMenuInfo> call, Response<ZMenuInfo> response) {
                if (response.isSuccessful() && response.body() != null) {
                    showMenu(response.body());
                } else {
                    showLoadFailure();
                }
            }

            @Override
            public void onFailure(Call<ZMenuInfo> call, Throwable t) {
                showLoadFailure();
            }
        });
    }

    private void showMenu(ZMenuInfo menuInfo) {
        this.menuInfo = menuInfo;
        MenuSingleton.getInstance().setMenuInfo(menuInfo);
        discountPercentage = menuInfo.getDiscountPercentage();
        headerData = new MenuPageHeaderVHData();
        headerData.setHasPhotos(!picturedItems(menuInfo).isEmpty());
        showAddress();
        Restaurant restaurant = menuInfo.getRestaurant();
        if (restaurant != null) {
            headerData.setName(restaurant.name);
            headerData.setCuisines(restaurant.cuisines);
            headerData.setDelivering(restaurant.isDelivering != 0);
            binding.toolbarOrderMenu.setTitle(restaurant.name);
            binding.setViewModel(new OrderMenuVideo(restaurant.thumb));
        }
        adapter.setMenuAndRestauruantData(menuInfo.getMenus(), headerData, VEG_FILTER, false, false, false,
                discountPercentage, isPreAddress, null);
    }

    private void showLoadFailure() {
        adapter.setMenuAndRestauruantData(null, null, VEG_FILTER, false, false, false, 0, isPreAddress,
                getString(R.string.order_menu_load_failed));
    }

    /** One more (action 1) or one less (action 0) of the item in the cart, and in the list's rows. */
    private void changeQuantity(ZMenuItem menuItem, @MenuSingleton.UpdateOrderType int action) {
        OrderItem orderItem = cart.get(menuItem.getId());
        if (orderItem == null) {
            if (action == 0) {
                return;
            }
            orderItem = new OrderItem();
            orderItem.setItem_id(menuItem.getId());
            orderItem.setItem_name(menuItem.getName());
            // The menu's discount applies as its rows show it.
            orderItem.setUnit_cost(MenuPageMenuItemRvData.discountedPrice(menuItem.getPrice(), discountPercentage));
            cart.put(menuItem.getId(), orderItem);
        }
        orderItem.setQuantity(orderItem.getQuantity() + (action == 1 ? 1 : -1));
        if (orderItem.getQuantity() <= 0) {
            cart.remove(menuItem.getId());
        }
        adapter.updateOrderItemQuantityChanged(orderItem, discountPercentage, action);
        int count = 0;
        for (OrderItem item : cart.values()) {
            count += item.getQuantity();
        }
        viewCart.setText(getString(R.string.menu_view_cart, count));
        viewCart.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private void openCart() {
        Intent intent = new Intent(this, CartActivity.class);
        intent.putExtra(CartActivity.KEY_ORDER_ITEMS, new ArrayList<>(cart.values()));
        ZMenuInfo menuInfo = MenuSingleton.getInstance().getMenuInfo();
        intent.putExtra(CartActivity.KEY_CURRENCY, menuInfo == null ? "" : menuInfo.getCurrency());
        startActivity(intent);
    }

    @Override
    public void onItemQuantityAdded(ZMenuItem item) {
        changeQuantity(item, 1);
    }

    @Override
    public void onItemQuantityReduced(ZMenuItem item) {
        changeQuantity(item, 0);
    }

    @Override
    public void onVegToggleClicked(boolean isVeg) {
        headerData.setVegOnly(isVeg);
        // Turning veg-only off also ends the egg filter (the adapter clears it as it filters).
        headerData.setWithEgg(headerData.isWithEgg() && isVeg);
        adapter.setShouldApplyFilter(isVeg);
    }

    @Override
    public void onNoContentViewButtonClicked() {
        loadMenu();
    }

    /** The grid rows hand on the tapped item's id: the gallery opens at that item's picture. */
    @Override
    public void onItemImageClicked(int itemId) {
        openGallery(itemId);
    }

    @Override
    public void onPhotosClicked() {
        openGallery(0);
    }

    /** The gallery of the menu's item pictures, at the item of this id (else the first). */
    private void openGallery(int itemId) {
        ArrayList<ZMenuItem> items = picturedItems(MenuSingleton.getInstance().getMenuInfo());
        String[] names = new String[items.size()];
        String[] urls = new String[items.size()];
        int position = 0;
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getName();
            urls[i] = items.get(i).getImageUrl();
            position = items.get(i).getId() == itemId ? i : position;
        }
        if (names.length > 0) {
            startActivity(new Intent(this, MenuGallery.class)
                    .putExtra(RestaurantBaseFragment.KEY_NAMES, names)
                    .putExtra(MenuGallery.KEY_URLS, urls)
                    .putExtra(RestaurantBaseFragment.KEY_POSITION, position));
        }
    }

    /** The menu's items that have a picture, in the menu's order. */
    private static ArrayList<ZMenuItem> picturedItems(ZMenuInfo menuInfo) {
        ArrayList<ZMenuItem> pictured = new ArrayList<>();
        if (menuInfo != null && menuInfo.getMenus() != null) {
            for (ZMenu menu : menuInfo.getMenus()) {
                for (ZMenuCategory category : menu.getCategories()) {
                    for (ZMenuItem item : category.getItems()) {
                        if (!TextUtils.isEmpty(item.getImageUrl())) {
                            pictured.add(item);
                        }
                    }
                }
            }
        }
        return pictured;
    }

    @Override
    public void onAddressChangeClicked() {
        Bundle extras = new Bundle();
        extras.putBoolean(LocationSelectionPresenter.KEY_FROM_DELIVERY_MENU_ACTIVITY, true);
        extras.putInt(LocationSelectionPresenter.KEY_RES_ID, resId);
        extras.putString("select_location_source", "menu");
        startActivityForResult(LocationSelectionActivity.newIntent(this, extras), REQUEST_LOCATION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOCATION && resultCode == RESULT_OK && headerData != null) {
            showAddress();
            adapter.notifyItemChanged(0);
        }
    }

    /** The header names the saved address that the order goes to, else the place, once one is chosen. */
    private void showAddress() {
        UserAddress address = LocationKit.getAddress();
        Place place = LocationKit.Companion.currentPlace();
        headerData.setAddress(address != null ? address.getLabel() : place == null ? null : place.getName());
    }

    /** The ordering search lists the restaurants that deliver to the chosen place. */
    @Override
    public void onBrowseValidDeliveryRestaurantsClicked() {
        DeepLinkHandler.handle(this, "exampleapp://ordersearch");
    }

    @Override
    public void onEggToggleClicked(boolean isEgg) {
        headerData.setWithEgg(isEgg);
        adapter.setShouldApplyEggFilter(isEgg);
    }

    @Override
    public void onHygieneClicked() {
    }

    @Override
    public boolean onMuteClicked() {
        return false;
    }

    /** The map app shows the way to the restaurant, found by its name and locality. */
    @Override
    public void onPickupDirectionClicked() {
        Restaurant restaurant = MenuSingleton.getInstance().getMenuInfo() == null ? null
                : MenuSingleton.getInstance().getMenuInfo().getRestaurant();
        if (restaurant != null) {
            String query = TextUtils.isEmpty(restaurant.locality) ? restaurant.name : restaurant.name + ", " + restaurant.locality;
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(query))));
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    @Override
    public void onExpandableHeaderClicked(int typeOfGroup, boolean isExpanded, String groupName, int pos) {
    }

    @Override
    public void removeToolbarShadow() {
    }

    @Override
    public void showToolbarShadow() {
    }
}
