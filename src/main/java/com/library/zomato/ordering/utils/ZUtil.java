package com.library.zomato.ordering.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import com.apsalar.sdk.Apsalar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.nitro.home.HomeDataManager;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData;
import com.library.zomato.ordering.nitro.home.searchV2.data.Footer;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.utils.serialization.ObjectSerializer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Helpers of the ordering module. */
public class ZUtil {

    /** Starts the attribution session; a deferred deep link goes to the handler registered before. */
    public static void initializeApsalar(Context context) {
        Apsalar.startSession(context);
    }

    /** Ordering without a signed-in user needs a guest token; one is required until it is held. */
    public static boolean isGuestLoginRequired() {
        return TextUtils.isEmpty(OrderSDK.getInstance().getGuestAccessToken());
    }


    public static RestaurantHomeVHData getRestaurantHomeVHData(Restaurant restaurant, String searchQuery, String footerText) {
        return getRestaurantHomeVHData(restaurant, searchQuery, footerText, false);
    }

    /**
     * The tile of a restaurant found by a search: the query is kept as its search title, and the
     * footer text of its section as its footer. An absent restaurant gives an empty tile.
     */
    public static RestaurantHomeVHData getRestaurantHomeVHData(Restaurant restaurant, String searchQuery, String footerText,
                                                               boolean fromManualLoad) {
        RestaurantHomeVHData data = new RestaurantHomeVHData();
        data.searchTitle = searchQuery;
        data.trackingData = new TrackingData();
        if (footerText != null) {
            data.footer = new Footer(footerText, footerText, 0);
        }
        if (restaurant == null) {
            return data;
        }
        data.resId = restaurant.id;
        data.title = restaurant.name;
        data.imageUrl = restaurant.thumb;
        data.cuisines = restaurant.cuisines;
        data.locality = restaurant.locality;
        data.rating = restaurant.rating;
        data.isRestaurantDelivering = restaurant.isDelivering == 1;
        return data;
    }

    /** The API path segment of an order type. */
    public static String getOrderTypeString(HomeDataManager.OrderType orderType) {
        return orderType.getValue();
    }

    /** The text with its "$" replaced by the icon-font glyph, in the given colour and size. */
    public static SpannableStringBuilder getSpannableStringBuilder(int iconRes, int colorRes, int sizeRes, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start = text.indexOf('$');
        if (start < 0) {
            return builder;
        }
        String icon = ResourceUtils.getString(iconRes);
        builder.replace(start, start + 1, icon);
        int end = start + icon.length();
        builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(ResourceUtils.getDimensionPixelSize(sizeRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    /**
     * The ordering data's Gson: it reads and writes only the fields marked @Expose, so a client-side
     * field may share its name with a JSON key (OrderItem.groups beside "groups").
     */
    public static Gson getGson() {
        return GSON;
    }

    /**
     * A deep copy of a list of serializable items, made by writing the list out with ObjectSerializer
     * and reading it back; null stays null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> ArrayList<T> deepCopy(ArrayList<T> list) {
        if (list == null) {
            return null;
        }
        try {
            return (ArrayList<T>) new ObjectInputStream(new ByteArrayInputStream(ObjectSerializer.serialize(list))).readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A JSON object's members as strings. */
    public static Map<String, String> getMap(JsonObject jsonObject) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            JsonElement value = entry.getValue();
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }

    public static void ZLog(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
