package com.zomato.restaurantkit.newRestaurant.models

import java.io.Serializable

/**
 * The menus a menu screen filters by.
 */
class FilterCriteria : Serializable {
    var menuGroups: List<CuisineGroup>? = null
    var textMenus: List<Restaurant2.TextMenu>? = null
}
