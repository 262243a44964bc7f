/*
 * Binds a popular-cuisines row made of a title, an optional header image and a horizontal
 * RecyclerView of cuisines fed by a PopularCuisineAdapter. The companion create inflates the
 * layout and goes through the secondary constructor. That constructor stores the deeplink callback
 * and applies one padding resource, chosen by edgeToEdge, to both the title and the image. Each
 * bind builds a fresh adapter from the data, and setUp attaches it along with a new horizontal
 * layout manager. The item decoration and snap helper are added the first time the RecyclerView is
 * looked up, and a guard stops them from stacking when a recycled holder is bound again.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.HomePopularCuisinesData
import com.library.zomato.ordering.nitro.home.StartSnapHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.images.ImageLoader
import com.zomato.ui.android.mvvm.viewmodel.ViewModelBindingAdapter
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView

class PopularCuisinesViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    private val title: NitroTextView = view.findViewById<View>(R.id.title_text) as NitroTextView
    private val image: ImageView = view.findViewById<View>(R.id.image) as ImageView
    private var fromHome: Boolean = false
    /**
     * Must be set before bind, which hands it to the adapter; the primary constructor alone leaves
     * it unset, and bind would then throw UninitializedPropertyAccessException.
     */
    lateinit var triggerDeeplink: (deeplink: String, fallback: String) -> Boolean

    constructor(view: View, triggerDeeplink: (deeplink: String, fallback: String) -> Boolean, edgeToEdge: Boolean, fromHome: Boolean) : this(view) {
        this.triggerDeeplink = triggerDeeplink
        // When edgeToEdge is true this picks new_padding_size_18, otherwise nitro_side_padding;
        // the same resource then goes to both the title and the image.
        val paddingForStyle = if (edgeToEdge) {
            R.dimen.new_padding_size_18
        } else {
            R.dimen.nitro_side_padding
        }

        title.setTopPadding(paddingForStyle)
        image.setTopPadding(paddingForStyle)
        this.fromHome = fromHome
    }

    private fun View.setTopPadding(paddingRes: Int) {
        ViewModelBindingAdapter.setPaddingWrapper(this, ResourceUtils.getDimension(paddingRes))
    }

    companion object {
        fun create(parent: ViewGroup,
                   triggerDeeplink: (deeplink: String, fallback: String) -> Boolean,
                   edgeToEdge: Boolean = false, fromHome: Boolean): PopularCuisinesViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.popular_cuisines_view, parent, false)
            return PopularCuisinesViewHolder(view, triggerDeeplink, edgeToEdge, fromHome)
        }
    }

    // The first and last cuisines get the wider side padding on their outer edge
    private val itemDecoration =  object : RecyclerView.ItemDecoration() {
        // Every cuisine gets nitro_vertical_padding_8 above and below. Position 0 is tested first,
        // so when maxSize is 1 the single item takes the first-item offsets. A null position
        // matches neither case and falls through to the middle spacing. For example, maxSize 5
        // puts the end offsets on position 4, and positions 1 to 3 get nitro_vertical_padding_6 on
        // both sides.
        override fun getItemOffsets(rect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
            val position = parent?.getChildAdapterPosition(view)
            // The cast requires the PopularCuisineAdapter installed by setUp; an adapter of any
            // other type would throw here.
            val adapter = parent?.adapter as PopularCuisineAdapter
            rect?.top = ResourceUtils.resToDp(R.dimen.nitro_vertical_padding_8)
            rect?.bottom = ResourceUtils.resToDp(R.dimen.nitro_vertical_padding_8)
            if (position == 0) {
                rect?.left = ResourceUtils.resToDp(R.dimen.nitro_side_padding)
                rect?.right = ResourceUtils.resToDp(R.dimen.nitro_vertical_padding_6)
            } else if (adapter.maxSize - 1 == position){
                rect?.left = ResourceUtils.resToDp(R.dimen.nitro_vertical_padding_6)
                rect?.right = ResourceUtils.resToDp(R.dimen.padding_side)
            } else {
                rect?.left = ResourceUtils.resToDp(R.dimen.nitro_vertical_padding_6)
                rect?.right = ResourceUtils.resToDp(R.dimen.nitro_vertical_padding_6)
            }
        }
    }

    private fun getPopularCuisineRecyclerView() = view.findViewById<RecyclerView>(R.id.dishes_recyclerview).apply {
        // setUp and getLayoutManager look the RecyclerView up several times per bind, so this
        // count check keeps the decoration and snap helper from being added more than once.
        if (this.itemDecorationCount == 0) {
            addItemDecoration(itemDecoration)
            StartSnapHelper().attachToRecyclerView(this)
        }
    }

    fun bind(suggestions: HomePopularCuisinesData) {
        val adapter = PopularCuisineAdapter(triggerDeeplink, suggestions.listOfCusines,fromHome,suggestions.title)
        title.text = suggestions.title
        // When imageUrl is null or empty, no load is issued and the ImageView keeps whatever it
        // currently shows.
        if (!suggestions.imageUrl.isNullOrEmpty() && suggestions.imageUrl?.length!!>0){

            ImageLoader.loadImage(image, null, suggestions.imageUrl)
        }

        setUp(adapter)
    }

    private fun setUp(adapter: PopularCuisineAdapter) {
        getPopularCuisineRecyclerView().adapter = adapter
        val layoutManager = getLayoutManager()
        getPopularCuisineRecyclerView().layoutManager = layoutManager
    }

    private fun getLayoutManager(): LinearLayoutManager {
        // The row is horizontal and not reversed, and vertical scrolling is turned off so it only
        // scrolls sideways.
        return object : LinearLayoutManager(getPopularCuisineRecyclerView().context,RecyclerView.HORIZONTAL,false){
            override fun canScrollHorizontally(): Boolean = true
            override fun canScrollVertically(): Boolean = false
        }
    }
}
