package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel;

import com.zomato.ui.android.recyclerview.BaseRecyclerViewData;

/** The heading row of one of the restaurant's menus. */
public class NewMenuCategoryHeaderRvData extends BaseRecyclerViewData {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
