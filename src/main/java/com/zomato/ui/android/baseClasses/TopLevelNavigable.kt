package com.zomato.ui.android.baseClasses

/**
 * A page that can go back to its top; returns true when it does.
 */
interface TopLevelNavigable {
    fun goToTopLevel(): Boolean
}
