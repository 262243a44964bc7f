/*
 * Creates the view holders for a mixed list of RecyclerViewItem rows by mapping each item's
 * getType() number to a holder factory. The single listener is cast to the Interaction type each
 * holder expects. A listener that lacks that type reaches the holder as null instead of causing a
 * failure. Implementing the nested Interaction interface satisfies most of these casts at once.
 * Two private helpers build the horizontal list and separator rows, which have no factory of their
 * own.
 */
package com.application.zomato.red.screens.search.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.binding.ItemSeparatorBinding
import com.application.zomato.newRestaurant.editorialReview.viewholders.ActionButtonViewHolder
import com.application.zomato.newRestaurant.editorialReview.viewholders.ExpandedPhotoItemViewHolder
import com.application.zomato.newRestaurant.editorialReview.viewholders.HeaderVH2
import com.application.zomato.newRestaurant.editorialReview.viewholders.NewScrollingEditorialReviewsViewHolder
import com.application.zomato.newRestaurant.editorialReview.viewmodels.ActionButtonViewModel
import com.application.zomato.newRestaurant.viewmodel.HorizontalRvViewModel
import com.application.zomato.nitro.home.ui.snippets.viewmodel.SnippetViewModel
import com.application.zomato.ordering.R
import com.application.zomato.red.planpage.view.viewholders.VideoViewHolder
import com.application.zomato.red.screens.search.recyclerview.viewholders.DataListViewHolder
import com.application.zomato.red.screens.search.recyclerview.viewholders.ExpandableDataViewHolder
import com.application.zomato.red.screens.search.recyclerview.viewholders.ImageCtaViewHolder
import com.application.zomato.red.screens.search.recyclerview.viewholders.PositionedDataViewHolder
import com.application.zomato.red.screens.search.recyclerview.viewholders.PrivacyPolicyViewHolder
import com.application.zomato.red.screens.search.recyclerview.viewholders.SingleDataViewHolder
import com.application.zomato.red.screens.search.recyclerview.viewholders.TextViewHolder
import com.application.zomato.red.screens.search.recyclerview.viewholders.TitleSubtitleViewHolder
import com.application.zomato.red.screens.search.recyclerview.viewmodels.DataListViewModel
import com.application.zomato.red.screens.search.recyclerview.viewmodels.ExpandableDataViewModel
import com.application.zomato.red.screens.search.recyclerview.viewmodels.ImageCtaViewModel
import com.application.zomato.red.screens.search.recyclerview.viewmodels.PositionedDataViewModel
import com.application.zomato.red.screens.search.recyclerview.viewmodels.PrivacyPolicyViewModel
import com.application.zomato.red.screens.search.recyclerview.viewmodels.SingleDataViewModel
import com.application.zomato.user.profile.viewModel.ItemSeparatorViewModel
import com.library.zomato.ordering.nitro.home.StartSnapHelper
import com.library.zomato.ordering.video.VideoVM
import com.zomato.ui.android.binding.HorizontalRvListBinding
import com.zomato.ui.android.buttons.WideButton
import com.zomato.ui.android.buttons.viewholders.AnimatedButtonViewHolder
import com.zomato.ui.android.buttons.viewmodels.AnimatedButtonViewModel
import com.zomato.ui.android.mvvm.recyclerview.BaseRecyclerViewAdapter
import com.zomato.ui.android.mvvm.recyclerview.BaseViewHolder
import com.zomato.ui.android.mvvm.recyclerview.ItemInteraction
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewItem
import com.zomato.ui.android.mvvm.recyclerview.ViewModelViewHolder
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel
import com.zomato.ui.android.mvvm.viewmodel.base.ViewModelProvider

/**
 * The listener is kept as given and cast for each view type. viewModel is passed on only to the
 * WideButton and AnimatedButton holders.
 */
class ItemsAdapter(private var listener: ItemInteraction?, private val viewModel: ViewModelProvider?): BaseRecyclerViewAdapter<RecyclerViewItem>() {

