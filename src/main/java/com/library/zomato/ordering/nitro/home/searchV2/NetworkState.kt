/*
 * Pairs a request Status with an optional message; LOADED and LOADING are shared instances, while
 * error() attaches text.
 */
package com.library.zomato.ordering.nitro.home.searchV2

data class NetworkState(
    val status: Status,
    val msg: String? = null
) {
    companion object {
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)
        fun error(msg: String?) = NetworkState(Status.FAILED, msg)
    }
}
