package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel;

import com.zomato.ui.android.recyclerview.BaseRecyclerViewData;

/**
 * The top row of the menu page: the restaurant's name and cuisines, the delivery address (null when
 * none is chosen), whether the restaurant delivers there, whether any item has a picture, and the
 * veg-only switch with its switch that lets egg items in too.
 */
public class MenuPageHeaderVHData extends BaseRecyclerViewData {
    private String name;
    private String cuisines;
    private boolean vegOnly;
    private boolean withEgg;
    private String address;
    private boolean delivering = true;
    private boolean hasPhotos;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isDelivering() {
        return delivering;
    }

    public void setDelivering(boolean delivering) {
        this.delivering = delivering;
    }

    public boolean hasPhotos() {
        return hasPhotos;
    }

    public void setHasPhotos(boolean hasPhotos) {
        this.hasPhotos = hasPhotos;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCuisines() {
        return cuisines;
    }

    public void setCuisines(String cuisines) {
        this.cuisines = cuisines;
    }

    public boolean isVegOnly() {
        return vegOnly;
    }

    public void setVegOnly(boolean vegOnly) {
        this.vegOnly = vegOnly;
    }

    public boolean isWithEgg() {
        return withEgg;
    }

    public void setWithEgg(boolean withEgg) {
        this.withEgg = withEgg;
    }
}
