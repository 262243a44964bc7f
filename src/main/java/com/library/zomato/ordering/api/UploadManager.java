package com.library.zomato.ordering.api;

import android.os.Bundle;

import com.library.zomato.ordering.R;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the ordering library's uploads to the server and tells its callbacks how each ended. A
 * saved address (request code {@link #ADD_ADDRESS}) comes back as the data of uploadFinished, and
 * the server's message, if any, as its last argument.
 */
public final class UploadManager {
    public static final int ADD_ADDRESS = 1101;

    private static final List<UploadManagerCallback> callbacks = new ArrayList<>();

    private UploadManager() {
    }

    public static void addCallback(UploadManagerCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public static void removeCallback(UploadManagerCallback callback) {
        callbacks.remove(callback);
    }

    /** Saves the address described by the extras of the pin map screen; each text, number and flag goes as a field. */
    public static void saveAddress(Bundle args) {
        Map<String, String> fields = new HashMap<>();
        for (String key : args.keySet()) {
            Object value = args.get(key);
            if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                fields.put(key, String.valueOf(value));
            }
        }
        for (UploadManagerCallback callback : new ArrayList<>(callbacks)) {
            callback.uploadStarted(ADD_ADDRESS, 0, null, null);
        }
        RetrofitHelper.createService(APIService.class).addAddress(fields).enqueue(new Callback<AddressResponse>() {
            @Override
            public void onResponse(Call<AddressResponse> call, Response<AddressResponse> response) {
                AddressResponse body = response.body();
                boolean success = response.isSuccessful() && body != null && "success".equals(body.status)
                        && body.address != null;
                finish(response.code(), success ? body.address : null, success,
                        body != null && body.message != null ? body.message : ResourceUtils.getString(R.string.address_save_failed));
            }

            @Override
            public void onFailure(Call<AddressResponse> call, Throwable t) {
                finish(0, null, false, ResourceUtils.getString(R.string.address_save_failed));
            }
        });
    }

    private static void finish(int statusCode, Object data, boolean success, String message) {
        for (UploadManagerCallback callback : new ArrayList<>(callbacks)) {
            callback.uploadFinished(ADD_ADDRESS, statusCode, 0, data, statusCode, success, message);
        }
    }
}
