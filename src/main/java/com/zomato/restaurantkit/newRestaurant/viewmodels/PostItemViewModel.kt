/*
 * Backs a post row that may hold a post item or another kind of empty item. setItem stores it, and
 * the post property casts it back, yielding null for any other kind. Titles fall back to a content
 * item's title, and the button texts, visibilities and clicks all read the post's actions.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodels

import android.text.TextUtils
import android.view.View
import com.zomato.restaurantkit.newRestaurant.data.ContentItem
import com.zomato.restaurantkit.newRestaurant.data.EmptyItem
import com.zomato.restaurantkit.newRestaurant.items.PostItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * A photo post with its two action buttons, a button showing only when the post has its action;
 * or a generic post, which shows its title alone.
 */
class PostItemViewModel(private val listener: Listener?) : ItemViewModel() {
    private var item: EmptyItem? = null

    private val post: PostItem?
        get() = item as? PostItem

    override fun setItem(item: Any?) {
        this.item = item as EmptyItem?
        notifyChange()
    }

    /**
     * A post item's title wins; otherwise a content item's title is used, and any other item gives
     * null.
     */
    fun getTitle() = post?.getTitle() ?: (item as? ContentItem)?.getTitle()

    fun getPrimaryText() = post?.getPrimaryAction()

    fun getSecondaryText() = post?.getSecondaryAction()

    fun getPrimaryVisibility() = visibility(post?.getPrimaryAction())

    fun getSecondaryVisibility() = visibility(post?.getSecondaryAction())

    /**
     * Null or empty action text hides its button.
     */
    private fun visibility(action: String?) = if (TextUtils.isEmpty(action)) View.GONE else View.VISIBLE

    fun onPrimaryClicked() {
        post?.let { listener?.onPostPrimaryClicked(it) }
    }

    fun onSecondaryClicked() {
        post?.let { listener?.onPostSecondaryClicked(it) }
    }

    interface Listener {
        fun onPostPrimaryClicked(item: PostItem)

        fun onPostSecondaryClicked(item: PostItem)
    }
}
