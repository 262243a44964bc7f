package com.library.zomato.ordering.nitro.home.recyclerview

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.v4.view.BindableRecyclerView
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData
import com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.JokerRestaurantViewModel
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter

/** A rail of restaurant tiles: image, name and description; a tap goes to the listener. */
class JokerRestaurantsAdapter(private val listener: JokerRestaurantViewModel.RailsTileInteractionListener) :
        RecyclerView.Adapter<JokerRestaurantsAdapter.TileViewHolder>(), BindableRecyclerView.ListAdapter {

    private val rails = ArrayList<RailNewData>()

    class TileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image = view.findViewById<ImageView>(R.id.joker_image)!!
        val name = view.findViewById<TextView>(R.id.joker_name)!!
        val description = view.findViewById<TextView>(R.id.joker_description)!!
    }

    @Suppress("UNCHECKED_CAST")
    override fun setList(list: ArrayList<*>?) {
        rails.clear()
        list?.let { rails.addAll(it as ArrayList<RailNewData>) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            TileViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_joker_restaurant, parent, false))

    override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
        val tile = JokerRestaurantViewModel(rails[position], listener)
        ImageBindingAdapter.loadImage(holder.image, tile.railNewData.resImageURL)
        holder.name.text = tile.railNewData.resName
        holder.description.text = tile.railNewData.descriptionText
        holder.itemView.setOnClickListener { tile.onTileClicked() }
    }

    override fun getItemCount() = rails.size
}
