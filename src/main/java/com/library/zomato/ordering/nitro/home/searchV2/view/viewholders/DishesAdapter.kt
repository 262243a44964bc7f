/*
 * Adapts a nullable list of dish suggestions. Each holder is built by
 * NewSingleDishViewHolder.create with the adapter's four callbacks, and each bind hands it the
 * dish at that position.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.library.zomato.ordering.nitro.home.searchV2.db.DishesSuggestion

import java.util.ArrayList

class DishesAdapter(
    val triggerDeeplink: (String, String) -> Boolean,
    private val dishList: ArrayList<DishesSuggestion>?,
    private val currentSearchId: () -> String,
    private val searchType: () -> String ,
    private val saveToDb: (DefaultSearch) -> Unit
    ): RecyclerView.Adapter<NewSingleDishViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewSingleDishViewHolder {
        return NewSingleDishViewHolder.create(parent, triggerDeeplink, currentSearchId,searchType, saveToDb)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero items, so no holder is ever bound.
        return dishList?.size?:0
    }

    override fun onBindViewHolder(holder: NewSingleDishViewHolder, position: Int) {
        // get can only be skipped here when the list is null, and getItemCount already reports
        // zero in that case.
        holder.bind(dishList?.get(position))
    }


}
