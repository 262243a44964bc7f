/*
 * Callbacks fired when a menu item's stepper adds or removes it, its image is tapped, or its
 * description expands.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.interfaces;

import com.library.zomato.ordering.data.ZMenuItem;

public interface MenuPageMenuItemListener {
    void onItemQuantityAdded(ZMenuItem menuItem);

    void onItemQuantityReduced(ZMenuItem menuItem);

    void onItemImageClicked(int itemId);

    void onDescriptionTextChanged(int position, Object data);
}
