package com.library.zomato.ordering.nitro.home.searchV2

import android.arch.lifecycle.LiveData
import android.arch.paging.PagedList

/**
 * What a search hands to its screen: the paged rows, the state of the network fetch behind them,
 * the state of a manual "load more", and the calls that start a load more or retry a failed fetch.
 */
data class Listing<T>(
    val pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<NetworkState>,
    val manualLoadState: LiveData<NetworkState>,
    val refresh: () -> Unit,
    val retry: () -> Unit
)
