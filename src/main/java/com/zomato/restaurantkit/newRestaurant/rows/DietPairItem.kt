/*
 * Holds two diet cells, left and right, for one grid row.
 */
package com.zomato.restaurantkit.newRestaurant.rows

class DietPairItem(val left: DietItem, val right: DietItem)
