/*
 * Delegate for Zomaland items. It creates ZomalandViewHolder rows that all share the constructor's
 * resourceManager, and binds each row by passing the whole cast ZomalandItem to its holder.
 */
package com.application.zomato.zomaland.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.application.zomato.zomaland.ZomalandViewHolder
import com.application.zomato.zomaland.data.ZomalandItem
import com.zomato.commons.resources.ResourceManager
import com.zomato.ui.android.mvvm.recyclerview.RecyclerItemData
import com.zomato.ui.android.recyclerview.adapter.delegate.AdapterDelegate

class ZomalandDelegate(private val resourceManager: ResourceManager
) : AdapterDelegate(1001) {

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return createViewHolder(parent)
    }

    fun createViewHolder(parent: ViewGroup?): ZomalandViewHolder {
        return ZomalandViewHolder(parent!!, resourceManager)
    }

    override fun onBindViewHolder(item: RecyclerItemData?, holder: RecyclerView.ViewHolder?) {
        // A null holder makes the bind a no-op through the safe call, while a null or differently
        // typed item fails the cast.
        bindItem(item as ZomalandItem, holder as ZomalandViewHolder?)
    }

    fun bindItem(item: ZomalandItem, holder: ZomalandViewHolder?) {
        holder?.bind(item)
    }
}
