/*
 * Post row built around a PostEvent. It passes the restaurant, user and header type to PostItem,
 * takes its title from the event (null when there is no event) and reports row type 122.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.zomato.restaurantkit.newRestaurant.items.PostItem
import com.zomato.restaurantkit.newRestaurant.models.Restaurant2
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet
import com.zomato.zdatakit.restaurantModals.PostEvent

class MerchantPhotoItem(
    restaurant: Restaurant2?,
    user: UserSnippetData?,
    headerType: FeedHeaderSnippet.HeaderType,
    @JvmField val postEvent: PostEvent?
) : PostItem(restaurant, user, headerType) {
    var showDivider = false

    override fun getTitle() = postEvent?.title

    override fun getType() = 122
}
