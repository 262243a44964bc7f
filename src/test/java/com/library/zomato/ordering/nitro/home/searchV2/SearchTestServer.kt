/*
 * Serves the search API from a MockWebServer and builds the search repository over an in-memory
 * Room database. start must be called before db or repository is touched. It installs the
 * dispatcher, starts the server, sets RetrofitHelper's base URL to it, and only then builds the
 * database and repository. Every request is recorded, and paths and jumboBodies filter what was
 * recorded. search and defaults can be replaced mid-test to change later answers. The companion
 * holds the canned JSON answers and the helpers that run the Robolectric main looper until
 * asynchronous work lands.
 */
package com.library.zomato.ordering.nitro.home.searchV2

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Room
import com.library.zomato.ordering.nitro.home.searchV2.db.SearchDb
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.Collections
import java.util.concurrent.Executors

/** The search API on a local server, and the search repository over a real database. */
class SearchTestServer {
    val server = MockWebServer()
    /**
     * A synchronized list because the server's thread adds while the test thread reads; the
     * readers below also hold its lock while iterating over it.
     */
    val requests: MutableList<RecordedRequest> = Collections.synchronizedList(mutableListOf())
    /**
     * Volatile because tests replace these on the test thread while the dispatcher reads them on
     * the server's thread. search receives the request, so its answer may depend on it.
     */
    @Volatile var search: (RecordedRequest) -> MockResponse = { MockResponse().setBody(SEARCH_JSON) }
    /**
     * One MockResponse object returned for every pre-search request.
     */
    @Volatile var defaults: MockResponse = MockResponse().setBody(POPULAR_JSON)
    /**
     * Both are set only by start; reading either before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var db: SearchDb
    lateinit var repository: DbSearchResultRepository

    fun start(): SearchTestServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Recorded before routing, so requests that get an empty answer, such as tracking
                // sends, are counted too.
                requests.add(request)
                val path = request.path
                return when {
                    // The pre-search path is matched as a prefix and the suggestions path
                    // anywhere, because the path includes its query string.
                    path.startsWith("/order/pre_search_results") -> defaults
                    path.contains("/suggestions_v2.json") -> search(request)
                    else -> MockResponse()
                }
            }
        }
        server.start()
        // server.url("/") yields the base URL with a trailing slash.
        RetrofitHelper.setBaseUrl(server.url("/").toString())
        // A new in-memory database per start, discarded when stop closes it.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SearchDb::class.java).build()
        // Built only after the base URL and database are in place; it gets a single-thread
        // executor of its own.
        repository = DbSearchResultRepository(db, SearchApi.create(), Executors.newSingleThreadExecutor(), 10, arrayListOf(), "")
        return this
    }

    /**
     * Lets tracking sends still under way get their answers first: their callbacks run on the main
     * looper, which the next test starts afresh.
     */
    fun stop() {
        // Always waits the full 500 ms, idling the looper every 20 ms, because no condition marks
        // the end of those sends.
        val end = System.currentTimeMillis() + 500
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // The database and server are closed only after the looper has run, so callbacks in that
        // window find them open.
        db.close()
        server.shutdown()
    }

    /**
     * Paths include the query string, so part can match a parameter such as q=burger.
     */
    fun paths(part: String) = synchronized(requests) { requests.map { it.path }.filter { it.contains(part) } }

    /**
     * Each body buffer is cloned before reading, so reading leaves the recorded body intact and a
     * second call returns the same text.
     */
    fun jumboBodies() = synchronized(requests) { requests.filter { it.path.startsWith("/jumbo") }.map { it.body.clone().readUtf8() } }

    companion object {
        /**
         * Four sections: restaurants with two rows and a footer, cuisines with one row, and two
         * dish sections, the second without a title. The adapter tests expect this to page into
         * eight rows.
         */
        const val SEARCH_JSON = """{"results":[
            {"type":"restaurant","title":"Restaurants","data":[
                {"name":"Pizza Place","data":{"restaurant":{"id":12,"name":"Pizza Place","cuisines":"Pizza"}}},
                {"name":"Pizza Hub","data":{"restaurant":{"id":34,"name":"Pizza Hub","cuisines":"Pizza, Pasta"}}}],
             "footer":{"text":"See 5 more restaurants","more_count":5}},
            {"type":"cuisine","title":"Cuisines","data":[
                {"name":"Pizza","link":"exampleapp://cuisine/82","data":{"cuisine_id":82,"cuisine_count":"120 places"}}]},
            {"type":"o2_dish","title":"Dishes","data":[{"name":"Margherita","link":"exampleapp://dish/1"}]},
            {"type":"o2_dish","data":[{"name":"Farmhouse","link":"exampleapp://dish/2"}]}]}"""

        /**
         * A further page with one more restaurant, id 56, and a cuisine whose data is empty.
         */
        const val MORE_JSON = """{"results":[
            {"type":"restaurant","data":[{"name":"Pizza Corner","data":{"restaurant":{"id":56,"name":"Pizza Corner"}}}]},
            {"type":"cuisine","data":[{"name":"Pasta","link":"exampleapp://cuisine/9","data":{}}]}]}"""

        /**
         * An empty recent section and a popular section with one dish, which show as two rows: the
         * popular header and the dish.
         */
        const val POPULAR_JSON = """{"results":[
            {"type":"RECENT_SEARCHES","title":{"text":"Recent searches","color":"#1c1c1c"},"icon":{"text":"e8b5","color":"#ff0000"},"data":[]},
            {"type":"POPULAR_SEARCHES","title":{"text":"Popular searches","color":"#1c1c1c"},"icon":{"text":"e8b6","color":"#00ff00"},"data":[
                {"entity_type":"DISH","entity_id":"7","title":{"text":"Biryani","color":"#1c1c1c"},"tag":{"text":"Dish","color":"#999999"},"deeplink":"exampleapp://dish/7"}]}]}"""

        /** Runs the main looper until the condition holds (10 s at most). */
        fun waitFor(condition: () -> Boolean) {
            // Deadline of 10 s; fail throws an AssertionError that ends the test.
            val end = System.currentTimeMillis() + 10_000
            while (!condition()) {
                if (System.currentTimeMillis() > end) fail("timed out")
                ShadowLooper.idleMainLooper()
                // Sleeping between idles gives background threads time to post their results to
                // the looper.
                Thread.sleep(10)
            }
        }

        /**
         * Observing forever with a no-op observer makes the LiveData active, so a paged list
         * starts loading with no lifecycle owner; this helper never removes the observer.
         */
        fun <T> LiveData<T>.observed(): LiveData<T> = apply { observeForever { } }
    }
}
