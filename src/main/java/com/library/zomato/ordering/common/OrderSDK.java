package com.library.zomato.ordering.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.nitro.menu.OrderMenuActivity;

import com.zomato.commons.logging.jumbo.JumboTracker;
import com.zomato.commons.network.utils.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Currency;

/**
 * The ordering library's entry point: it keeps the application context and the guest access
 * token that ordering uses when no user is signed in.
 */
public class OrderSDK {

    private static OrderSDK instance;
    /** The device's coordinates and city, and the restaurant, that ordering is for now. */
    public double lat;
    public double lon;
    public int city_id;
    public int res_id;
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

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(mainApplicationContext);
    }

    /**
     * Opens the ordering menu of a restaurant. The extras go along with the restaurant id, the
     * pre-address flag and the source; a deep link, when given, becomes the intent's data.
     */
    public static void startOnlineOrdering(int resId, boolean isPreAddress, Context context, Bundle extras,
                                           Uri deepLink, String source) {
        Intent intent = new Intent(context, OrderMenuActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(OrderMenuActivity.KEY_RES_ID, resId);
        intent.putExtra(OrderMenuActivity.KEY_IS_PRE_ADDRESS, isPreAddress);
        intent.putExtra(OrderMenuActivity.KEY_SOURCE, source);
        intent.setData(deepLink);
        context.startActivity(intent);
    }

    /**
     * Reports a placed order: its id, total and currency, the promo code, and the restaurant it is
     * from (when known), as one tracking event.
     */
    public void orderPlaced(String orderId, double totalCost, Currency currency, String promoCode, Restaurant restaurant) {
        JSONObject data = new JSONObject();
        try {
            data.put("order_id", orderId);
            data.put("total_cost", totalCost);
            data.put("currency", currency == null ? "" : currency.getCurrencyCode());
            data.put("promo_code", promoCode);
            data.put("res_id", restaurant == null ? 0 : restaurant.id);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        JumboTracker.trackEvent("O2OrderPlaced", data);
    }
}
