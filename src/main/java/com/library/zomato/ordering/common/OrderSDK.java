package com.library.zomato.ordering.common;

import android.content.Context;

/**
 * The ordering library's entry point: it keeps the application context and the guest access
 * token that ordering uses when no user is signed in.
 */
public class OrderSDK {

    private static OrderSDK instance;
    private Context mainApplicationContext;
    private String guestAccessToken;

    public static synchronized OrderSDK getInstance() {
        if (instance == null) {
            instance = new OrderSDK();
        }
        return instance;
    }

    public static void init(Context context) {
        getInstance().mainApplicationContext = context.getApplicationContext();
    }

    public Context getMainApplicationContext() {
        return mainApplicationContext;
    }

    public void setGuestAccessTokenInApplication(String accessToken) {
        guestAccessToken = accessToken;
    }

    public String getGuestAccessToken() {
        return guestAccessToken;
    }
}
