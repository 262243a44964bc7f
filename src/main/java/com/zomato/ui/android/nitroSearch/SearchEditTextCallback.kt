package com.zomato.ui.android.nitroSearch

/** What a search box reports to; it hands each event on to the listeners registered with it. */
interface SearchEditTextCallback : NitroSearchListener {

    fun registerListener(listener: NitroSearchListener)

    fun unregisterListener(listener: NitroSearchListener)
}
