package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder;

import android.view.View;

/** The header row of a category in the ordering menu list; its headers do not collapse. */
public class MenuHeaderRvVH extends MenuCategoryHeaderRvVH {

    public MenuHeaderRvVH(View itemView) {
        super(itemView, null);
    }
}
