package com.zomato.commons.logging.jumbo;

import com.zomato.commons.network.retrofit.RetrofitHelper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The tracking sink. Each event is queued and the queue is posted to the tracking endpoint in
 * batches; events that fail to go stay queued and go with the next event's send.
 */
public final class JumboTracker {
    private static final List<JumboEvent> pending = new ArrayList<>();
    private static boolean sending;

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
        RetrofitHelper.createService(JumboApi.class).send(batch).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                finish(batch, response.isSuccessful());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                finish(batch, false);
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
