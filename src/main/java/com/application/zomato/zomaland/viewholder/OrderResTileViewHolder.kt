/*
 * Extends the ordering library's restaurant tile holder with the item_order_res_tile_home layout.
 * After the base bind runs, it sets the footer texts from the takeaway pickup time and distance,
 * and the address text from the locality.
 */
package com.application.zomato.zomaland.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.application.zomato.zomaland.R
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.OrderResTileVH
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantHomeVHInterface
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData

class OrderResTileViewHolder(viewGroup: ViewGroup, restaurantHomeVHInterface: RestaurantHomeVHInterface)
    : OrderResTileVH(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_order_res_tile_home,
                                                                    viewGroup, false), restaurantHomeVHInterface) {

    override fun bind(data: RestaurantHomeVHData) {
        // super.bind runs first, so the texts set below are applied after it and take precedence.
        super.bind(data)
        // A null pickup time or distance leaves that footer as the base bind left it. The locality
        // is passed without a null check.
        data.takeawayPickupTime?.let{
            setLeftFooterText(it)
        }
        data.takeawayDistance?.let{
            setRightFooterText(it)
        }
        setAddressText(data.locality)
    }
}
