package com.zomato.ui.android.mvvm.recyclerview

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.databinding.ViewDataBinding
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel

/**
 * Adapter over typed items: each item's getType() is its view type, getViewHolderByType builds the
 * holder for it, and the holder binds the item at its position. A view type with no holder gets
 * an empty row.
 */
abstract class BaseRecyclerViewAdapter<T : RecyclerViewItem> : RecyclerView.Adapter<BaseViewHolder<*, *>>() {

    val items: MutableList<T> = ArrayList()

    abstract fun getViewHolderByType(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *>?

    fun setItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> =
        getViewHolderByType(parent, viewType)
            ?: BaseViewHolder<ViewDataBinding, ItemViewModel>(View(parent.context), null, null)

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        holder.bind(items[position])
    }
}
