package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase Cloud Messaging's service (firebase-messaging isn't served in a version built
 * on the support library). The push intent the service is started with, a received message or a new
 * token, is handed to onMessageReceived or onNewToken on a worker thread, as the real service does;
 * the service stops itself when its intents are handled.
 */
public class FirebaseMessagingService extends Service {

    /** A push message, the action the app's service declares; its extras are the message's fields. */
    private static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";
    /** A new push token, in the extra "token". */
    private static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public final int onStartCommand(final Intent intent, int flags, final int startId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (intent != null && ACTION_MESSAGE.equals(intent.getAction()) && intent.getExtras() != null) {
                    onMessageReceived(new RemoteMessage(intent.getExtras()));
                } else if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
                    onNewToken(intent.getStringExtra("token"));
                }
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
