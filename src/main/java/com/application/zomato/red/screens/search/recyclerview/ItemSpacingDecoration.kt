/*
 * Sets the margins around each row of a RecyclerView whose adapter is a BaseRecyclerViewAdapter.
 * Every row gets a top gap, and the last row also gets a bottom gap. Side padding is added to
 * every row except line separators and FlaggedItem rows whose flag is off. With any other adapter,
 * only the offsets set by super are applied.
 */
package com.application.zomato.red.screens.search.recyclerview

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import com.application.zomato.ordering.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.data.FlaggedItem
import com.zomato.restaurantkit.newRestaurant.data.items.LineSeparatorData
import com.zomato.ui.android.mvvm.recyclerview.BaseRecyclerViewAdapter

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect?,
        view: View?,
        parent: RecyclerView?,
        state: RecyclerView.State?
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        parent?.let {
            val position = it.getChildAdapterPosition(view)

            // Views that are being removed or are not yet bound report NO_POSITION, and using that
            // value to index items would fail.
            if (position == RecyclerView.NO_POSITION) return

            val adapter = it.adapter
            // The cast is needed to read the item list. For any other adapter type it gives null
            // and the whole block is skipped.
            val rvAdapter = adapter as? BaseRecyclerViewAdapter<*>
            rvAdapter?.let { itemsAdapter ->
                //all elements
                outRect?.run {
                    top = VERTICAL_PADDING
                    bottom = 0
                }

                //last element
                if (position == itemsAdapter.itemCount - 1) {
                    outRect?.run {
                        bottom = VERTICAL_PADDING
                    }
                }

                //flagged items and dividers
                val item = itemsAdapter.items[position]
                // Returning here leaves left and right at the zero set by super, so unflagged
                // items and separators keep only the vertical gaps.
                if (item is FlaggedItem) {
                    if (!item.isFlagged) {
                        return
                    }
                } else if (item is LineSeparatorData) {
                    return
                }

                outRect?.run {
                    left = SIDE_PADDING
                    right = SIDE_PADDING
                }
            }
        }

    }

    companion object {
        /**
         * Both paddings are resolved once, when the companion object is first used, and are then
         * shared by every instance.
         */
        private val VERTICAL_PADDING =
                ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_16)
        private val SIDE_PADDING = ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding)
    }
}
