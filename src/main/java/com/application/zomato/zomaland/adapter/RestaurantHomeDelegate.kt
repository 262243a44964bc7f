/*
 * Shows restaurant tiles. Holders are OrderResTileViewHolder instances built with the
 * constructor's RestaurantHomeVHInterface. Binding casts the generic item and holder, then passes
 * the item's restaurantData to the holder.
 */
package com.application.zomato.zomaland.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.application.zomato.zomaland.data.RestaurantHomeItem
import com.application.zomato.zomaland.viewholder.OrderResTileViewHolder
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantHomeVHInterface
import com.zomato.ui.android.mvvm.recyclerview.RecyclerItemData
import com.zomato.ui.android.recyclerview.adapter.delegate.AdapterDelegate

class RestaurantHomeDelegate(private val restaurantHomeVHInterface: RestaurantHomeVHInterface) : AdapterDelegate(1003){

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return createViewHolder(parent)
    }

    fun createViewHolder(parent: ViewGroup?): OrderResTileViewHolder {
        // The parent must be non-null here, because the holder inflates its layout from the
        // parent's context. A null parent throws at the !! assertion.
        return OrderResTileViewHolder(parent!!, restaurantHomeVHInterface)
    }

    override fun onBindViewHolder(item: RecyclerItemData?, holder: RecyclerView.ViewHolder?) {
        // A null holder skips binding through the safe call, but the item must be a
        // RestaurantHomeItem.
        bindItem(item as RestaurantHomeItem, holder as OrderResTileViewHolder?)
    }

    fun bindItem(item: RestaurantHomeItem, holder: OrderResTileViewHolder?) {
        holder?.bind(item.restaurantData)
    }
}
