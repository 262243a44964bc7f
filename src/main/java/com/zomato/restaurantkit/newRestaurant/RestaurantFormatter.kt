package com.zomato.restaurantkit.newRestaurant

/**
 * Texts built from a restaurant's cuisines and establishment types.
 */
object RestaurantFormatter {

    /**
     * "Cafe - Italian, Pizza": the first establishment type before the cuisines, when there is one.
     */
    @JvmStatic
    fun formatCuisines(cuisines: String?, establishments: List<String>?): String {
        val establishment = establishments?.firstOrNull { it.isNotEmpty() }
        return when {
            establishment == null -> cuisines ?: ""
            cuisines.isNullOrEmpty() -> establishment
            else -> "$establishment - $cuisines"
        }
    }

    /**
     * All types joined with ", ", or only the first one when short.
     */
    @JvmStatic
    fun formatEstablishments(establishments: List<String>?, short: Boolean): String {
        val types = establishments?.filter { it.isNotEmpty() } ?: return ""
        return if (short) types.firstOrNull() ?: "" else types.joinToString(", ")
    }
}
