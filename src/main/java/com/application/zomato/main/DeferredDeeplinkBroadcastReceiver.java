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

/**
 * Hears the local broadcast of a deferred deep link (sent by Splash when one arrives) for as long
 * as the given owner lives, and tells its listener.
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
