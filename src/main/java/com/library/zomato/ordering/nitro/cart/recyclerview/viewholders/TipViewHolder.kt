package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders

import android.support.v7.widget.RecyclerView
import com.library.zomato.ordering.crystal.v4.view.CustomTipView

/** The tip row: a tip view and the listener told which amount was picked. */
class TipViewHolder(val tipView: CustomTipView) : RecyclerView.ViewHolder(tipView) {

    interface TipsClickListener {
        fun onTipClicked(amount: Int)
    }
}
