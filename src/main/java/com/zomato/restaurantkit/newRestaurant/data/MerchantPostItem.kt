/*
 * Post row built around a PostPhoto. The restaurant, user and header type go to PostItem, while
 * the title and all three action getters read from the photo.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.zomato.restaurantkit.newRestaurant.items.PostItem
import com.zomato.restaurantkit.newRestaurant.models.Restaurant2
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet
import com.zomato.zdatakit.restaurantModals.PostPhoto

class MerchantPostItem(
    restaurant: Restaurant2?,
    user: UserSnippetData?,
    headerType: FeedHeaderSnippet.HeaderType,
    @JvmField val postPhoto: PostPhoto?
) : PostItem(restaurant, user, headerType) {
    override fun getTitle() = postPhoto?.title

    /**
     * With a null photo every action getter returns null, the same as the PostItem defaults.
     */
    override fun getPrimaryAction() = postPhoto?.primaryAction

    override fun getPrimaryActionData() = postPhoto?.primaryActionData

    override fun getSecondaryAction() = postPhoto?.secondaryAction

    override fun getType() = 123
}
