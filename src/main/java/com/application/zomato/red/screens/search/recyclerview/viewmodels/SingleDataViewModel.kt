/*
 * Holds one SingleDataItem for a list row. Setting the item notifies the bindings, which read the
 * title, the subtitle and the time left from the item's data. A tap passes the item to the
 * interaction.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodels

import android.text.format.DateUtils
import com.application.zomato.red.screens.search.recyclerview.SingleDataItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * A timed section: its title, subtitle and the time left until it ends; a tap opens its details.
 */
class SingleDataViewModel(private val interaction: Interaction?) : ItemViewModel() {

    private var item: SingleDataItem? = null

    val title: String?
        get() = item?.data?.title

    val subtitle: String?
        get() = item?.data?.subtitle

    /**
     * endTime is in seconds, since it is compared with nowMillis / 1000. For example, an end of
     * 1000 and nowMillis of 400000 leave 600 seconds, which formats as "10:00". A time already
     * past is clamped to 0 and formats as "00:00".
     */
    fun getTimeLeft(nowMillis: Long): String? {
        val end = item?.data?.endTime ?: return null
        // A missing or non-positive end time gives no text at all, not a zero countdown.
        if (end <= 0) return null
        return DateUtils.formatElapsedTime(Math.max(0, end - nowMillis / 1000))
    }

    override fun setItem(item: Any?) {
        // An item of any other type clears the row to null, so every getter returns null.
        this.item = item as? SingleDataItem
        notifyChange()
    }

    fun onClick() {
        item?.let { interaction?.onSectionClicked(it) }
    }

    interface Interaction {
        fun onSectionClicked(item: SingleDataItem)
    }
}
