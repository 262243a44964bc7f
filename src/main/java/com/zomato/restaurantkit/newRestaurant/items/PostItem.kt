/*
 * Base for the merchant post rows. Subclasses supply the title and may override the three action
 * getters, which otherwise return null. position is a mutable field that stays 0 until the owner
 * sets it.
 */
package com.zomato.restaurantkit.newRestaurant.items

import com.zomato.restaurantkit.newRestaurant.models.Restaurant2
import com.zomato.restaurantkit.newRestaurant.data.EmptyItem
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet

/**
 * A restaurant post row. Posts without buttons have no actions.
 */
abstract class PostItem(
    val restaurant: Restaurant2?,
    val user: UserSnippetData?,
    val headerType: FeedHeaderSnippet.HeaderType
) : EmptyItem {
    var position = 0

    abstract fun getTitle(): String?

    open fun getPrimaryAction(): String? = null

    open fun getPrimaryActionData(): String? = null

    open fun getSecondaryAction(): String? = null
}
