package com.library.zomato.ordering.utils;

import android.content.Context;
import android.text.TextUtils;

import com.apsalar.sdk.Apsalar;
import com.library.zomato.ordering.common.OrderSDK;

public class ZUtil {

    /** Starts the attribution session; a deferred deep link goes to the handler registered before. */
    public static void initializeApsalar(Context context) {
        Apsalar.startSession(context);
    }

    /** Ordering without a signed-in user needs a guest token; one is required until it is held. */
    public static boolean isGuestLoginRequired() {
        return TextUtils.isEmpty(OrderSDK.getInstance().getGuestAccessToken());
    }
}
