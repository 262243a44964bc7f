package com.library.zomato.ordering.crystal.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/** A map container that tells its listener when the user drags on it. */
open class MapTouchWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {

    var onDragListener: OnDragListener? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_MOVE) onDragListener?.onDrag()
        return super.dispatchTouchEvent(ev)
    }

    interface OnDragListener {
        fun onDrag()
    }
}
