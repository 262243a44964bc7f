package com.zomato.ui.android.helpers

import com.library.zomato.ordering.R

/**
 * The app's colour themes, each with its style.
 */
enum class ThemeType(val styleRes: Int) {
    RED(R.style.ThemeRed)
}
