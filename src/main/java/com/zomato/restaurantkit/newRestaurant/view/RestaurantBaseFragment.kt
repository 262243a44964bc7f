/*
 * onCreateView builds the list from the filters argument, turning each menu group into one
 * MenuSectionItem in a MenuThumbAdapter that reports picks back to this fragment. When a thumbnail
 * is picked, onSelectionChanged tracks the picked name and position first, then passes
 * galleryBundle's result to openGallery; subclasses supply the opening and the tracking. The
 * fragment's arguments must be set before the view or the restaurant property is used.
 */
package com.zomato.restaurantkit.newRestaurant.view

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zomato.restaurantkit.R
import com.zomato.restaurantkit.newRestaurant.adapter.MenuThumbAdapter
import com.zomato.restaurantkit.newRestaurant.data.EmptyItem
import com.zomato.restaurantkit.newRestaurant.data.MenuSectionItem
import com.zomato.restaurantkit.newRestaurant.models.FilterCriteria
import com.zomato.restaurantkit.newRestaurant.models.Restaurant2

/**
 * A tab of the restaurant page that shows the restaurant's menus, one row of thumbnails per menu
 * group. Its arguments hold the restaurant (KEY_RESTAURANT) and the menus (KEY_FILTERS). A tap on
 * a menu is tracked and opens the gallery at that menu.
 */
abstract class RestaurantBaseFragment : Fragment(), MenuThumbAdapter.ItemSelectionListener {

    /**
     * Read from the arguments on every access; throws when arguments are null or hold no
     * Restaurant2 under KEY_RESTAURANT.
     */
    val restaurant: Restaurant2
        get() = arguments!!.getSerializable(KEY_RESTAURANT) as Restaurant2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.restaurant_recycler, container, false)
        val recyclerView = binding.root.findViewById<View>(R.id.restaurantRecyclerView) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = MenuThumbAdapter(this)
        // A missing filters argument gives an empty list rather than a crash, through the safe
        // call here and orEmpty in menuItems.
        adapter.setData(menuItems(arguments?.getSerializable(KEY_FILTERS) as FilterCriteria?))
        recyclerView.adapter = adapter
        return binding.root
    }

    /**
     * Per group, the labels come from type names and the ids from type ids, and the group id is
     * repeated once per type so the arrays line up by index; null names or ids become empty
     * strings. A group with 3 types gives 3 labels, 3 ids and its own id 3 times.
     */
    private fun menuItems(filters: FilterCriteria?): List<EmptyItem> = filters?.menuGroups.orEmpty().map { group ->
        MenuSectionItem(group.name, group.menuTypes.map { it.name ?: "" },
            group.menuTypes.map { it.id ?: "" }.toTypedArray(), Array(group.menuTypes.size) { group.id ?: "" }, false)
    }

    /**
     * pos must be a valid index into typeNames; the whole arrays go to the gallery with pos as the
     * one to open at.
     */
    override fun onSelectionChanged(typeNames: Array<String>, pos: Int, typeNamesV2: Array<String>) {
        trackMenuItem(typeNames[pos], pos)
        openGallery(galleryBundle(typeNames, pos, typeNamesV2))
    }

    abstract fun openGallery(bundle: Bundle)

    abstract fun trackButtonTap(subButton: String, buttonName: String)

    abstract fun trackMenuItem(action: String, position: Int)

    companion object {
        const val KEY_RESTAURANT = "Restaurant"
        const val KEY_FILTERS = "filters"
        const val KEY_NAMES = "names"
        const val KEY_POSITION = "position"
        const val KEY_LABELS = "labels"

        /** What the gallery shows: the names, the one to open at, and their labels. */
        @JvmStatic
        fun galleryBundle(names: Array<String>, position: Int, labels: Array<String>): Bundle {
            val bundle = Bundle()
            bundle.putStringArray(KEY_NAMES, names)
            bundle.putInt(KEY_POSITION, position)
            bundle.putStringArray(KEY_LABELS, labels)
            return bundle
        }
    }
}
