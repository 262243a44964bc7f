/*
 * Hides the soft keyboard and clears focus on the first scroll, then unregisters itself, so it
 * acts once each time it is attached.
 */
package com.application.zomato.red.planpage.view

import android.app.Activity
import android.support.v7.widget.RecyclerView

import com.zomato.commons.helpers.KeyboardUtils

class HideKeyboardScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        (recyclerView?.context as? Activity)?.let {
            KeyboardUtils.hideKeyboard(it)
            it.currentFocus?.clearFocus()
        }
        recyclerView?.removeOnScrollListener(this)
    }

}
