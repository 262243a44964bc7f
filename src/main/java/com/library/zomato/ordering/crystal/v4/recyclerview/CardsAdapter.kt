/*
 * Shows the order-tracking offer cards from its own list, which setList replaces whole. Each
 * position picks one of two bindings from its card's title and image. Each bind wraps the card in
 * a new CardViewModel with the shared listener, so no view model outlives its row.
 */
package com.library.zomato.ordering.crystal.v4.recyclerview

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.library.zomato.ordering.crystal.data.CardOfferData
import com.library.zomato.ordering.crystal.v4.view.BindableRecyclerView
import com.library.zomato.ordering.crystal.v4.viewmodel.CardViewModel
import com.library.zomato.ordering.databinding.CrystalV4CardsImageItemBinding
import com.library.zomato.ordering.databinding.CrystalV4CardsItemBinding

/** The offer cards: a card with an image and no title is shown as its image alone. */
class CardsAdapter(private val listener: CardViewModel.CardListener) :
        RecyclerView.Adapter<CardsAdapter.CardViewHolder>(), BindableRecyclerView.ListAdapter {

    /**
     * A private copy, so later changes to the caller's list do not reach the adapter until setList
     * runs again.
     */
    private val cards = ArrayList<CardOfferData>()

    class CardViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    @Suppress("UNCHECKED_CAST")
    override fun setList(list: ArrayList<*>?) {
        // A null list empties the adapter. Every change redraws all rows, since no diff is
        // computed.
        cards.clear()
        list?.let { cards.addAll(it as ArrayList<CardOfferData>) }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val card = cards[position]
        // For example, a title of "" with an image url gives TYPE_IMAGE. A title with an image
        // url, or no title and no image, gives TYPE_CARD.
        return if (TextUtils.isEmpty(card.title) && !TextUtils.isEmpty(card.imageUrl)) TYPE_IMAGE else TYPE_CARD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The binding class follows the view type, and onBindViewHolder relies on that pairing.
        return CardViewHolder(if (viewType == TYPE_IMAGE) CrystalV4CardsImageItemBinding.inflate(inflater, parent, false)
                              else CrystalV4CardsItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // A fresh view model on each bind, so a recycled row never shows the previous card.
        val card = CardViewModel(cards[position], listener)
        val binding = holder.binding
        // The two bindings share no setter type, so each one is set through its own class.
        if (binding is CrystalV4CardsItemBinding) binding.setCard(card)
        else (binding as CrystalV4CardsImageItemBinding).setCard(card)
        // Applies the binding now, so the row has its data before it is measured and drawn.
        binding.executePendingBindings()
    }

    override fun getItemCount() = cards.size

    companion object {
        private const val TYPE_CARD = 0
        private const val TYPE_IMAGE = 1
    }
}
