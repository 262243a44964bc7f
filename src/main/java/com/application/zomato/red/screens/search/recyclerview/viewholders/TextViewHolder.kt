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
 * A line of text.
 */
class TextViewHolder(itemView: View) : BaseViewHolder<ViewDataBinding, ItemViewModel>(itemView, null, null) {

    private val text= itemView.findViewById<TextView>(R.id.text)!!

    override fun bind(item: RecyclerViewItem?) {
        text.text = (item as? TextItem)?.text
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup) = TextViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_gold_text, parent, false))
    }
}
