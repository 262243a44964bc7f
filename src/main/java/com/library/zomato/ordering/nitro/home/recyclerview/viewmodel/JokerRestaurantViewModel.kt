package com.library.zomato.ordering.nitro.home.recyclerview.viewmodel

import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData

/** The rail of restaurant tiles; a tile's tap (RailsCardVM) goes to the listener. */
class JokerRestaurantViewModel {

    interface RailsTileInteractionListener {
        fun onRailsTileClicked(railNewData: RailNewData)
    }
}
