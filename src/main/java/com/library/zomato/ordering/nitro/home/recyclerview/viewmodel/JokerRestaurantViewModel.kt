package com.library.zomato.ordering.nitro.home.recyclerview.viewmodel

import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData

/** One restaurant tile of a rail: its data, and its tap handed to the listener. */
class JokerRestaurantViewModel(val railNewData: RailNewData, private val listener: RailsTileInteractionListener) {

    fun onTileClicked() = listener.onRailsTileClicked(railNewData)

    interface RailsTileInteractionListener {
        fun onRailsTileClicked(railNewData: RailNewData)
    }
}
