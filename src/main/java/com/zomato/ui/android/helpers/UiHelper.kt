package com.zomato.ui.android.helpers

import android.content.Context

/**
 * Screen-wide look helpers.
 */
object UiHelper {

    /**
     * Gives the context's screen the theme's style; with no context nothing happens.
     */
    @JvmStatic
    fun applyTheme(context: Context?, themeType: ThemeType) {
        context?.setTheme(themeType.styleRes)
    }
}
