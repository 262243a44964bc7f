package com.zomato.restaurantkit.newRestaurant.data

/**
 * The restaurant's menus as thumbnails; index i of menus, menuIds and groupIds is one menu.
 */
class MenuSectionItem(
    val title: String?,
    val menus: List<String>,
    val menuIds: Array<String>,
    val groupIds: Array<String>,
    val isMerchantMode: Boolean
) : EmptyItem {
    var showTopDivider = false
    var showBottomDivider = false

    override fun getType() = 104
}
