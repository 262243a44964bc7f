package com.zomato.commons.logging.jumbo;

import com.zomato.commons.network.retrofit.RetrofitHelper;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The tracking sink. Each event is queued and the queue is posted to the tracking endpoint in
 * batches; events that fail to go stay queued and go with the next event's send.
 */
public final class JumboTracker {
    private static final List<JumboEvent> pending = new ArrayList<>();
    private static boolean sending;
    private static final Executor SENDER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "JumboTracker");
        thread.setDaemon(true);
        return thread;
    });

    private JumboTracker() {
    }

    /** A tap or other user action: its name, the page, where on the page, a value and its kind. */
    public static void trackAction(String action, String page, String origin, String value, String type) {
        track(JumboEvent.builder().setEventName(action).setValue1(page).setValue2(origin)
                .setValue3(value).setValue4(type).build());
    }

    public static void trackEvent(String eventName, String value1, String value2, String value3) {
        track(JumboEvent.builder().setEventName(eventName).setValue1(value1).setValue2(value2)
                .setValue3(value3).build());
    }

    public static void trackEvent(String eventName, JSONObject data) {
        track(JumboEvent.builder().setEventName(eventName)
                .setData(data == null ? null : data.toString()).build());
    }

    public static void track(JumboEvent event) {
        synchronized (pending) {
            pending.add(event);
        }
        flush();
    }

    private static void flush() {
        final List<JumboEvent> batch;
        synchronized (pending) {
            if (sending || pending.isEmpty()) {
                return;
            }
            sending = true;
            batch = new ArrayList<>(pending);
        }
        // Sent on the tracker's own thread, so that the batch's end never waits on the main looper.
        SENDER.execute(() -> {
            boolean sent;
            try {
                sent = RetrofitHelper.createService(JumboApi.class).send(batch).execute().isSuccessful();
            } catch (IOException | RuntimeException e) {
                sent = false;
            }
            finish(batch, sent);
        });
    }

    private static void finish(List<JumboEvent> batch, boolean sent) {
        synchronized (pending) {
            if (sent) {
                pending.removeAll(batch);
            }
            sending = false;
        }
        if (sent) {
            flush();
        }
    }
}
