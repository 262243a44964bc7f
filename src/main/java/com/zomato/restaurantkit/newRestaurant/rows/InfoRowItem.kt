/*
 * Mutable info row; its type property is exposed to Java as getRowType so it does not clash with
 * getType, which returns 148.
 */
package com.zomato.restaurantkit.newRestaurant.rows

import com.zomato.restaurantkit.newRestaurant.data.EmptyItem

class InfoRowItem : EmptyItem {
    var title: String? = null
    var value: String? = null
    var subtitle: String? = null
    var icon = 0
    @get:JvmName("getRowType")
    var type = InfoRowType.TEXT

    override fun getType() = 148

    enum class InfoRowType {
        TEXT,
        WEBSITE
    }
}
