/*
 * Runs the search boundary callback on its own for the query "pizza". It uses a direct executor
 * and a handler that records each response, query and error it receives, and every published
 * network state is collected. The tests check that repeated zero-item calls share one request,
 * that a failure is passed on with its message, and that a cancelled callback passes nothing on.
 */
package com.library.zomato.ordering.nitro.home.searchV2

import com.library.zomato.ordering.nitro.home.HomeDataManager
import com.library.zomato.ordering.nitro.home.searchV2.SearchTestServer.Companion.waitFor
import com.library.zomato.ordering.nitro.home.searchV2.data.SearchResponse
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SearchResultBoundaryCallbackTest {
    private val api = SearchTestServer()
    /**
     * The test thread polls these lists while they are being filled, so copy-on-write lists are
     * used.
     */
    private val handled = CopyOnWriteArrayList<Triple<SearchResponse?, String, String?>>()
    private val states = CopyOnWriteArrayList<NetworkState?>()
    private lateinit var callback: SearchResultBoundaryCallback

    @Before
    fun setUp() {
        api.start()
        // The executor runs each task on the calling thread; page size 10, delivery order type and
        // search id "sid".
        callback = SearchResultBoundaryCallback("pizza", SearchApi.create(), { response, query, error ->
            handled.add(Triple(response, query, error))
        }, Executor { it.run() }, 10, HomeDataManager.OrderType.DELIVERY, "sid")
        callback.networkState.observeForever { states.add(it) }
    }

    @After
    fun tearDown() {
        api.stop()
    }

    @Test
    fun zeroItemCallsShareOneRequestAndTheResponseIsHandedOn() {
        // The 300 ms body delay keeps the first request in flight while the second call is made.
        api.search = { MockResponse().setBody(SearchTestServer.SEARCH_JSON).setBodyDelay(300, TimeUnit.MILLISECONDS) }
        callback.onZeroItemsLoaded()
        callback.onZeroItemsLoaded()
        waitFor { states.isNotEmpty() }
        assertEquals(NetworkState.LOADING, states.last())
        waitFor { handled.isNotEmpty() && states.last() == NetworkState.LOADED }
        // One request and one handled response show that the second call joined the first.
        assertEquals(1, api.paths("suggestions_v2").size)
        assertEquals(1, handled.size)
        assertEquals("pizza", handled[0].second)
        assertEquals(4, handled[0].first!!.results!!.size)
        assertNull(handled[0].third)
    }

    @Test
    fun aFailureIsHandedOnWithItsMessageAndEndsLoaded() {
        api.search = { MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) }
        callback.onZeroItemsLoaded()
        waitFor { handled.isNotEmpty() && states.last() == NetworkState.LOADED }
        assertNull(handled[0].first)
        assertNotNull(handled[0].third)
    }

    @Test
    fun aCancelledCallbackDropsTheResponse() {
        api.search = { MockResponse().setBody(SearchTestServer.SEARCH_JSON).setBodyDelay(300, TimeUnit.MILLISECONDS) }
        callback.onZeroItemsLoaded()
        // Set while the delayed body is still pending; afterwards the handler must not run and the
        // state should stay LOADING.
        callback.cancelled = true
        waitFor { api.paths("suggestions_v2").isNotEmpty() }
        // Waits well past the 300 ms body delay, so any response would have been handled by now.
        Thread.sleep(600)
        waitFor { states.isNotEmpty() }
        assertEquals(0, handled.size)
        assertEquals(NetworkState.LOADING, states.last())
    }
}
