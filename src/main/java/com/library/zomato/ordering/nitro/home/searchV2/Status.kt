package com.library.zomato.ordering.nitro.home.searchV2

/**
 * Status of a network request.
 */
enum class Status {
    /**
     * Mapped by NetworkState: RUNNING is LOADING, SUCCESS is LOADED.
     */
    RUNNING,
    SUCCESS,
    FAILED
}
