/*
 * Keeps its own copy of the rail list, which setList from BindableRecyclerView.ListAdapter
 * replaces wholesale before redrawing every row. Each bound row gets a fresh RailsCardVM made from
 * its RailNewData and the one shared listener.
 */
package com.library.zomato.ordering.nitro.home.recyclerview

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.library.zomato.ordering.crystal.v4.view.BindableRecyclerView
import com.library.zomato.ordering.databinding.ItemPrevOrderedResBinding
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData
import com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.JokerRestaurantViewModel
import com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.RailsCardVM

/** A rail of restaurant cards, each a RailsCardVM; a tap goes to the listener. */
class JokerRestaurantsAdapter(private val listener: JokerRestaurantViewModel.RailsTileInteractionListener) :
        RecyclerView.Adapter<JokerRestaurantsAdapter.TileViewHolder>(), BindableRecyclerView.ListAdapter {

    private val rails = ArrayList<RailNewData>()

    class TileViewHolder(val binding: ItemPrevOrderedResBinding) : RecyclerView.ViewHolder(binding.root)

    @Suppress("UNCHECKED_CAST")
    override fun setList(list: ArrayList<*>?) {
        rails.clear()
        // A null list leaves the rail empty. The items must be RailNewData: the cast is unchecked,
        // so a wrong type only fails when a row binds.
        list?.let { rails.addAll(it as ArrayList<RailNewData>) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            TileViewHolder(ItemPrevOrderedResBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
        // executePendingBindings applies the new model now rather than on the next frame, so a
        // recycled row never shows its previous card.
        holder.binding.viewModel = RailsCardVM(rails[position], listener)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = rails.size
}
