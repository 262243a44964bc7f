package com.application.zomato.storage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/** Tells the open screens, by a local broadcast, that a user signed in. */
public final class LoginSync {

    public static final String ACTION_LOGGED_IN = "user-logged-in";

    private LoginSync() {
    }

    public static void onUserLoggedIn(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_LOGGED_IN));
    }
}
