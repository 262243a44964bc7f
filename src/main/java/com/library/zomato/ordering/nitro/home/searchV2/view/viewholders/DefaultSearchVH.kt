/*
 * Binds a trending-suggestion row through data binding. bind wraps the item and a click listener
 * in a TrendingDataVM, flushes the binding, then sets the dividers and the title colour directly.
 * A click first runs the deeplink callback with the popularData deeplink and title, then runs the
 * save callback with the whole item. create inflates the layout and passes both callbacks through
 * to the holder.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.ItemSearchSuggestionTrendingBinding
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.library.zomato.ordering.nitro.home.searchV2.data.TrendingDataVM
import com.zomato.ui.android.utils.ColorUtils
import com.zomato.ui.android.utils.PositionHelper

class DefaultSearchVH(
    private val binding: ItemSearchSuggestionTrendingBinding,
    private val saveClickToDb: (DefaultSearch) -> Unit,
    private val tiggerDeeplink: (String, String) -> Boolean
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: DefaultSearch, position: PositionHelper.Position) {

        binding.viewmodel = TrendingDataVM(item, object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The !! assertions throw NullPointerException when popularData or its deeplink is
                // null, so saveClickToDb is not reached in that case. The Boolean from the
                // deeplink callback is not checked, so the click is saved either way.
                tiggerDeeplink(item.popularData?.deeplink!!,item.popularData!!.titleText)
                saveClickToDb(item)
            }
        })
        // Runs the binding now rather than on the next frame, so this item's data is on the views
        // before the direct view changes below.
        binding.executePendingBindings()

        val categoryDividerBottom = binding.categoryDividerBottom
        // Both dividers are set on every bind, because a recycled holder may carry another row's
        // visibility. Only the top divider ends up shown.
        categoryDividerBottom.visibility = View.GONE
        val categoryDividerTop = binding.categoryDividerTop
        categoryDividerTop.visibility = View.VISIBLE

        val title = binding.titleText
        title.setTextColor(ColorUtils.parseColor(item.popularData?.titleColor))


    }

    companion object {
        fun create(
            parent: ViewGroup,
            saveClickToDb: (DefaultSearch) -> Unit,
            triggerDeeplink: (String, String) -> Boolean
        ) =
            DefaultSearchVH(DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_search_suggestion_trending,
                parent, false
            ), saveClickToDb, triggerDeeplink)
    }
}
