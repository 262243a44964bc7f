/*
 * Feeds paged search results into a RecyclerView, choosing a row layout from each item's
 * searchResultType and handing the click, deeplink, load-more and restaurant-open callbacks from
 * the constructor down to the view holders. getItemViewType reads the type from a Suggestions
 * wrapper or a DefaultSearch, and onCreateViewHolder maps that number to a holder.
 * onBindViewHolder then casts the holder and item back to the matching classes, so all three must
 * agree on every number. Rows of type 2 and 9 learn their place in a group by probing neighbouring
 * view types for headers of type 5 and 10. setNetworkState sends insert, remove or change
 * notifications for a status row after the paged items, and POST_COMPARATOR tells the paging diff
 * which rows are the same and which are unchanged.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view

import android.arch.paging.PagedListAdapter
import android.arch.paging.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData
import com.library.zomato.ordering.nitro.home.searchV2.NetworkState
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.library.zomato.ordering.nitro.home.searchV2.data.Footer
import com.library.zomato.ordering.nitro.home.searchV2.data.SearchHeader
import com.library.zomato.ordering.nitro.home.searchV2.db.BaseSearchData
import com.library.zomato.ordering.nitro.home.searchV2.db.CuisineSuggestion
import com.library.zomato.ordering.nitro.home.searchV2.db.DishesSuggestion
import com.library.zomato.ordering.nitro.home.searchV2.db.PopularCuisine
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.DefaultSearchHeaderVH
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.DefaultSearchVH
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.FooterViewHolder
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.NewDishesViewHolder
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.PopularCuisinesViewHolder
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.SearchHeaderViewHolder
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.SearchPickUpRestaurantVH
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.SearchRestaurantViewHolder
import com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.SimpleTextViewHolder
import com.zomato.ui.android.utils.PositionHelper.Position as ItemPosition

/**
 * The constructor's callbacks are not called in this class; they are passed into the view holders
 * built in onCreateViewHolder, so every holder of a given type shares the same search id and
 * search type suppliers.
 */
