/*
 * Exposes a video post's title and cuisine names; setItem stores the item and notifies the
 * bindings.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodels

import com.zomato.restaurantkit.newRestaurant.data.MerchantVideoItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetData
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData

/**
 * A video post with its cuisines. The listener also takes the post header's restaurant and user
 * actions.
 */
class PostMediaViewModel(private val listener: Listener?) : ItemViewModel() {
    private var item: MerchantVideoItem? = null

    override fun setItem(item: Any?) {
        this.item = item as MerchantVideoItem?
        notifyChange()
    }

    fun getTitle() = item?.getTitle()

    /**
     * A cuisine with no name becomes an empty string, and a missing video or cuisine list gives an
     * empty list, so the layout always gets a list.
     */
    fun getCuisineNames(): List<String> = item?.postVideo?.cuisines?.map { it.name ?: "" } ?: emptyList()

    /**
     * Callbacks for the restaurant and user parts of the post header; each toggle passes a boolean
     * along with its snippet.
     */
    interface Listener {
        fun onRestaurantClicked(item: RestaurantSnippetData)

        fun onRestaurantLikeToggled(resData: RestaurantSnippetData, liked: Boolean)

        fun onUserClicked(userSnippetData: UserSnippetData)

        fun onUserToggled(userSnippetData: UserSnippetData, b: Boolean)
    }
}
