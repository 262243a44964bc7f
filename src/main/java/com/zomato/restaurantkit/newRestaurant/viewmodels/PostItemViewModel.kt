package com.zomato.restaurantkit.newRestaurant.viewmodels

import android.text.TextUtils
import android.view.View
import com.zomato.restaurantkit.newRestaurant.items.PostItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * A photo post with its two action buttons; a button shows only when the post has its action.
 */
class PostItemViewModel(private val listener: Listener?) : ItemViewModel() {
    private var item: PostItem? = null

    override fun setItem(item: Any?) {
        this.item = item as PostItem?
        notifyChange()
    }

    fun getTitle() = item?.getTitle()

    fun getPrimaryText() = item?.getPrimaryAction()

    fun getSecondaryText() = item?.getSecondaryAction()

    fun getPrimaryVisibility() = visibility(item?.getPrimaryAction())

    fun getSecondaryVisibility() = visibility(item?.getSecondaryAction())

    private fun visibility(action: String?) = if (TextUtils.isEmpty(action)) View.GONE else View.VISIBLE

    fun onPrimaryClicked() {
        item?.let { listener?.onPostPrimaryClicked(it) }
    }

    fun onSecondaryClicked() {
        item?.let { listener?.onPostSecondaryClicked(it) }
    }

    interface Listener {
        fun onPostPrimaryClicked(item: PostItem)

        fun onPostSecondaryClicked(item: PostItem)
    }
}
