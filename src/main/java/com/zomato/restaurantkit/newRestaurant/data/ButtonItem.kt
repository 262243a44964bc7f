package com.zomato.restaurantkit.newRestaurant.data

/**
 * A button row that closes a section; the footer view model hands its type to the listener.
 */
class ButtonItem @JvmOverloads constructor(
    val title: String?,
    val buttonType: ButtonType,
    val isSmall: Boolean = false,
    val isBold: Boolean = false,
    val isCentered: Boolean = false
) : EmptyItem {
    var showTopDivider = false
    var showBottomDivider = false
    var showArrow = false

    override fun getType() = 110
}
