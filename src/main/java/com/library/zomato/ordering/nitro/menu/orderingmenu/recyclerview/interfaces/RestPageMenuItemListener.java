package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.interfaces;

import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;

/** Menu item taps on a restaurant page, which may show items of several restaurants' menus. */
public interface RestPageMenuItemListener extends MenuPageMenuItemListener {
    void onItemQuantityAdded(ZMenuItem menuItem, ZMenuInfo menuInfo);

    void onItemQuantityReduced(ZMenuItem menuItem, ZMenuInfo menuInfo);
}
