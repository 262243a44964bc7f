package com.zomato.ui.android.nitroSearch

import android.text.TextWatcher
import android.widget.TextView

/** Listens to a search box: its text, its keyboard action, its cross and whether it is active. */
interface NitroSearchListener : TextWatcher, TextView.OnEditorActionListener {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    fun onCrossClicked()

    fun onSearchStateChanged(isActive: Boolean)
}
