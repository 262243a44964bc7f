/*
 * Shows dish suggestions as a two-row grid that scrolls sideways inside one search result row.
 * create inflates the layout and goes through the secondary constructor, which stores four
 * callbacks in lateinit properties. bind then builds a DishesAdapter from the suggestions' dish
 * list and those callbacks, and installs a new two-span horizontal GridLayoutManager. The
 * dishesRecyclerView getter looks up the inner list on each access and attaches the shared spacing
 * decoration only once.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions
import com.zomato.commons.helpers.ResourceUtils

class NewDishesViewHolder private constructor(val view: View
): RecyclerView.ViewHolder(view) {
    // Two-row horizontal grid: outer edges get the side padding, inner edges the smaller gaps
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        // With two horizontal spans of size 1, even positions fill the top row and odd positions
        // the bottom row of each column. For example, position 4 is the top cell of the third
        // column.
        override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
            val pos = parent?.getChildAdapterPosition(view)
            var left: Int? = null
            var top: Int? = null
            var right: Int? = null
            var  bottom: Int? = null

            // Branches are tried in order, so with 2 or 3 items positions 0 and 1 take the
            // first-column branches even when they also match the last-column values. A null pos
            // falls to else and is spaced as a bottom-row cell.
            when(pos) {
                0 -> {
                    left = ResourceUtils.getDimensionPixelSize(R.dimen.padding_side) - ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_4)
                    top = ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_4)
                    right = ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2)
                    bottom = ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2)
                }
                1 -> {
                    left = ResourceUtils.getDimensionPixelSize(R.dimen.padding_side) - ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_4)
                    top = ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2)
                    right = ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2)
                    bottom = ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_4)
                }
                // Last column: with 8 items, positions 7 and 6 match here and take the side
                // padding on the right instead of the left.
                dishesRecyclerView.adapter.itemCount-1, dishesRecyclerView.adapter.itemCount-2 -> {
                    left = ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2)
                    // An odd position is a bottom-row cell: it gets the small top gap and the
                    // large bottom gap, the same as in the middle columns.
                    top = ResourceUtils.getDimensionPixelSize(if(pos!=null && pos%2==1) R.dimen.nitro_vertical_padding_2 else R.dimen.nitro_vertical_padding_4)
                    right = ResourceUtils.getDimensionPixelSize(R.dimen.padding_side) - ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_4)
                    bottom = ResourceUtils.getDimensionPixelSize(if(pos!=null && pos%2==1) R.dimen.nitro_vertical_padding_4 else R.dimen.nitro_vertical_padding_2)
                }
                else -> {
                    // Middle columns: top-row cells take the larger top gap and bottom-row cells
                    // the larger bottom gap, so the two rows sit apart by two small gaps.
                    if(pos!=null && pos%2==0) {
                        left = ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2)
                        top = ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_4)
                        right = ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2)
                        bottom = ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2)
                    } else {
                        left = ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2)
                        top = ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2)
                        right = ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2)
                        bottom = ResourceUtils.getDimensionPixelSize(R.dimen.nitro_vertical_padding_4)
                    }
                }
            }

            // outRect is nullable in this override's signature, so each side is written through a
            // safe call.
            outRect?.left = left?:0
            outRect?.top = top?:0
            outRect?.right = right?:0
            outRect?.bottom = bottom?:0
        }
    }
    /**
     * A new adapter and layout manager are made on every bind, so a recycled holder starts its
     * inner list fresh. The callbacks read here must already have been set by the secondary
     * constructor; otherwise the lateinit reads throw UninitializedPropertyAccessException.
     */
    fun bind(suggestions: Suggestions) {
        val adapter = DishesAdapter(triggerDeeplink, suggestions.dishesSuggestion?.dishList,
            getCurrentSearchId, getSearchType, saveToDb)
        dishesRecyclerView.adapter = adapter
        // canScrollVertically returns false, so the inner grid only scrolls sideways.
        dishesRecyclerView.layoutManager = object : GridLayoutManager(dishesRecyclerView.context,2 , GridLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return true
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }.apply {
            // Every cell takes exactly one of the two spans, which the parity rules in the
            // decoration depend on.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
        }
    }
    /**
     * The view is looked up anew on each access rather than cached. The itemDecorationCount check
     * stops repeated getter calls and binds from stacking the decoration again.
     */
    private val dishesRecyclerView: RecyclerView
        get() = view.findViewById<RecyclerView>(R.id.dishes_recyclerview).apply {
            if(itemDecorationCount==0)
                addItemDecoration(itemDecoration)
        }
    companion object {
        fun create(parent: ViewGroup,
                   triggerDeeplink: (String, String) -> Boolean ,
                   currentSearchId: () -> String,
                   searchType: () -> String,
                   saveToDb: (DefaultSearch) -> Unit ): NewDishesViewHolder {
            return NewDishesViewHolder(LayoutInflater.from(parent.context).inflate(
                R.layout.new_search_dishes_view, parent, false),triggerDeeplink, currentSearchId,searchType,saveToDb)
        }
    }

    /**
     * create uses only this constructor. It chains to the primary constructor, whose property
     * initializers, including itemDecoration, run first, and then it assigns the callbacks.
     */
    private constructor(view: View, triggerDeeplink: (String, String) -> Boolean,
                        currentSearchId: () -> String,
                        searchType: () -> String ,
                        saveToDb: (DefaultSearch) -> Unit) : this(view) {
        this.triggerDeeplink = triggerDeeplink
        this.getCurrentSearchId = currentSearchId
        this.getSearchType = searchType
        this.saveToDb = saveToDb
    }

    /**
     * These are set only by the secondary constructor, and bind reads them to build the inner
     * adapter.
     */
    lateinit var triggerDeeplink: (String, String) -> Boolean
    private lateinit var getCurrentSearchId: () -> String
    private lateinit var getSearchType: () -> String
    private lateinit var saveToDb: (DefaultSearch) -> Unit
}
