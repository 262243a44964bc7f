/*
 * Note row: a SpacedTextItem built from the note with fixed arguments.
 */
package com.zomato.restaurantkit.newRestaurant.rows

import com.zomato.restaurantkit.newRestaurant.items.common.SpacedTextItem

class RestaurantNoteItem(note: String?) : SpacedTextItem(note, 13, 0, 0, 0, 0, 0)
