package com.application.zomato.tabbed.home

import android.content.Context

/**
 * A screen that runs an action with its own context.
 */
interface ContextActionRunner {
    fun runWithContext(action: (Context) -> Unit)
}
