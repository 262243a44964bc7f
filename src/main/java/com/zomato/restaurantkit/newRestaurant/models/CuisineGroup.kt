/*
 * Gson model of a cuisine group holding an id, a name and its menu_types list. The list defaults
 * to an empty list when the key is absent.
 */
package com.zomato.restaurantkit.newRestaurant.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CuisineGroup : Serializable {
    @SerializedName("id") val id: String? = null
    @SerializedName("name") val name: String? = null
    @SerializedName("menu_types") val menuTypes: List<com.zomato.zdatakit.restaurantModals.MenuTypeEntry> = emptyList()
}
