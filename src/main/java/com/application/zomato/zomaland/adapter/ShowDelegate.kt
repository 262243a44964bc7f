/*
 * Maps show items to ShowViewHolder rows. Creation builds the holder from the parent, and binding
 * casts the item to ShowItem and passes the whole item to bindData.
 */
package com.application.zomato.zomaland.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.application.zomato.zomaland.data.ShowItem
import com.application.zomato.zomaland.viewholder.ShowViewHolder
import com.zomato.ui.android.mvvm.recyclerview.RecyclerItemData
import com.zomato.ui.android.recyclerview.adapter.delegate.AdapterDelegate

class ShowDelegate: AdapterDelegate(1007) {

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return createViewHolder(parent)
    }

    fun createViewHolder(parent: ViewGroup?): ShowViewHolder {
        // Requires a non-null parent, because the !! throws otherwise.
        return ShowViewHolder(parent!!)
    }

    override fun onBindViewHolder(item: RecyclerItemData?, holder: RecyclerView.ViewHolder?) {
        bindItem(item as ShowItem, holder as ShowViewHolder?)
    }

    fun bindItem(item: ShowItem, holder: ShowViewHolder?) {
        holder?.bindData(item)
    }
}
