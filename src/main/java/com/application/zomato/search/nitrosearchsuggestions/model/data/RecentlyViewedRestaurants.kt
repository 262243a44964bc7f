/*
 * Records restaurants as JSON objects in one preference string and reads them back as Restaurant2
 * through Gson. add rewrites the whole array each time, with the newest entry first. get parses
 * the same array.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data

import com.application.zomato.data.Restaurant2
import com.application.zomato.prefs.AppPreferences
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The restaurants whose page was opened lately, newest first and each once, kept in the app's
 * preferences as the JSON that Restaurant2 reads.
 */
object RecentlyViewedRestaurants {
    private const val KEY = "recently_viewed_restaurants"
    /**
     * The list is capped at this many entries.
     */
    private const val MAX = 5

    @JvmStatic
    fun add(id: Int, name: String?, localityVerbose: String?) {
        // The new entry goes first, so the list stays newest first.
        val restaurants = JsonArray()
        restaurants.add(JsonObject().apply {
            addProperty("id", id)
            addProperty("name", name)
            addProperty("locality_verbose", localityVerbose)
        })
        // Drops any older entry with the same id, then keeps up to 4 more. For example, stored [3,
        // 7, 9, 2, 5] plus 7 gives [7, 3, 9, 2, 5]. Every stored entry needs an int "id".
        stored().filter { it.asJsonObject["id"].asInt != id }.take(MAX - 1).forEach { restaurants.add(it) }
        AppPreferences.putString(KEY, restaurants.toString())
    }

    @JvmStatic
    fun get(): List<Restaurant2> = Gson().fromJson(stored(), Array<Restaurant2>::class.java).toList()

    /**
     * Nothing stored yet reads as "[]", so get returns an empty list.
     */
    private fun stored(): JsonArray = JsonParser.parseString(AppPreferences.getString(KEY, "[]")).asJsonArray
}
