/*
 * A tip card built in code, with a padded vertical layout holding a title above a row of amount
 * buttons. bindFromCrystal clears and rebuilds the buttons on every call, so binding again never
 * duplicates them. Each click reads the listener at click time, so setTipsClickListener can be
 * called before or after binding.
 */
package com.library.zomato.ordering.crystal.v4.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.TipData
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.TipViewHolder

/** The rider tip card: a title and one button per amount, each click told to the listener. */
class CustomTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    val title = TextView(context)
    val amounts = LinearLayout(context)
    private var listener: TipViewHolder.TipsClickListener? = null

    init {
        orientation = VERTICAL
        // 16 dp converted to pixels using the screen density.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(title)
        addView(amounts)
    }

    fun bindFromCrystal(tipData: TipData?) {
        title.text = tipData?.title
        amounts.removeAllViews()
        tipData?.amounts?.forEach { amount ->
            val button = Button(context)
            // The currency is prefixed to the amount, so "Rs" and 20 give "Rs20"; a null currency
            // shows only "20".
            button.text = "${tipData.currency ?: ""}$amount"
            button.setOnClickListener { listener?.onTipClicked(amount) }
            amounts.addView(button)
        }
    }

    fun setTipsClickListener(tipsClickListener: TipViewHolder.TipsClickListener?) {
        listener = tipsClickListener
    }
}