class SearchAdapter(
        private val manualLoadMore: () -> Unit,
        private val saveClickToDb: (DefaultSearch) -> Unit,
        private val triggerDeeplink: (String, String?) -> Boolean,
        private val getCurrentSearchId: () -> String,
        private val getSearchType: () -> String,
        private val openRest: com.library.zomato.ordering.nitro.home.searchV2.view.viewholders.SearchRestaurantOpenRest
) : PagedListAdapter<BaseSearchData, RecyclerView.ViewHolder>(POST_COMPARATOR) {

    /**
     * Last state given to setNetworkState. It is null until the first call, and any value other
     * than null or LOADED counts as having an extra status row.
     */
    private var networkState: NetworkState? = null

    private fun hasExtraRow(): Boolean {
        return networkState != null && networkState != NetworkState.LOADED
    }

    override fun getItemViewType(position: Int): Int {
        // Out-of-range positions yield -1, which no branch in onCreateViewHolder or
        // onBindViewHolder uses. getItemPositionRelativeToHeader relies on this when it probes
        // position - 1 at the top of the list and position + 1 at the bottom.
        return if (position < itemCount && position >= 0) {
            // Any item that is not Suggestions is cast to DefaultSearch, so these two are the only
            // BaseSearchData kinds this method accepts.
            if (currentList?.get(position) is Suggestions) {
                (currentList?.get(position) as Suggestions).item.searchResultType
            } else {
                (currentList?.get(position) as DefaultSearch).searchResultType
            }
        } else {
            -1
        }
    }

    fun setNetworkState(networkState: NetworkState?) {
        // The old state and the old extra-row answer must be captured before the field is
        // overwritten, because hasExtraRow reads the field.
        val previousState = this.networkState
        val hadExtraRow = hasExtraRow()
        this.networkState = networkState
        val hasExtraRow = hasExtraRow()
        // Example with 20 paged items: going from LOADED to another state inserts at position 20,
        // and going back removes position 20. Switching between two different non-LOADED states
        // notifies a change at itemCount - 1, which is 19.
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (hasExtraRow && previousState != networkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The numbers match the searchResultType values returned by getItemViewType; an unmapped
        // value ends in IllegalArgumentException rather than a blank row.
        return when (viewType) {
            1 -> {
                SearchRestaurantViewHolder(parent, openRest, getCurrentSearchId, getSearchType, saveClickToDb)
            }
            2 -> {
                // Type 2 wires the simple text holder to deeplinks and click saving, while type 6
                // below builds the same holder from the parent alone.
                SimpleTextViewHolder.create(parent, triggerDeeplink, getCurrentSearchId, getSearchType, saveClickToDb)
            }
            3 -> {
                NewDishesViewHolder.create(parent, triggerDeeplink, getCurrentSearchId, getSearchType, saveClickToDb)
            }
            4 -> {
                // Only the footer holder receives manualLoadMore.
                FooterViewHolder.create(parent, manualLoadMore)
            }
            5 -> {
                SearchHeaderViewHolder.create(parent)
            }
            6 -> {
                SimpleTextViewHolder.create(parent)
            }
            7 -> {
                SearchPickUpRestaurantVH(parent, openRest, getCurrentSearchId, getSearchType, saveClickToDb)
            }
            8 -> {
                PopularCuisinesViewHolder.create(parent, triggerDeeplink, false, false)
            }
            9 -> {
                DefaultSearchVH.create(parent, saveClickToDb, triggerDeeplink)
            }
            10 -> {
                DefaultSearchHeaderVH.create(parent)
            }
            else -> {
                throw IllegalArgumentException("unknown view type $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts the holder to the class onCreateViewHolder built for the same number,
        // and casts the item to the kind that number carries, so a number added there needs a
        // matching branch here. A null item from getItem leaves the holder unbound.
        when (getItemViewType(position)) {
            1 -> {
                getItem(position)?.let {
                    (holder as SearchRestaurantViewHolder).bind(it as Suggestions)
                }
            }
            // Type 2 rows are placed relative to type 5 headers and type 9 rows relative to type
            // 10 headers, while type 6 rows are always bound as IN_BETWEEN.
            2 -> {
                getItem(position)?.let {
                    (holder as SimpleTextViewHolder).bind(it as Suggestions, getItemPositionRelativeToHeader(position, 5))
                }
            }
            3 -> {
                getItem(position)?.let {
                    (holder as NewDishesViewHolder).bind(it as Suggestions)
                }
            }
            4 -> {
                getItem(position)?.let {
                    (holder as FooterViewHolder).bind(it as Suggestions)
                }
            }
            5 -> {
                getItem(position)?.let {
                    (holder as SearchHeaderViewHolder).bind(it as Suggestions)
                }
            }
            6 -> {
                getItem(position)?.let {
                    (holder as SimpleTextViewHolder).bind(it as Suggestions, ItemPosition.IN_BETWEEN)
                }
            }
            7 -> {
                getItem(position)?.let {
                    (holder as SearchPickUpRestaurantVH).bind(it as Suggestions)
                }
            }
            9 -> {
                getItem(position)?.let {
                    (holder as DefaultSearchVH).bind(it as DefaultSearch, getItemPositionRelativeToHeader(position, 10))
                }
            }
            10 -> {
                getItem(position)?.let {
                    (holder as DefaultSearchHeaderVH).bind(it as DefaultSearch)
                }
            }

        }
    }

    // Places the item within its group, judged by the view types of its neighbours
    private fun getItemPositionRelativeToHeader(position: Int, targetViewType: Int): ItemPosition {
        // Example with view types [10, 9, 9, 9, 10, 9]: position 1 follows a header and gets
        // FIRST, position 2 gets IN_BETWEEN, position 3 precedes a header and gets LAST, and
        // position 5 follows a header at the end of the list and gets FIRST_AND_LAST. A lone row
        // between two headers, as in [10, 9, 10], also gets FIRST_AND_LAST.
        val result = if (getItemViewType(position - 1) == targetViewType && getItemViewType(position + 1) == targetViewType) {
            ItemPosition.FIRST_AND_LAST
        } else if (getItemViewType(position - 1) == targetViewType && itemCount == position + 1) {
            ItemPosition.FIRST_AND_LAST
        } else if (getItemViewType(position - 1) == targetViewType) {
            ItemPosition.FIRST
        } else if (getItemViewType(position + 1) == targetViewType || itemCount == position + 1) {
            ItemPosition.LAST
        } else {
            ItemPosition.IN_BETWEEN
        }

        return result
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            getItem(position)?.let {
            }
        } else {
            // An empty payload list asks for a full bind, so the call falls through to the
            // two-argument overload.
            onBindViewHolder(holder, position)
        }
    }

    companion object {
        private val PAYLOAD_SCORE = Any()

        /**
         * The paging library diffs old and new pages with this object: areItemsTheSame decides
         * which rows are the same item, and areContentsTheSame decides whether a matched row must
         * be rebound.
         */
        val POST_COMPARATOR = object : DiffUtil.ItemCallback<BaseSearchData>() {

            override fun areContentsTheSame(oldItem: BaseSearchData, newItem: BaseSearchData): Boolean {
                // For Suggestions the content checks use the same keys as areItemsTheSame, so any
                // matched suggestion is also reported unchanged and is never rebound by the diff.
                // Only DefaultSearch rows compare a different field here, titleText.
                return if (oldItem is Suggestions && newItem is Suggestions) {
                    when {
                        oldItem.item is DishesSuggestion && newItem.item is DishesSuggestion -> (newItem.item as DishesSuggestion).name == (oldItem.item as DishesSuggestion).name
                        oldItem.item is PopularCuisine && newItem.item is PopularCuisine -> true
                        oldItem.item is RestaurantHomeVHData && newItem.item is RestaurantHomeVHData -> (oldItem.item as RestaurantHomeVHData).resId == (newItem.item as RestaurantHomeVHData).resId
                        oldItem.item is CuisineSuggestion && newItem.item is CuisineSuggestion -> (oldItem.item as CuisineSuggestion).name == (newItem.item as CuisineSuggestion).name
                        oldItem.item is SearchHeader && newItem.item is SearchHeader -> (oldItem.item as SearchHeader).text == (newItem.item as SearchHeader).text
                        oldItem.item is Footer && newItem.item is Footer -> (oldItem.item as Footer).text == (newItem.item as Footer).text
                        else -> false
                    }
                } else {
                    (oldItem as DefaultSearch).titleText == (newItem as DefaultSearch).titleText
                }
            }

            override fun areItemsTheSame(oldItem: BaseSearchData, newItem: BaseSearchData): Boolean {
                // Identity keys are dish name, restaurant resId, cuisine name, header or footer
                // text, and DefaultSearch id. Two rows with the same key are treated as one moved
                // item; rows of two types are never the same.
                return if (oldItem is Suggestions && newItem is Suggestions) {
                    when {
                        oldItem.item is DishesSuggestion && newItem.item is DishesSuggestion -> (newItem.item as DishesSuggestion).name == (oldItem.item as DishesSuggestion).name
                        // Any two PopularCuisine rows match both as items and as contents, so a
                        // new popular-cuisine row takes the old one's place without a rebind.
                        oldItem.item is PopularCuisine && newItem.item is PopularCuisine -> true
                        oldItem.item is RestaurantHomeVHData && newItem.item is RestaurantHomeVHData -> (oldItem.item as RestaurantHomeVHData).resId == (newItem.item as RestaurantHomeVHData).resId
                        oldItem.item is CuisineSuggestion && newItem.item is CuisineSuggestion -> (oldItem.item as CuisineSuggestion).name == (newItem.item as CuisineSuggestion).name
                        oldItem.item is SearchHeader && newItem.item is SearchHeader -> (oldItem.item as SearchHeader).text == (newItem.item as SearchHeader).text
                        oldItem.item is Footer && newItem.item is Footer -> (oldItem.item as Footer).text == (newItem.item as Footer).text
                        else -> false
                    }
                } else {
                    // For DefaultSearch rows the key is id, while areContentsTheSame compares
                    // titleText, so a row with the same id and a new title keeps its place and is
                    // rebound.
                    oldItem is DefaultSearch && newItem is DefaultSearch && oldItem.id == newItem.id
                }
            }
        }
    }
}
