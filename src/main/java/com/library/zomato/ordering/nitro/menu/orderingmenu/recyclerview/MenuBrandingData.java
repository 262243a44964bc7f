package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview;

import com.zomato.ui.android.recyclerview.BaseRecyclerViewData;

/** The footer row of the menu: a line about who serves it. */
public class MenuBrandingData extends BaseRecyclerViewData {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