    /**
     * Each number here must equal the getType() of the matching item class. For example,
     * ActionButtonItem returns 1023, which reaches ActionButtonViewHolder below, and
     * TitleSubtitleItem returns 100, which reaches TitleSubtitleViewHolder.
     */
    override fun getViewHolderByType(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *>? {
        return when (viewType) {

            116 -> createHorizontalList(parent)
            501 -> createSeparator(parent)
            1007 -> WideButton.ViewHolder.create(parent, listener, viewModel)
            // as? yields null rather than throwing when the listener does not implement the
            // interface, so the holder is created with a null listener.
            1016 -> AnimatedButtonViewHolder.create(parent, listener as? AnimatedButtonViewModel.Interaction, viewModel)

            100 -> TitleSubtitleViewHolder.create(parent)
            101 -> PrivacyPolicyViewHolder.create(parent, listener as? PrivacyPolicyViewModel.Interaction)
            103 -> ExpandableDataViewHolder.create(parent, listener as? ExpandableDataViewModel.Interaction)
            104 -> ImageCtaViewHolder.create(parent, listener as? ImageCtaViewModel.Interaction)
            105 -> PositionedDataViewHolder.create(parent, listener as? PositionedDataViewModel.Interaction)
            106 -> DataListViewHolder.create(parent, listener as? DataListViewModel.Interaction)
            107 -> SingleDataViewHolder.create(parent, listener as? SingleDataViewModel.Interaction)
            // TextViewHolder.Interaction is not among the interfaces that Interaction extends, so
            // an object implementing only Interaction reaches this holder as null.
            108 -> TextViewHolder.create(parent, listener as? TextViewHolder.Interaction)

            1004 -> VideoViewHolder.create(parent, listener as? VideoVM.Interaction)
            1005 -> NewScrollingEditorialReviewsViewHolder.create(parent)
            126 -> HeaderVH2.create(parent)
            1022 -> ExpandedPhotoItemViewHolder.create(parent)
            1023 -> ActionButtonViewHolder.create(parent, listener as? ActionButtonViewModel.Interaction)

            else -> {
                // Any type missing from this table returns null, so adding an item class with a
                // new getType() value also needs a branch above.
                null
            }
        }
    }

    /**
     * Inflates the horizontal list without passing a parent and attaches a StartSnapHelper to its
     * inner RecyclerView. It gives the list a HorizontalRvViewModel that shares this adapter's
     * listener.
     */
    private fun createHorizontalList(parent: ViewGroup): BaseViewHolder<*, *> {
        val b = HorizontalRvListBinding.inflate(LayoutInflater.from(parent.context)).apply {
            StartSnapHelper().attachToRecyclerView(recyclerView)
            vm = HorizontalRvViewModel(listener)
        }
        // vm was assigned just above, so this cast reads back the same HorizontalRvViewModel for
        // the holder.
        return ViewModelViewHolder(b, b.vm as HorizontalRvViewModel)
    }

    private fun createSeparator(parent: ViewGroup): BaseViewHolder<*, *> {
        // Inflating against parent with attachToRoot false applies the parent's layout params
        // without adding the view; the RecyclerView attaches the view itself later.
        val b = ItemSeparatorBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_seperator, parent, false)).apply{
            vm = ItemSeparatorViewModel()
        }
        return BaseViewHolder(b, b.vm as ItemViewModel)
    }

    /**
     * A combined callback type for screens that host this adapter. Passing an object that
     * implements it as the listener satisfies every as? cast above except the one for
     * TextViewHolder.
     */
    interface Interaction: ActionButtonViewModel.Interaction,
            SnippetViewModel.Interaction, ImageCtaViewModel.Interaction,
            ExpandableDataViewModel.Interaction,
            PrivacyPolicyViewModel.Interaction, PositionedDataViewModel.Interaction,
            DataListViewModel.Interaction, SingleDataViewModel.Interaction,
            VideoVM.Interaction, WideButton.Interaction, AnimatedButtonViewModel.Interaction,
            ItemInteraction
}
