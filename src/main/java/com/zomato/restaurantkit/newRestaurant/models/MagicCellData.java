package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.restaurantkit.newRestaurant.data.SpecialEventsData;

/**
 * A magic cell in the search results: a special event card shown in place of a restaurant.
 */
public class MagicCellData extends SpecialEventsData {
}
