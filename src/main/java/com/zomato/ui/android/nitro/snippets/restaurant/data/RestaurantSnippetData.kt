package com.zomato.ui.android.nitro.snippets.restaurant.data

/**
 * A restaurant as a post header shows it.
 */
class RestaurantSnippetData(val id: Int, val name: String?)
