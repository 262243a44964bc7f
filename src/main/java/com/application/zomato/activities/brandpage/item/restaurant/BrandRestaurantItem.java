/*
 * Row model of type 3 that pairs one restaurant with the shared sort text and distance flag.
 * showDivider starts true and can be turned off per row through its setter.
 */
package com.application.zomato.activities.brandpage.item.restaurant;

import com.application.zomato.data.Restaurant2;
import com.zomato.ui.android.recyclerview.RecyclerViewItem;

public class BrandRestaurantItem extends RecyclerViewItem {
    Restaurant2 restaurant;
    String sortedText;
    boolean showDivider = true;

    public Boolean getShouldShowDistance() {
        return shouldShowDistance;
    }

    /**
     * A boxed Boolean that RestaurantSnippetViewHolder unboxes with "!", so a null value would
     * throw NullPointerException when the row is bound.
     */
    Boolean shouldShowDistance;
    public BrandRestaurantItem(Restaurant2 restaurant,String  sortedText,Boolean shouldShowDistance) {
        this.restaurant = restaurant;
        this.sortedText = sortedText;
        this.shouldShowDistance = shouldShowDistance;
        type=3;
    }

    public Restaurant2 getRestaurant() {
        return restaurant;
    }


    public boolean getShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }
}
