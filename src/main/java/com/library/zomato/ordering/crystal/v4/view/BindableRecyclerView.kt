package com.library.zomato.ordering.crystal.v4.view

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

/** A RecyclerView whose list and item decoration are set from a binding. */
class BindableRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        RecyclerView(context, attrs) {

    private var decoration: ItemDecoration? = null

    /** Hands the list to the adapter, when the adapter takes lists. */
    fun setList(list: ArrayList<*>?) {
        (adapter as? ListAdapter)?.setList(list)
    }

    /** Replaces the decoration set before, if any. */
    fun setItemDecoration(itemDecoration: ItemDecoration?) {
        decoration?.let { removeItemDecoration(it) }
        decoration = itemDecoration
        itemDecoration?.let { addItemDecoration(it) }
    }

    interface ListAdapter {
        fun setList(list: ArrayList<*>?)
    }
}
