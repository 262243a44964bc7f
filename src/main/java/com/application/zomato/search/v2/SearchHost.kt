package com.application.zomato.search.v2

import com.zomato.ui.android.nitroSearch.NitroSearchListener

/** The screen that holds the search box; parts of it listen to the box through it. */
interface SearchHost {
    fun registerListener(listener: NitroSearchListener)
    fun unregisterListener(listener: NitroSearchListener)
}
