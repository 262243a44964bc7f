/*
 * Post row built around a PostVideo. It passes the restaurant, user and header type to PostItem,
 * reads its title from the video and returns row type 124. The actions keep the PostItem null
 * defaults.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.zomato.restaurantkit.newRestaurant.items.PostItem
import com.zomato.restaurantkit.newRestaurant.models.Restaurant2
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet
import com.zomato.zdatakit.restaurantModals.PostVideo

class MerchantVideoItem(
    restaurant: Restaurant2?,
    user: UserSnippetData?,
    headerType: FeedHeaderSnippet.HeaderType,
    @JvmField val postVideo: PostVideo?
) : PostItem(restaurant, user, headerType) {
    override fun getTitle() = postVideo?.title

    override fun getType() = 124
}
