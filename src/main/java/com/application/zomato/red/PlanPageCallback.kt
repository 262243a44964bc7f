package com.application.zomato.red

/**
 * Work that the plan page holds until it is destroyed.
 */
interface PlanPageCallback {
    fun release()
}
