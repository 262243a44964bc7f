/*
 * Kinds of special list rows. The enum declares one constant, TYPE_SPECIAL.
 */
package com.zomato.restaurantkit.newRestaurant.items

enum class SpecialItemType {
    TYPE_SPECIAL
}
