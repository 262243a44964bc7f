/*
 * Exposes the base item's verified flag as isFlagged while always reporting itself unverified.
 */
package com.zomato.restaurantkit.newRestaurant.data

class FlaggedItem(flagResId: Int, selected: Boolean) : BaseItem(flagResId, selected) {

    override val isVerified: Boolean
        get() = false

    val isFlagged: Boolean
        get() = super.isVerified
}
