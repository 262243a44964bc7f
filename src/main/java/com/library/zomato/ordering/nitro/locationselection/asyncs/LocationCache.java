package com.library.zomato.ordering.nitro.locationselection.asyncs;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.library.zomato.ordering.api.APIService;
import com.library.zomato.ordering.data.OrderPrerequisites;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.utils.CommonPreferences;
import com.zomato.zdatakit.restaurantModals.ZLocation;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * What the location screen's async calls keep on the device between runs: the user with the
 * saved addresses, and the order prerequisites of each restaurant.
 */
final class LocationCache {
    static final String KEY_USER = "order_location_user";
    static final String KEY_PREREQUISITES = "order_location_prerequisites_";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private LocationCache() {
    }

    static <T> T read(String key, Class<T> type) {
        String json = CommonPreferences.getString(key, null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    static void write(String key, Object value) {
        CommonPreferences.putString(key, new Gson().toJson(value));
    }

    /** Runs the result on the main thread after the caller's turn, as a network answer would come. */
    static void post(Runnable result) {
        MAIN.post(result);
    }

    static Call<OrderPrerequisites> prerequisitesCall(int eventId, int resId) {
        return RetrofitHelper.createService(APIService.class).getOrderPrerequisites(eventId, resId);
    }

    /** Lists the subzones that the server sends wrapped in containers, and keeps the result. */
    static OrderPrerequisites keep(int resId, OrderPrerequisites prerequisites) {
        ArrayList<ZLocation> subzones = new ArrayList<>();
        for (ZLocation.Container container : prerequisites.getDeliverySubzoneContainers()) {
            if (container.getLocation() != null) {
                subzones.add(container.getLocation());
            }
        }
        prerequisites.setDeliverySubzonesList(subzones);
        write(KEY_PREREQUISITES + resId, prerequisites);
        return prerequisites;
    }
}
