/*
 * Turns menus, categories and items into typed RecyclerView rows and keeps those rows in step with
 * cart changes. A host calls setMenuAndRestauruantData or one of the filter setters, and each of
 * these calls the subclass's curateData, which rebuilds recyclerViewData from the stored fields
 * with getMenuItemList and the row-data factories. getViewHolderByType and onBindViewHolder then
 * map each row type to a holder and bind it. Clicks are forwarded to the OrderMenuAdapterListener.
 * The update methods search menuData for an item, change its quantity or remove it, and refresh
 * the matching rows in place rather than rebuilding.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.NonAvailableOrderItem;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.ZMenu;
import com.library.zomato.ordering.data.ZMenuCategory;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.interfaces.MenuPageMenuItemListener;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder.MenuGridItemRvVH;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder.MenuHeaderRvVH;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder.MenuItemRvVH;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder.MenuPageHeaderVH;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder.NewMenuCategoryHeaderRvVH;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuHeaderRvData;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageHeaderVHData;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.NewMenuCategoryHeaderRvData;
import com.library.zomato.ordering.order.history.recyclerview.data.NoContentViewCardData;
import com.library.zomato.ordering.order.history.recyclerview.viewholder.NoContentsViewHolder;
import com.library.zomato.ordering.utils.ZTracker;
import com.zomato.commons.helpers.CollectionUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.library.mediakit.reviews.display.view.ReviewsActivity;
import com.zomato.ui.android.recyclerview.BaseRecyclerViewData;
import com.zomato.ui.android.recyclerview.BaseRecyclerAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.zdatakit.interfaces.ViewClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractOrderMenuRvAdapter extends BaseRecyclerAdapter {

    /**
     * Value that menuId holds in the update methods until an item match gives it a real menu id.
     */
    public static final int INVALID_MENU_ID = -999;
    /**
     * Each ITEM_ constant is a view type. It is set on row data and read back by
     * getViewHolderByType and onBindViewHolder, so a row type needs a case in both methods to be
     * shown.
     */
    public static final int ITEM_VEG_SWITCH = 4;
    public static final int ITEM_FULL_WIDTH_MENU_ITEM = 3;
    public static final int ITEM_HALF_WIDTH_MENU_ITEM = 7;
    public static final int ITEM_MENU_CATEGORY_HEADER = 1;
    public static final int ITEM_MENU_HEADER = 2;
    public static final int ITEM_MENU_DUMMY_SPACE = 5;
    public static final int ITEM_MENU_PAGE_HEADER = 6;
    public static final int ITEM_SEARCH_NO_CONTENT = 8;
    public static final int ITEM_STICKY_HEADER = 9;
    public static final int ITEM_MENU_SEPARATOR = 10;
    public static final int ITEM_SIMPLE_SEPARATOR = 11;
    public static final int ITEM_BRANDING_FOOTER = 12;
    public static final int ITEM_NO_CONTENT_VIEW = 13;

    private OrderMenuAdapterListener listener;
    /**
     * Tag ids that item tags must match in isTagFilterMatch. It must be non-null whenever
     * shouldApplyFilter is true, because filter.length is read in that case.
     */
    private int [] filter;
    protected MenuPageHeaderVHData menuPageHeaderVHData;
    /**
     * Source menus for curateData and the update methods. It may be null before data is set, so
     * the update methods check it first.
     */
    protected ArrayList<ZMenu> menuData;
    protected boolean shouldApplyFilter = false;
    protected boolean shouldApplyEggFilter = false;
    protected boolean isCollpasibleMenuAvailable;
    protected double discountPercentage;
    protected boolean isPreAddress = false;
    protected String menuErrorMessage;

    /**
     * Returns whether an item should be shown under the current filters. With no filter every item
     * passes, even null. With a filter on, a null item fails, and otherwise the item passes if any
     * comma-separated tag, after trimming, equals any filter id as a string. With the egg filter
     * on, tag 24 also passes. For example, tags "3, 24" with filter [1] pass only under the egg
     * filter. An empty filter array fails every item, including those tagged 24.
     */
    protected boolean isTagFilterMatch(final ZMenuItem item){

        // Clears the egg flag as a side effect whenever the main filter is off, so the egg filter
        // only ever works alongside shouldApplyFilter.
        if(!shouldApplyFilter){
            shouldApplyEggFilter=false;
        }

        if(!shouldApplyFilter && !shouldApplyEggFilter){
            return true;
        }

        if(item == null){
            return false;
        }

        String[] tagIds = item.getTagIds().split(",");

        if(shouldApplyEggFilter) {
            for (int i = 0; i < filter.length; i++) {
                for (String tag : tagIds) {
                    if ((tag.trim().equalsIgnoreCase(String.valueOf(24))) || (tag.trim().equalsIgnoreCase(String.valueOf(filter[i])))) {
                        return true;
                    }
                }
            }
        }else{
            for (int i = 0; i < filter.length; i++) {
                for (String tag: tagIds) {
                    if ((tag.trim().equalsIgnoreCase(String.valueOf(filter[i])))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds one row per visible item in the category. It also stamps every non-null item with the
     * id and name of zMenu, its 1-based position in the raw list, and the category's rank, so null
     * or filtered-out items still take up a position number. Only the item at raw index 0 is
     * flagged as first in the category. If that item is null or filtered out, no row gets the
     * flag.
     */
    protected List<BaseRecyclerViewData> getMenuItemList(ZMenuCategory menuCategory, double discountPercentage, ZMenu zMenu) {

        List<BaseRecyclerViewData> menuItemRvDatas = new ArrayList<>(1);

        final ArrayList<ZMenuItem> itemsList = menuCategory.getItems();

        for (int i=0; i < menuCategory.getItems().size(); i++) {

            ZMenuItem menuItem = itemsList.get(i);
            if (menuItem == null) {
                continue;
            }
            menuItem.setCategoryId(zMenu.getId());
            menuItem.setCategoryName(zMenu.getName());
            menuItem.setDishCategoryRank(i+1);
            menuItem.setCategoryRank(menuCategory.getCategoryRank());

            if (menuItem != null && isTagFilterMatch(menuItem)) {
                MenuPageMenuItemRvData menuItemRvData = getMenuPageMenuItemRvData(menuItem);
                menuItemRvData.setFirstItemInCategory(i==0);
                // When the singleton or its menu info is missing, the NullPointerException is
                // caught and the row is still added, just without a currency.
                try {
                    menuItemRvData.setCurrency(MenuSingleton.getInstance().getMenuInfo().getCurrency());
                    menuItemRvData.setCurrencySuffix(MenuSingleton.getInstance().getMenuInfo().isCurrencySuffix());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                menuItemRvData.setData(menuItem, discountPercentage);
                menuItemRvDatas.add(menuItemRvData);
            }
        }
        return menuItemRvDatas;
    }

    /**
     * Same rows as getMenuItemList, with each row's subtext set to the "order in" string, a space
     * and the restaurant name. The cast holds because getMenuItemList only adds
     * MenuPageMenuItemRvData.
     */
    protected List<BaseRecyclerViewData> getMenuItemListforSearch(ZMenuCategory menuCategory, double discountPercentage, String resName, ZMenu zMenu) {

        List<BaseRecyclerViewData> menuItemRvDatas = getMenuItemList(menuCategory,discountPercentage, zMenu);
        for(BaseRecyclerViewData menuItemRvData : menuItemRvDatas){
            ((MenuPageMenuItemRvData)menuItemRvData).setSubText(ResourceUtils.getString(R.string.order_in)+" "+resName);
        }
        return menuItemRvDatas;
    }

    /**
     * Picks the row's view type from the item. Items that show an image become half-width grid
     * rows carrying the image URL, and all others become full-width rows. The type set here later
     * decides which holder class is created and bound.
     */
    @NonNull
    protected MenuPageMenuItemRvData getMenuPageMenuItemRvData(
            ZMenuItem menuItem) {
        MenuPageMenuItemRvData menuItemRvData = new MenuPageMenuItemRvData();
        if (menuItem.isShowItemImage()) {
            menuItemRvData.setType(ITEM_HALF_WIDTH_MENU_ITEM);
            menuItemRvData.setShowItemImage(true);
            menuItemRvData.setItemImageUrl(menuItem.getImageUrl());
        } else {
            menuItemRvData.setType(ITEM_FULL_WIDTH_MENU_ITEM);
            menuItemRvData.setShowItemImage(false);
        }
        return menuItemRvData;
    }


    /**
     * Subclasses rebuild recyclerViewData from the current fields. Every setter in this class that
     * changes data or filters calls it right after storing the new values.
     */
    protected abstract void curateData();

    /**
     * Callbacks to the host screen. The adapter forwards holder events here only while a listener
     * is set, and drops them otherwise.
     */
    public interface OrderMenuAdapterListener {
        void onItemQuantityAdded(ZMenuItem item);

        void onItemQuantityReduced(ZMenuItem item);

        void onItemImageClicked(int position);

        void onPhotosClicked();

        void onAddressChangeClicked();

        void onBrowseValidDeliveryRestaurantsClicked();

        void onVegToggleClicked(boolean isVeg);

        void onEggToggleClicked(boolean isEgg);

        void onHygieneClicked();

        /**
         * The returned value is passed back to the page header holder. With no listener the
         * adapter returns false.
         */
        boolean onMuteClicked();

        void onPickupDirectionClicked();

        void onExpandableHeaderClicked(int typeOfGroup, boolean isExpanded, String groupName, int pos);

        void removeToolbarShadow();

        void showToolbarShadow();

        void onNoContentViewButtonClicked();
    }

    @NonNull
    protected NewMenuCategoryHeaderRvData getMenuCategoryHeaderRvData() {
        NewMenuCategoryHeaderRvData data =
                new NewMenuCategoryHeaderRvData();
        data.setType(ITEM_MENU_CATEGORY_HEADER);
        return data;
    }

    @NonNull
    protected MenuHeaderRvData getHeaderRvData() {
        MenuHeaderRvData data = new MenuHeaderRvData();
        data.setType(ITEM_MENU_HEADER);
        return data;
    }


    /**
     * Creates the holder for a view type. Item holders forward quantity and image events to the
     * listener, and on a description change they call notifyItemChanged with the payload so that
     * only part of the row is rebound. Types with no case here, such as ITEM_VEG_SWITCH and
     * ITEM_STICKY_HEADER, fall to default and get null.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolderByType(final ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_MENU_CATEGORY_HEADER: {
                View menuCategoryHeaderView = inflateViewFromLayout(R.layout.item_new_menu_category_header, parent);
                return new NewMenuCategoryHeaderRvVH(menuCategoryHeaderView);
            }
            case ITEM_MENU_HEADER: {
                View menuCategoryHeaderView = inflateViewFromLayout(R.layout.item_menu_category_header, parent);
                return new MenuHeaderRvVH(menuCategoryHeaderView);
            }
            case ITEM_FULL_WIDTH_MENU_ITEM: {
                View menuPagemenuItemView = inflateViewFromLayout(R.layout.item_menu_item_menu_page, parent);
                return new MenuItemRvVH(menuPagemenuItemView, new MenuPageMenuItemListener() {
                    @Override
                    public void onItemQuantityAdded(ZMenuItem menuItem) {
                        if (listener != null) {
                            listener.onItemQuantityAdded(menuItem);
                        }
                    }

                    @Override
                    public void onItemQuantityReduced(ZMenuItem menuItem) {
                        if (listener != null) {
                            listener.onItemQuantityReduced(menuItem);
                        }

                    }

                    @Override
                    public void onDescriptionTextChanged(int position, Object payload) {
                       notifyItemChanged(position, payload);
                    }

                    @Override
                    public void onItemImageClicked(int pos) {
                        if (listener != null) {
                            listener.onItemImageClicked(pos);
                        }
                    }
                });
            }
            // Uses the same forwarding as the full-width case but with the grid layout and holder,
            // so both item types behave the same apart from layout.
            case ITEM_HALF_WIDTH_MENU_ITEM:
                return new MenuGridItemRvVH(inflateViewFromLayout(R.layout.item_menu_page_grid_menu_item, parent), new MenuPageMenuItemListener() {
                    @Override
                    public void onItemQuantityAdded(ZMenuItem menuItem) {
                        if (listener != null) {
                            listener.onItemQuantityAdded(menuItem);
                        }
                    }

                    @Override
                    public void onItemQuantityReduced(ZMenuItem menuItem) {
                        if (listener != null) {
                            listener.onItemQuantityReduced(menuItem);
                        }

                    }

                    @Override
                    public void onDescriptionTextChanged(int position, Object payload) {
                        notifyItemChanged(position, payload);
                    }

                    @Override
                    public void onItemImageClicked(int pos) {
                        if (listener != null) {
                            listener.onItemImageClicked(pos);
                        }
                    }
                });
            case ITEM_MENU_PAGE_HEADER:
                final View menuPageHeaderContainer =
                        inflateViewFromLayout(R.layout.item_menu_header, parent);
                MenuPageHeaderVH vh = new MenuPageHeaderVH(menuPageHeaderContainer);
                vh.setMenuPageHeaderInterface(new MenuPageHeaderVH.MenuPageHeaderInterface() {
                    // Unlike the other header events, the review tap is handled here rather than
                    // by the listener. It tracks the tap with the singleton's restaurant id and
                    // starts the reviews screen from the parent's context.
                    @Override
                    public void onReviewClicked() {
                        ZTracker.trackMenuPageReviewTap(MenuSingleton.getInstance().getResId());
                        final Intent intent = ReviewsActivity.Companion.newIntent(parent.getContext(), MenuSingleton.getInstance().getMenuInfo().getRestaurant());
                        parent.getContext().startActivity(intent);
                    }

                    @Override
                    public void onPhotosClicked() {
                        if (listener != null) {
                            listener.onPhotosClicked();
                        }
                    }

                    @Override
                    public void onAddressChangeClicked() {
                        if (listener != null) {
                            listener.onAddressChangeClicked();
                        }
                    }

                    @Override
                    public void onBrowseRestaurantsClicked() {
                        if(listener!=null){
                            listener.onBrowseValidDeliveryRestaurantsClicked();
                        }
                    }

                    @Override
                    public void onVegToggleClicked(boolean isVeg) {
                        if(listener!=null){
                            listener.onVegToggleClicked(isVeg);
                        }
                    }

                    @Override
                    public void onEggToggleClicked(boolean isEgg) {
                        if(listener!=null){
                            listener.onEggToggleClicked(isEgg);
                        }
                    }

                    @Override
                    public void onHygieneClicked() {
                        if (listener != null){
                            listener.onHygieneClicked();
                        }

                    }

                    @Override
                    public boolean onMuteClicked() {
                        if(listener != null){
                            return listener.onMuteClicked();
                        }
                        return false;
                    }

                    @Override
                    public void onPickupDirectionClicked() {
                        if(listener!=null){
                            listener.onPickupDirectionClicked();
                        }
                    }
                });
                return vh;
            // The separator, dummy space, simple separator and search-empty rows use anonymous
            // holders that need no data, so onBindViewHolder has little or nothing to do for them.
            case ITEM_MENU_SEPARATOR:
                final View separatorView = inflateViewFromLayout(R.layout.menu_row_separator, parent);
                return new RecyclerView.ViewHolder(separatorView) {
                };
            case ITEM_MENU_DUMMY_SPACE:
                // Built in code rather than inflated, as a full-width view whose height comes from
                // a dimension resource and which is filled with a grid background colour.
                View dummySpace = new View(parent.getContext());
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_menu_dummy_bottom_space));
                dummySpace.setLayoutParams(params);
                dummySpace.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_color_home_grid));
                return new RecyclerView.ViewHolder(dummySpace) {
                };
            case ITEM_SEARCH_NO_CONTENT:
                // Its text is set later, in onBindViewHolder. Padding is applied only on the start
                // and bottom edges.
                NitroTextView noContentTxt = new NitroTextView(parent.getContext(), 23);
                noContentTxt.setPadding(ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding), 0, 0, ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding));
                return new RecyclerView.ViewHolder(noContentTxt) {
                };
            case ITEM_SIMPLE_SEPARATOR:
                final View simpleSeparatorView = inflateViewFromLayout(R.layout.item_separator, parent);
                return new RecyclerView.ViewHolder(simpleSeparatorView) {
                };
            case ITEM_BRANDING_FOOTER:
                final View menuFooterView = inflateViewFromLayout(R.layout.item_menu_footer, parent);
                return new MenuBrandingViewHolder(menuFooterView);
            case ITEM_NO_CONTENT_VIEW:
                NitroOverlay nitroOverlay = new NitroOverlay<>(parent.getContext());
                return new NoContentsViewHolder(nitroOverlay);
            default:
                return null;
        }
    }

    private void setSidePaddingOnly(View view) {
        view.setPadding(getSidePadding(),0,getSidePadding(),0);
    }

    private int getSidePadding() {
        return ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding);
    }

    /**
     * Binds row data to the holder made for the same type. Each cast relies on curateData having
     * stored the matching data class for that type, so a type and its data class have to be
     * changed together.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        BaseRecyclerViewData data = recyclerViewData.get(position);
        switch (getItemViewType(position)) {
            case ITEM_MENU_CATEGORY_HEADER: {
                NewMenuCategoryHeaderRvData menuCategoryData = (NewMenuCategoryHeaderRvData) data;
                ((NewMenuCategoryHeaderRvVH) holder).bind(menuCategoryData);
                break;
            }
            case ITEM_MENU_HEADER: {
                MenuHeaderRvData menuHeaderRvData = (MenuHeaderRvData) data;
                ((MenuHeaderRvVH) holder).bind(menuHeaderRvData);
                break;
            }
            case ITEM_FULL_WIDTH_MENU_ITEM: {
                MenuPageMenuItemRvData menuPageItemRvData = (MenuPageMenuItemRvData) data;
                ((MenuItemRvVH) holder).bind(menuPageItemRvData);
                break;
            }
            case ITEM_HALF_WIDTH_MENU_ITEM:
                MenuPageMenuItemRvData menuPageItemRvData = (MenuPageMenuItemRvData) data;
                ((MenuGridItemRvVH) holder).bind(menuPageItemRvData);
                break;
            case ITEM_MENU_PAGE_HEADER:
                MenuPageHeaderVHData menuPageHeaderVHData = (MenuPageHeaderVHData) data;
                final MenuPageHeaderVH viewHolder = (MenuPageHeaderVH) holder;
                // Passes the adapter-wide isPreAddress flag along with the row data, so the header
                // depends on the flag's value at the time of the last bind.
                viewHolder.bind(menuPageHeaderVHData, isPreAddress);
                break;
            case ITEM_SEARCH_NO_CONTENT:
                NitroTextView nitroTextView = (NitroTextView)holder.itemView;
                nitroTextView.setText(ResourceUtils.getString(R.string.no_results));
                break;
            case ITEM_BRANDING_FOOTER:
                MenuBrandingData menuBrandingData = (MenuBrandingData) data;
                MenuBrandingViewHolder br = (MenuBrandingViewHolder) holder;
                br.bind(menuBrandingData);
                break;
            case ITEM_NO_CONTENT_VIEW:
                NoContentViewCardData noContentViewCardData = (NoContentViewCardData) data;
                final NoContentsViewHolder contentsViewHolder = (NoContentsViewHolder) holder;
                // The holder's button click goes to the listener, and is dropped if no listener is
                // set.
                contentsViewHolder.bindViewToData(noContentViewCardData.getNitroOverlayData(), new ViewClickListener() {
                    @Override
                    public void onClick(@Nullable View itemView) {
                        if(listener !=null){
                            listener.onNoContentViewButtonClicked();
                        }
                    }
                });
                break;
            default:
                break;
        }

    }




    /**
     * Replaces all menu and filter state and then rebuilds. The fields have to be assigned before
     * curateData runs, because curateData reads them.
     */
    public void setMenuAndRestauruantData(ArrayList<ZMenu> menuData, MenuPageHeaderVHData menuPageHeaderVHData,
                                          int[] filter, boolean shouldApplyFilter,boolean shouldApplyEggFilter,
                                          boolean isCollpasibleMenuAvailable, double discountPercentage, boolean isPreAddress,
                                          String menuErrorMessage) {

        this.menuData = menuData;
        this.menuPageHeaderVHData = menuPageHeaderVHData;
        this.filter = filter;
        this.shouldApplyFilter = shouldApplyFilter;
        this.shouldApplyEggFilter = shouldApplyEggFilter;
        this.isCollpasibleMenuAvailable = isCollpasibleMenuAvailable;
        this.discountPercentage=discountPercentage;
        this.isPreAddress = isPreAddress;
        this.menuErrorMessage = menuErrorMessage;

        curateData();
    }


    /**
     * A null header leaves everything unchanged and skips the rebuild. Otherwise the rows are
     * rebuilt around the new header.
     */
    public void updateMenuPageHeaderVHData(MenuPageHeaderVHData menuPageHeaderVHData) {
        if(menuPageHeaderVHData!=null){
            this.menuPageHeaderVHData = menuPageHeaderVHData;
            curateData();
        }
    }

    /**
     * Adds a bare data row of the dummy-space type to the list the caller is building. The holder
     * for that type gives it its fixed height.
     */
    protected void addDummySpace(ArrayList<BaseRecyclerViewData> recyclerViewData) {

        BaseRecyclerViewData data = new BaseRecyclerViewData();

        data.setType(ITEM_MENU_DUMMY_SPACE);
        recyclerViewData.add(data);
    }

    /**
     * Passing null is allowed, since every forwarding call checks for a listener first.
     */
    public void setListener(OrderMenuAdapterListener listener) {
        this.listener = listener;

    }

    /*
Caution ---- this can be only used for menu items in menu, since it will loop over list and find that item to update so its inherently slow
 */
    public void updateMenuItemQuantity(ZMenuItem menuItem, double discountPercentage) {
        // Walks every menu, category and item. Each item whose id matches gets its quantity copied
        // from menuItem, and its rows are refreshed once per match, so the cost grows with both
        // menu size and row count.
        if (menuItem == null) {
            return;
        }
        SparseIntArray map = new SparseIntArray();

        // This is because menuData can be null
        // Assuming at presentation it can be null.
        if (!CollectionUtils.isEmpty(menuData)) {
            boolean isItemFound = false;
            int menuItemCount = 0;
            int menuId = INVALID_MENU_ID;

            // Null menus and menus without categories are skipped. They do not end the previous
            // menu's total.
            for (ZMenu zMenu : menuData) {
                ArrayList<ZMenuCategory> zMenuCategories = zMenu == null ? null : zMenu.getCategories();
                // getCategories is called only when zMenu is not null.
                if (zMenu == null || CollectionUtils.isEmpty(zMenuCategories)) {
                    continue;
                }

                // if item found in another menu
                if (isItemFound) {
                    map.put(menuId, menuItemCount);
                }

                isItemFound = false;
                menuId = INVALID_MENU_ID;
                menuItemCount = 0;

                for (ZMenuCategory zMenuCategory : zMenuCategories) {
                    ArrayList<ZMenuItem> items = zMenuCategory == null ? null : zMenuCategory.getItems();
                    if (zMenuCategory == null || CollectionUtils.isEmpty(items)) {
                        continue;
                    }
                    for (ZMenuItem item : items) {
                        if (item == null) {
                            continue;
                        }
                        if (item.getId() == menuItem.getId()) {
                            item.setQuantity(menuItem.getQuantity());
                            updateRecyclerViewData(menuItem);

                            // A menu whose id is 0 is keyed by its negated list position instead.
                            // For example, the third menu becomes -2, while the first stays 0.
                            menuId = zMenu.getId() == 0 ? menuData.indexOf(zMenu) * -1 : zMenu.getId();
                            isItemFound = true;
                        }
                        // Adds every item's quantity, matched or not, so the count is the menu's
                        // total quantity after the update.
                        menuItemCount += item.getQuantity();
                    }
                }
            }
            if (isItemFound) {
                map.put(menuId, menuItemCount);
            }
        }
    }

    /**
     * True for the only two row types that carry MenuPageMenuItemRvData, which makes the cast
     * after this check valid.
     */
    private boolean isaMenuItem(BaseRecyclerViewData data){
        return data.getType()==ITEM_FULL_WIDTH_MENU_ITEM || data.getType() ==ITEM_HALF_WIDTH_MENU_ITEM;
    }

    /*
    Caution ---- this can be only used for menu items in menu, since it will loop over list and find that item to update so its inherently slow
         */
    public boolean updateOrderItemQuantityChanged(OrderItem orderItem, double discountPercentage,@MenuSingleton.UpdateOrderType int actionType) {
        if (orderItem == null) {
            return false;
        }
        final SparseIntArray map = new SparseIntArray();
        boolean isQuantityUpdated = false;
        // This is because menuData can be null
        // Assuming at presentation it can be null.
        if (!CollectionUtils.isEmpty(menuData)) {
            for (ZMenu zMenu : menuData) {
                int menuItemCount = 0;
                int menuId = INVALID_MENU_ID;
                boolean isItemFound = false;
                ArrayList<ZMenuCategory> zMenuCategories = zMenu == null ? null : zMenu.getCategories();
                if (zMenu == null || CollectionUtils.isEmpty(zMenuCategories)) {
                    continue;
                }

                for (ZMenuCategory zMenuCategory : zMenuCategories) {
                    ArrayList<ZMenuItem> items = zMenuCategory == null ? null : zMenuCategory.getItems();
                    if (zMenuCategory == null || CollectionUtils.isEmpty(items)) {
                        continue;
                    }
                    for (ZMenuItem item : items) {
                        if (item == null) {
                            continue;
                        }
                        if (item.getId() == orderItem.getItem_id()) {
                            setQuantityOfMenuItemFromOrderItem(orderItem, actionType, item);
                            // Only for actions 1 and 2, and only when both the order item and the
                            // menu item have groups, the singleton selects the item's
                            // customisation defaults from the order item.
                            if ((actionType == 1
                                    || actionType == 2)
                                    && orderItem.getGroups() != null
                                    && orderItem.getGroups().size() > 0
                                    && item.getGroups() != null
                                    && item.getGroups().size() > 0) {
                                MenuSingleton.getInstance().selectCustomizableZMenuItemDefaults(item, orderItem);
                            }
                            // Rows are refreshed with the menu's own item, which now holds the new
                            // quantity, not with the order item.
                            updateRecyclerViewData(item);
                            menuId = zMenu.getId();
                            isItemFound = true;
                            isQuantityUpdated = true;
                        }
                        menuItemCount += item.getQuantity();

                    }
                }
                if (isItemFound) {
                    map.put(menuId, menuItemCount);
                }
            }
        }

        return isQuantityUpdated;
    }
    /**
     * Removes every menu item whose id equals the unavailable item's id from its category and from
     * the rows, after setting its quantity to zero and hiding it. Returns true if anything was
     * removed.
     */
    public boolean updateOrderItemQuantityChanged(NonAvailableOrderItem orderItem) {
        if (orderItem == null) {
            return false;
        }
        final SparseIntArray map = new SparseIntArray();
        boolean isQuantityUpdated = false;
        // This is because menuData can be null
        // Assuming at presentation it can be null.
        if (!CollectionUtils.isEmpty(menuData)) {
            for (ZMenu zMenu : menuData) {
                int menuItemCount = 0;
                int menuId = INVALID_MENU_ID;
                boolean isItemFound = false;
                ArrayList<ZMenuCategory> zMenuCategories = zMenu == null ? null : zMenu.getCategories();
                if (zMenu == null || CollectionUtils.isEmpty(zMenuCategories)) {
                    continue;
                }

                for (ZMenuCategory zMenuCategory : zMenuCategories) {
                    ArrayList<ZMenuItem> items = zMenuCategory == null ? null : zMenuCategory.getItems();
                    if (zMenuCategory == null || CollectionUtils.isEmpty(items)) {
                        continue;
                    }
                    // An explicit iterator is used so the item can be removed while the list is
                    // being walked, which a for-each loop over the same list would not allow.
                    Iterator<ZMenuItem> iterator = items.iterator();
                    while (iterator.hasNext()) {
                        ZMenuItem item = iterator.next();
                        if(item == null || orderItem == null){
                            continue;
                        }
                        if (item.getId() == orderItem.getId()) {
                            item.setQuantity(0);
                            item.setIsVisible(false);
                            iterator.remove();
                            removeFromRecyclerViewData(item);
                            menuId = zMenu.getId();
                            isItemFound = true;
                            isQuantityUpdated = true;
                        }
                        menuItemCount += item.getQuantity();

                    }
                }
                if (isItemFound) {
                    map.put(menuId, menuItemCount);
                }
            }
        }

        return isQuantityUpdated;
    }

    /**
     * Finds rows holding an item with the same id, updates their data, removes them and reports
     * the removal at index i, the row's position before it was removed.
     */
    private void removeFromRecyclerViewData(final ZMenuItem item) {
        for (int i = 0; i < recyclerViewData.size(); i++) {
            BaseRecyclerViewData baseRecyclerViewData= recyclerViewData.get(i);
            if(!isaMenuItem(baseRecyclerViewData)){
                continue;
            }
            MenuPageMenuItemRvData data = ((MenuPageMenuItemRvData) baseRecyclerViewData);
            ZMenuItem recyclerItem = data.getData();
            if (recyclerItem == null) {
                continue;
            }
            if (item.getId() == recyclerItem.getId()) {
                data.setData(item, discountPercentage);
                recyclerViewData.remove(baseRecyclerViewData);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Rebinds every row holding an item with the same id. It uses the adapter's discountPercentage
     * field and notifies the position that indexOf finds for that row.
     */
    private void updateRecyclerViewData(final ZMenuItem item) {
        for (BaseRecyclerViewData baseRecyclerViewData : recyclerViewData) {
            if(!isaMenuItem(baseRecyclerViewData)){
                continue;
            }
            MenuPageMenuItemRvData data = ((MenuPageMenuItemRvData) baseRecyclerViewData);
            ZMenuItem recyclerItem = data.getData();
            if (recyclerItem == null) {
                continue;
            }
            if (item.getId() == recyclerItem.getId()) {
                data.setData(item, discountPercentage);
                notifyItemChanged(recyclerViewData.indexOf(baseRecyclerViewData));
            }
        }
    }


    /**
     * Action 0 lowers the quantity by one, action 1 raises it by one, and action 2 copies the
     * order item's quantity. For example, a quantity of 2 becomes 1, 3 or the order quantity. Any
     * other value leaves the quantity as it is.
     */
    private void setQuantityOfMenuItemFromOrderItem(OrderItem orderItem, @MenuSingleton.UpdateOrderType int actionType, ZMenuItem item) {
        if (actionType == 0) {
            item.setQuantity(item.getQuantity() - 1);
        } else if (actionType == 1) {
            item.setQuantity(item.getQuantity() + 1);
        } else if(actionType == 2){
            item.setQuantity(orderItem.getQuantity());
        }
    }

    /**
     * Rebuilds at once. Turning this off also clears the egg flag the next time isTagFilterMatch
     * runs.
     */
    public void setShouldApplyFilter(boolean shouldApplyFilter) {
        this.shouldApplyFilter = shouldApplyFilter;
        curateData();
    }

    public abstract void setExpandableItemState( int typeOfGroup, boolean collapse);

    /**
     * May read false even after being set true, because isTagFilterMatch clears it while the main
     * filter is off.
     */
    public boolean isShouldApplyEggFilter() {
        return shouldApplyEggFilter;
    }

    /**
     * Rebuilds at once, but has effect only while shouldApplyFilter is true.
     */
    public void setShouldApplyEggFilter(boolean shouldApplyEggFilter) {
        this.shouldApplyEggFilter = shouldApplyEggFilter;
        curateData();
    }
}
