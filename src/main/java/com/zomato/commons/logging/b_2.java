package com.zomato.commons.logging;

import android.util.Log;

/** Debug log lines, by tag. */
public final class b_2 {

    private b_2() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
