package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders

/** The tip row (CustomTipView) tells this listener which amount was picked. */
class TipViewHolder {

    interface TipsClickListener {
        fun onTipClicked(amount: Int)
    }
}
