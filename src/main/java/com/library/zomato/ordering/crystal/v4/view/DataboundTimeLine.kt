/*
 * Inflates the status row's binding into itself and fills it from the LiveData last passed to
 * orderStatus. One observer instance moves between sources, so only one source writes to the row
 * at a time, and it is observed under the LifecycleOwner found by unwrapping the view's context.
 */
package com.library.zomato.ordering.crystal.v4.view

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.library.zomato.ordering.crystal.v4.interactions.OrderSummaryHelper
import com.library.zomato.ordering.crystal.v4.response.OrderStatusDetails
import com.library.zomato.ordering.databinding.CrystalV4TimelineItemBinding

/**
 * The order's status row, bound to the status LiveData it is given. Icon 2 (the order is done)
 * shows the tick; any other icon shows the pulsing dot.
 */
class DataboundTimeLine @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {

    val item: CrystalV4TimelineItemBinding = CrystalV4TimelineItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var status: LiveData<OrderStatusDetails>? = null
    private val observer = Observer<OrderStatusDetails> {
        item.setOrderStatus(it)
        item.executePendingBindings()
    }

    fun configure(icon: Int) {
        item.dotIcon.visibility = if (icon == 2) View.VISIBLE else View.GONE
        item.rippleLayout.visibility = if (icon == 2) View.GONE else View.VISIBLE
    }

    fun orderStatus(liveData: LiveData<OrderStatusDetails>?) {
        // Passing the same source again does nothing, so the observer is not added twice.
        if (liveData === status) return
        status?.removeObserver(observer)
        status = liveData
        // A null source pushes null into the binding at once, which clears the row. A real source
        // delivers its values while the owner is at least started.
        if (liveData == null) observer.onChanged(null) else liveData.observe(lifecycleOwner(), observer)
    }

    fun orderSummaryHelper(helper: OrderSummaryHelper?) = item.setOrderSummaryHelper(helper)

    private fun lifecycleOwner(): LifecycleOwner {
        var c = context
        // Unwraps ContextWrapper layers until it reaches an owner. A context that neither is nor
        // wraps a LifecycleOwner fails the cast.
        while (c !is LifecycleOwner) c = (c as ContextWrapper).baseContext
        return c
    }
}
