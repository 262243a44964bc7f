package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel;

import com.zomato.ui.android.recyclerview.BaseRecyclerViewData;

/**
 * A category header row: title, subtitle, how many of its items are in the cart, and whether it
 * can be collapsed and is open. The identifier is the category's index in the menu.
 */
public class MenuCategoryHeaderRvData extends BaseRecyclerViewData {
    private String title;
    private String subtitle;
    private int itemsInCart;
    private boolean collapsibleMenuAvailable;
    private boolean expanded = true;
    private int indentifier;
    private int id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getItemsInCart() {
        return itemsInCart;
    }

    public void setItemsInCart(int itemsInCart) {
        this.itemsInCart = itemsInCart;
    }

    public boolean isCollapsibleMenuAvailable() {
        return collapsibleMenuAvailable;
    }

    public void setCollapsibleMenuAvailable(boolean collapsibleMenuAvailable) {
        this.collapsibleMenuAvailable = collapsibleMenuAvailable;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getIndentifier() {
        return indentifier;
    }

    public void setIndentifier(int indentifier) {
        this.indentifier = indentifier;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
