/*
 * Makes a BottomSheetDialog open fully expanded: when it is shown, the behavior of its
 * design_bottom_sheet frame is set to STATE_EXPANDED.
 */
package com.application.zomato.red.planpage.view

import android.content.DialogInterface
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.widget.FrameLayout

import com.library.zomato.ordering.R

/**
 * Holds no state, so one instance can serve as the show listener for any number of dialogs.
 */
object BottomSheetExpander : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
