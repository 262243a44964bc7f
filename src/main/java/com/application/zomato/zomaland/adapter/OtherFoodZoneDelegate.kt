/*
 * Creates rows for other food zone items through data binding. createViewHolder inflates the row
 * layout and builds an OtherFoodZoneViewModel from the shared resourceManager and the interaction
 * passed to the constructor. It sets that view model on the binding and returns a
 * BindingViewHolder holding both. The holder-creation override simply forwards to
 * createViewHolder, and no bind step is overridden here.
 */
package com.application.zomato.zomaland.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.application.zomato.zomaland.R
import com.application.zomato.zomaland.data.OtherFoodZoneItem
import com.application.zomato.zomaland.databinding.OtherFoodZoneBinding
import com.application.zomato.zomaland.viewmodel.OtherFoodZoneViewModel
import com.application.zomato.zomaland.viewmodel.OtherFoodZoneViewModel.OtherFoodZoneInteraction
import com.zomato.commons.resources.ResourceManager
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder
import com.zomato.ui.android.recyclerview.adapter.delegate.BindingAdapterDelegate

class OtherFoodZoneDelegate(private val resourceManager: ResourceManager,
                            private val interaction: OtherFoodZoneInteraction
) : BindingAdapterDelegate(1005) {

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return createViewHolder(parent)
    }

    fun createViewHolder(parent: ViewGroup?): BindingViewHolder<OtherFoodZoneBinding> {
        val inflater = LayoutInflater.from(parent?.context)
        val itemView = inflater.inflate(R.layout.item_other_food_zone, parent, false)
        // Every view model this delegate creates receives the same interaction instance, while
        // each row still gets its own view model.
        val viewModel = OtherFoodZoneViewModel(resourceManager, interaction)
        val binding = OtherFoodZoneBinding.bind(itemView)
        binding.viewModel = viewModel
        return BindingViewHolder(binding, viewModel)
    }
}
