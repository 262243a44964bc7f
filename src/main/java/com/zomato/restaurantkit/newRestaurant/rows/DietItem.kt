package com.zomato.restaurantkit.newRestaurant.rows

/**
 * One cell of the diet grid: a name with its icon and colour resource, or a tag with its text.
 */
class DietItem @JvmOverloads constructor(
    val name: String? = null,
    val description: String? = null,
    val icon: String? = null,
    val color: Int = 0
) {
    constructor(name: String?, icon: String?, color: Int) : this(name, null, icon, color)
}
