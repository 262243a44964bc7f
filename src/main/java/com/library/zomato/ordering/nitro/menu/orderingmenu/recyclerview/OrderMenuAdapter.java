package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview;

import android.text.TextUtils;
import android.util.SparseBooleanArray;

import com.library.zomato.ordering.data.ZMenu;
import com.library.zomato.ordering.data.ZMenuCategory;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuHeaderRvData;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.NewMenuCategoryHeaderRvData;
import com.library.zomato.ordering.order.history.recyclerview.data.NoContentViewCardData;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.recyclerview.BaseRecyclerViewData;

import java.util.ArrayList;

/**
 * The menu page's list: the restaurant header, then for each menu (its name when there are
 * several) each category's header and the items that pass the tag filter, then the bottom space.
 * A menu that failed to load shows a no-content row instead, whose retry goes to the listener.
 */
public class OrderMenuAdapter extends AbstractOrderMenuRvAdapter {
    /** Categories closed by their header, by their index in the menu list. */
    private final SparseBooleanArray collapsedCategories = new SparseBooleanArray();

    @Override
    protected void curateData() {
        ArrayList<BaseRecyclerViewData> rows = new ArrayList<>();
        if (menuPageHeaderVHData != null) {
            menuPageHeaderVHData.setType(ITEM_MENU_PAGE_HEADER);
            rows.add(menuPageHeaderVHData);
        }
        if (!TextUtils.isEmpty(menuErrorMessage)) {
            NitroOverlayData overlayData = new NitroOverlayData();
            overlayData.setNoContentViewType(1);
            NoContentViewCardData noContent = new NoContentViewCardData(overlayData);
            noContent.setType(ITEM_NO_CONTENT_VIEW);
            rows.add(noContent);
        } else if (menuData != null) {
            int index = 0;
            for (ZMenu menu : menuData) {
                if (menu == null) {
                    continue;
                }
                if (menuData.size() > 1) {
                    NewMenuCategoryHeaderRvData menuHeader = getMenuCategoryHeaderRvData();
                    menuHeader.setTitle(menu.getName());
                    rows.add(menuHeader);
                }
                for (ZMenuCategory category : menu.getCategories()) {
                    MenuHeaderRvData header = getHeaderRvData();
                    header.setTitle(category.getName());
                    header.setIndentifier(index);
                    header.setId(menu.getId());
                    header.setCollapsibleMenuAvailable(isCollpasibleMenuAvailable);
                    header.setExpanded(!collapsedCategories.get(index));
                    rows.add(header);
                    if (header.isExpanded()) {
                        rows.addAll(getMenuItemList(category, discountPercentage, menu));
                    }
                    index++;
                }
            }
        }
        addDummySpace(rows);
        recyclerViewData = rows;
        notifyDataSetChanged();
    }

    @Override
    public void setExpandableItemState(int typeOfGroup, boolean collapse) {
        collapsedCategories.put(typeOfGroup, collapse);
        curateData();
    }
}
