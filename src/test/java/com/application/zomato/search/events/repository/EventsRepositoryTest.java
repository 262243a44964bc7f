/*
 * Checks that EventsRepository fetches pages of events through Retrofit from a MockWebServer and
 * keeps the paged result and the status that callers read. setUp points RetrofitHelper at the
 * server and fixes the city, entity and coordinates in LocationKit, which the repository sends as
 * query parameters. Each test enqueues its responses in the order the requests will be made.
 * reload starts at offset 0, loadMore asks for the next offset and appends its items, and settle()
 * drives the main looper until the status leaves LOADING.
 */
package com.application.zomato.search.events.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.application.zomato.search.events.model.DateSelection;
import com.application.zomato.search.events.model.EventsRequest;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.City;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.zomato.commons.network.Resource;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class EventsRepositoryTest {

    private final MockWebServer server = new MockWebServer();
    private EventsRepository repository;

    @Before
    public void setUp() throws Exception {
        server.start();
        RetrofitHelper.setBaseUrl(server.url("/").toString());
        LocationKit.Companion.getInstance().updateZomatoLocation(
                new ZomatoLocation(51, "subzone", "Connaught Place", new City(1, "Delhi", false)), null);
        LocationKit.setLat(28.63);
        LocationKit.setLon(77.22);
        // The date selection has a start and no end; the request sends the start in seconds as
        // both start_date and end_date, so 1700000000000 ms becomes 1700000000.
        repository = new EventsRepository().withRequest(new EventsRequest("ctl-7"))
                .withDateSelection(new DateSelection(new Date(1700000000000L), null));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds a success body with response_code 1 whose items carry only ids, joined by commas.
     */
    private static MockResponse page(String... ids) {
        StringBuilder items = new StringBuilder();
        for (String id : ids) {
            items.append(items.length() == 0 ? "" : ",").append("{\"id\":\"").append(id).append("\"}");
        }
        return new MockResponse().setBody("{\"events\":{\"response_code\":1,\"items\":[" + items + "]}}");
    }

    /** Runs the main looper until the fetch under way has ended. */
    private void settle() throws InterruptedException {
        ShadowLooper.idleMainLooper();
        // Polls for at most about five seconds, 250 rounds of 20 ms; a fetch still loading after
        // that is left for the assertions to catch.
        for (int i = 0; i < 250 && repository.getStatus() == Resource.Status.LOADING; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void reloadThenLoadMorePagesTheEvents() throws Exception {
        server.enqueue(page("e1", "e2"));
        server.enqueue(page("e3"));

        repository.reload();
        settle();
        HttpUrl first = server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl();
        assertEquals("/tabbed/event", first.encodedPath());
        assertEquals("1", first.queryParameter("city_id"));
        assertEquals("0", first.queryParameter("start"));
        // Each request asks for a page of 10 items, starting at offset 0 for a reload.
        assertEquals("10", first.queryParameter("count"));
        assertEquals("1700000000", first.queryParameter("start_date"));
        assertEquals("1700000000", first.queryParameter("end_date"));
        assertEquals("51", first.queryParameter("entity_id"));
        assertEquals("subzone", first.queryParameter("entity_type"));
        assertEquals("ctl-7", first.queryParameter("ctl_id"));
        assertEquals("28.63", first.queryParameter("presentlat"));
        assertEquals("77.22", first.queryParameter("presentlon"));
        assertTrue(Integer.parseInt(first.queryParameter("ctl_width")) > 0);
        assertTrue(Integer.parseInt(first.queryParameter("ctl_height")) > 0);
        assertEquals(Resource.Status.SUCCESS, repository.getStatus());
        assertEquals(2, repository.getResult().getItems().size());
        assertTrue(repository.isSuccessResponse());

        repository.loadMore();
        settle();
        // The next start equals the number of items already loaded: two after the first page, so
        // start=2.
        assertEquals("2", server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().queryParameter("start"));
        assertEquals(3, repository.getResult().getItems().size());
        assertEquals("e3", repository.getResult().getItems().get(2).getId());
        boolean tracked = false;
        // Loaded events are logged at INFO under the Analytics tag, starting with their id and a
        // space, so finding e3 shows the appended page was reported.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            tracked |= item.type == Log.INFO && item.msg.startsWith("e3 ");
        }
        assertTrue(tracked);
    }

    @Test
    public void failuresKeepTheLoadedEventsAndReloadStartsOver() throws Exception {
        server.enqueue(page("e1"));
        // A 500 on loadMore must set ERROR while keeping the one event already loaded; the reload
        // after it goes back to start=0 and replaces the list with the new page.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(page("e9"));
        repository.reload();
        settle();

        repository.loadMore();
        settle();
        assertEquals(Resource.Status.ERROR, repository.getStatus());
        assertEquals(1, repository.getResult().getItems().size());

        repository.reload();
        settle();
        // The two requests already served are taken first, so the third recorded request is the
        // reload's.
        server.takeRequest();
        server.takeRequest();
        assertEquals("0", server.takeRequest().getRequestUrl().queryParameter("start"));
        assertEquals("e9", repository.getResult().getItems().get(0).getId());

        // With the server shut down the request fails at the connection, and this must also end in
        // ERROR without dropping the loaded item.
        server.shutdown();
        repository.loadMore();
        settle();
        assertEquals(Resource.Status.ERROR, repository.getStatus());
        assertEquals(1, repository.getResult().getItems().size());
    }

    @Test
    public void reloadWhileAPageIsLoadingStartsOver() throws Exception {
        server.enqueue(page("e1", "e2"));
        // The second page's body is delayed 300 ms, so it is still in flight when reload is
        // called; only the reload's page may remain afterwards, and the late e3 must not be
        // appended.
        server.enqueue(page("e3").setBodyDelay(300, TimeUnit.MILLISECONDS));
        server.enqueue(page("e9"));
        repository.reload();
        settle();

        repository.loadMore();
        // Taking both requests waits until the loadMore request has reached the server before
        // reload is called.
        server.takeRequest(5, TimeUnit.SECONDS);
        server.takeRequest(5, TimeUnit.SECONDS);
        repository.reload();
        settle();
        assertEquals("0", server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().queryParameter("start"));
        assertEquals(1, repository.getResult().getItems().size());
        assertEquals("e9", repository.getResult().getItems().get(0).getId());
    }

    @Test
    public void loadMoreWhileLoadingSendsNoSecondRequest() throws Exception {
        server.enqueue(page("e1").setBodyDelay(300, TimeUnit.MILLISECONDS));
        server.enqueue(page("e2"));
        repository.reload();
        // loadMore called while the first reload is still loading must send no request, so one
        // request reaches the server and the e2 page stays queued.
        repository.loadMore();
        settle();
        assertEquals(1, server.getRequestCount());
        assertEquals(1, repository.getResult().getItems().size());
    }
}
