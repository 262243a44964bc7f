/*
 * Holds an image, a CTA icon and a title as non-null strings; type 104 makes ItemsAdapter build an
 * ImageCtaViewHolder.
 */
package com.application.zomato.red.screens.search.recyclerview

import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem

class ImageCtaItem(
        val image: String,
        val ctaIcon: String,
        val title: String
): RecyclerViewItem {
    override fun getType() = 104
}
