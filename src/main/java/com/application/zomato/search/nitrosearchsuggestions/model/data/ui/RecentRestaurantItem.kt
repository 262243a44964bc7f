package com.application.zomato.search.nitrosearchsuggestions.model.data.ui

import com.application.zomato.data.Restaurant2
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewData

/** A row of the empty box: a restaurant whose page was opened lately. */
class RecentRestaurantItem(val restaurant: Restaurant2) : RecyclerViewData {

    override fun getType(): Int = TYPE

    companion object {
        const val TYPE = 4
    }
}
