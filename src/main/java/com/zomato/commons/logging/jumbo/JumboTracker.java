package com.zomato.commons.logging.jumbo;

import com.zomato.commons.network.retrofit.RetrofitHelper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import retrofit2.Call;

/**
 * The tracking sink. Each event is queued and the queue is posted to the tracking endpoint in
 * batches; events that fail to go stay queued and go with the next event's send.
 */
public final class JumboTracker {
    private static final List<JumboEvent> pending = new ArrayList<>();
    private static boolean sending;
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "jumbo");
            thread.setDaemon(true);
            return thread;
        }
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
        // Sent on the tracker's own thread, so the queue's state never waits on the main looper.
        final Call<Void> call = RetrofitHelper.createService(JumboApi.class).send(batch);
        SENDER.execute(new Runnable() {
            @Override
            public void run() {
                boolean sent;
                try {
                    sent = call.execute().isSuccessful();
                } catch (Exception e) {
                    sent = false;
                }
                finish(batch, sent);
            }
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
