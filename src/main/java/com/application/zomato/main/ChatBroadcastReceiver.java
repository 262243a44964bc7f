/*
 * Delivers the chat's unread message count to a callback. The constructor registers the receiver
 * with LocalBroadcastManager for ACTION_UNREAD_COUNT and observes the owner's lifecycle, so the
 * registration lasts until ON_DESTROY unregisters it.
 */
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
 * Hears the chat's local broadcast of the unread message count for as long as the given owner
 * lives, and hands each count to its callback.
 */
public class ChatBroadcastReceiver extends BroadcastReceiver implements LifecycleObserver {

    public static final String ACTION_UNREAD_COUNT = "chat-unread-count-local-broadcast";
    public static final String EXTRA_UNREAD_COUNT = "unread_count";

    public interface ChatCallback {
        void updateChatIcon(int unreadCount);
    }

    private final LocalBroadcastManager manager;
    private final ChatCallback callback;

    public ChatBroadcastReceiver(Context context, LifecycleOwner owner, ChatCallback callback) {
        this.callback = callback;
        manager = LocalBroadcastManager.getInstance(context);
        // Registration happens at construction, before the owner is observed, so broadcasts sent
        // from then on are received even if the owner has not started.
        manager.registerReceiver(this, new IntentFilter(ACTION_UNREAD_COUNT));
        owner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unregister() {
        manager.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the extra gives 0, so the icon is updated as having no unread
        // messages.
        callback.updateChatIcon(intent.getIntExtra(EXTRA_UNREAD_COUNT, 0));
    }
}
