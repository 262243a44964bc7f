/*
 * Keeps one locator, and with it one CrystalRepository, per application context. Callers pass any
 * Context, and only its application context is kept.
 */
package com.library.zomato.ordering.crystal.v4

import android.content.Context
import com.library.zomato.ordering.crystal.v4.repository.CrystalRepository

/** Hands out the one order-tracking repository of the application. */
class CrystalServiceLocator private constructor(private val context: Context) {

    private val repository = CrystalRepository(context)

    fun getRepository() = repository

    companion object {
        private var locator: CrystalServiceLocator? = null

        @Synchronized
        fun instance(context: Context): CrystalServiceLocator {
            val app = context.applicationContext
            // The locator is reused only if it holds this same application context. Otherwise a
            // new one replaces it, along with a fresh repository that has no tabs, polls or seen
            // prompts.
            return locator?.takeIf { it.context === app } ?: CrystalServiceLocator(app).also { locator = it }
        }
    }
}
