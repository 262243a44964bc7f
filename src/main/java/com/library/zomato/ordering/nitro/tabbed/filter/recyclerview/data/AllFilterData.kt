package com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data

/**
 * One filter category of the filter dialog: its name, the options it offers and the options chosen.
 */
class AllFilterData(val categoryName: String, val options: List<String>) {
    val selected: MutableList<String> = ArrayList()
}
