/*
 * Shows a full-width button in a list. Data carries the button's text and a deeplink. On bind,
 * ViewHolder sets the text and sends taps, with that Data, to the list's Interaction. create
 * builds the button in code with match-parent width and wrap-content height.
 */
package com.zomato.ui.android.buttons

import android.content.Context
import android.databinding.ViewDataBinding
import android.support.v7.widget.AppCompatButton
import android.util.AttributeSet
import android.view.ViewGroup
import com.zomato.ui.android.mvvm.recyclerview.BaseViewHolder
import com.zomato.ui.android.mvvm.recyclerview.ItemInteraction
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel
import com.zomato.ui.android.mvvm.viewmodel.base.ViewModelProvider

/**
 * A button across the whole width of a list; a tap hands its data to the list's interaction.
 */
class WideButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {

    class Data(val text: String?, val deeplink: String?) : RecyclerViewItem {
        override fun getType() = 1007
    }

    interface Interaction {
        fun onWideButtonClicked(data: Data)
    }

    class ViewHolder(private val button: WideButton, private val interaction: Interaction?) :
        BaseViewHolder<ViewDataBinding, ItemViewModel>(button, null, null) {

        override fun bind(item: RecyclerViewItem?) {
            // An item of any other type leaves the text null and makes a tap do nothing, because
            // the safe cast yields null.
            val data = item as? Data
            button.text = data?.text
            // The listener is replaced on every bind, so a recycled holder reports the Data it
            // currently shows.
            button.setOnClickListener { data?.let { interaction?.onWideButtonClicked(it) } }
        }

        companion object {
            @JvmStatic
            fun create(parent: ViewGroup, listener: ItemInteraction?, viewModel: ViewModelProvider?): ViewHolder {
                val button = WideButton(parent.context)
                button.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // When the list's interaction does not implement Interaction, the holder receives
                // null and taps are dropped.
                return ViewHolder(button, listener as? Interaction)
            }
        }
    }
}
