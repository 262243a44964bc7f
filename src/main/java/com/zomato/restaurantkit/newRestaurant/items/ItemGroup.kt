package com.zomato.restaurantkit.newRestaurant.items

import com.zomato.restaurantkit.newRestaurant.data.ButtonType

/**
 * The part of the page a batch of rows belongs to: the whole page, or the rest of a section whose
 * "See all" button (buttonType) was tapped, shown in that button's place.
 */
enum class ItemGroup(val buttonType: ButtonType?) {
    PAGE(null),
    POSTS(ButtonType.TYPE_POSTS_SEE_ALL),
    EVENTS(ButtonType.TYPE_EVENTS_SEE_ALL),
    BUFFET(ButtonType.TYPE_RESTAURANT_BUFFET),
    BRUNCH(ButtonType.TYPE_RESTAURANT_BRUNCH);

    companion object {
        /** The group that the "See all" button of this type shows; null for other buttons. */
        @JvmStatic
        fun forButton(type: ButtonType): ItemGroup? = values().firstOrNull { it.buttonType == type }
    }
}
