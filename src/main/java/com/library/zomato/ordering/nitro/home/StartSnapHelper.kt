package com.library.zomato.ordering.nitro.home

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.view.View

/** Snaps a horizontal list so that an item's start lines up with the list's start. */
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
        if (layoutManager !is LinearLayoutManager || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager)
        }
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
            return null
        }
        val child = layoutManager.findViewByPosition(first) ?: return null
        val helper = OrientationHelper.createHorizontalHelper(layoutManager)
        // The first item snaps back into view when at least half of it shows, else the next one snaps.
        return if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(child) > 0)
            child
        else
            layoutManager.findViewByPosition(first + 1)
    }
}
