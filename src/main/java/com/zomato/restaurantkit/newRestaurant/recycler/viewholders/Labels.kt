package com.zomato.restaurantkit.newRestaurant.recycler.viewholders

import android.view.ViewGroup
import android.widget.TextView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.restaurantkit.R

/**
 * Fills the container with one tappable label per name; a tap hands on the label's index.
 */
internal fun fillLabels(container: ViewGroup, names: List<String>, onClick: (Int) -> Unit) {
    container.removeAllViews()
    val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_between_padding)
    names.forEachIndexed { index, name ->
        val label = TextView(container.context)
        label.text = name
        label.setPadding(0, padding, padding * 2, padding)
        label.setOnClickListener { onClick(index) }
        container.addView(label)
    }
}
