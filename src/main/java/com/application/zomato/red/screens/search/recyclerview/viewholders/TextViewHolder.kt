/*
 * Binds a TextItem's text into one view and passes a tap on it, with that text, to the optional
 * interaction. It uses no view model: bind reads the item directly and never calls the base bind.
 */
package com.application.zomato.red.screens.search.recyclerview.viewholders

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.ordering.R
import com.application.zomato.red.screens.search.recyclerview.TextItem
import com.zomato.ui.android.mvvm.recyclerview.BaseViewHolder
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * A line of text; a tap on it hands the text to the interaction.
 */
class TextViewHolder(itemView: View, private val interaction: Interaction? = null) :
    BaseViewHolder<ViewDataBinding, ItemViewModel>(itemView, null, null) {

    private val text= itemView.findViewById<TextView>(R.id.text)!!

    override fun bind(item: RecyclerViewItem?) {
        val value = (item as? TextItem)?.text
        text.text = value
        // The listener is replaced on every bind so that it holds this item's text; a row with
        // null text, or with no interaction, ignores taps.
        text.setOnClickListener { value?.let { interaction?.onTextTapped(it) } }
    }

    interface Interaction {
        fun onTextTapped(text: String)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, interaction: Interaction? = null) = TextViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_gold_text, parent, false), interaction)
    }
}
