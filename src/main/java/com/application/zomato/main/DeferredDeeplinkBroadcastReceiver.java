package com.application.zomato.main;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.application.zomato.prefs.AppPreferences;

/**
 * Hears the local broadcast of a deferred deep link (sent by Splash when one arrives) for as long
 * as the given owner lives, and tells its listener; a link already saved is told of on registering.
 */
public class DeferredDeeplinkBroadcastReceiver extends BroadcastReceiver implements LifecycleObserver {

    public interface DeeplinkListener {
        void onDeeplinkReceived();
    }

    private final LocalBroadcastManager manager;
    private final DeeplinkListener listener;

    public DeferredDeeplinkBroadcastReceiver(Context context, LifecycleOwner owner, DeeplinkListener listener) {
        this.listener = listener;
        manager = LocalBroadcastManager.getInstance(context);
        manager.registerReceiver(this, new IntentFilter("deferred-deeplink-local-broadcast"));
        owner.getLifecycle().addObserver(this);
        // A link saved before the owner was up (while Splash was) is told of at once.
        if (!TextUtils.isEmpty(AppPreferences.getString("DEEPLINK_URL_KEY", ""))) {
            listener.onDeeplinkReceived();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unregister() {
        manager.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onDeeplinkReceived();
    }
}
