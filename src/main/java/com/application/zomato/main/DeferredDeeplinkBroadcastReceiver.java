package com.application.zomato.main;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Hears the local broadcast of a deferred deep link (sent by Splash when one arrives) for as long
 * as the given activity lives, and tells its listener.
 */
public class DeferredDeeplinkBroadcastReceiver extends BroadcastReceiver {

    public interface DeeplinkListener {
        void onDeeplinkReceived();
    }

    private final DeeplinkListener listener;

    public DeferredDeeplinkBroadcastReceiver(Context context, final Activity activity, DeeplinkListener listener) {
        this.listener = listener;
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.registerReceiver(this, new IntentFilter("deferred-deeplink-local-broadcast"));
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) {
                    manager.unregisterReceiver(DeferredDeeplinkBroadcastReceiver.this);
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onDeeplinkReceived();
    }
}
