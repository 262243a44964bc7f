package com.application.zomato.newRestaurant.editorialReview.model.data

import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem

/**
 * A section header.
 */
class HeaderData(val title: String?, val subtitle: String?) : RecyclerViewItem {
    override fun getType() = 126
}

/**
 * A photo shown across the list, with its caption.
 */
class ExpandedPhotoData(val imageUrl: String?, val caption: String?) : RecyclerViewItem {
    override fun getType() = 1022
}

/**
 * Editorial reviews, one line each.
 */
class EditorialReviewsData(val reviews: List<String>) : RecyclerViewItem {
    override fun getType() = 1005
}
