package com.library.zomato.ordering.nitro.home

import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Snaps a horizontal list so that the item nearest its start lines up with the start.
 */
class StartSnapHelper : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val helper = OrientationHelper.createHorizontalHelper(layoutManager)
            out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (!layoutManager.canScrollHorizontally()) return null
        val helper = OrientationHelper.createHorizontalHelper(layoutManager)
        var closest: View? = null
        var distance = Int.MAX_VALUE
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i)
            val d = Math.abs(helper.getDecoratedStart(child) - helper.startAfterPadding)
            if (d < distance) {
                distance = d
                closest = child
            }
        }
        return closest
    }
}
