/*
 * Fans the search box's callbacks out to a list of listeners. Each listener is added at most once,
 * and dispatch follows registration order.
 */
package com.application.zomato.search.v2

import android.text.Editable
import android.view.KeyEvent
import android.widget.TextView
import com.zomato.ui.android.nitroSearch.NitroSearchListener
import com.zomato.ui.android.nitroSearch.SearchEditTextCallback

/** Hands each event of the search box on to every registered listener. */
class SearchEditTextHandler : SearchEditTextCallback {

    private val listeners = ArrayList<NitroSearchListener>()

    override fun registerListener(listener: NitroSearchListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun unregisterListener(listener: NitroSearchListener) {
        // Removing a listener that was never registered does nothing.
        listeners.remove(listener)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Iterating over a copy lets a listener register or unregister during dispatch without
        // breaking the loop; the change takes effect from the next event.
        ArrayList(listeners).forEach { it.beforeTextChanged(s, start, count, after) }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        ArrayList(listeners).forEach { it.onTextChanged(s, start, before, count) }
    }

    override fun afterTextChanged(s: Editable?) {
        ArrayList(listeners).forEach { it.afterTextChanged(s) }
    }

    /** Handled when any listener handles it. */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        // The call comes before the ||, so every listener still runs after one has returned true;
        // for true then false the result is true.
        ArrayList(listeners).forEach { handled = it.onEditorAction(v, actionId, event) || handled }
        return handled
    }

    override fun onCrossClicked() {
        ArrayList(listeners).forEach { it.onCrossClicked() }
    }

    override fun onSearchStateChanged(isActive: Boolean) {
        ArrayList(listeners).forEach { it.onSearchStateChanged(isActive) }
    }
}
