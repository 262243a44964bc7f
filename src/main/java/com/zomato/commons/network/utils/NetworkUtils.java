/*
 * Network helpers that share one OkHttpClient: a connectivity check, the version parameters that
 * requests carry, and a blocking image download. Failures are logged through CrashLogger and
 * become a null result or a shorter map rather than being thrown.
 */
package com.zomato.commons.network.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.logging.CrashLogger;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class NetworkUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The app and OS versions that requests carry, in a new map that callers may add to. */
    public static HashMap<String, String> getVersionMap() {
        HashMap<String, String> params = new HashMap<>();
        Context context = ResourceUtils.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // String.valueOf writes a null versionName as the text "null" rather than failing.
            params.put("app_version", String.valueOf(info.versionName));
            params.put("app_version_code", String.valueOf(info.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            CrashLogger.logException(e);
        }
        params.put("android_version", String.valueOf(Build.VERSION.SDK_INT));
        return params;
    }

    /** Downloads and decodes an image; null when the download or the decoding fails. Blocks. */
    public static Bitmap getBitmapFromUrl(String url) {
        // execute() blocks until the response arrives. Try-with-resources closes the response on
        // every path, including the early null return.
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            // decodeStream gives null when the bytes are not an image it can decode.
            return BitmapFactory.decodeStream(body.byteStream());
        } catch (IOException | IllegalArgumentException e) {
            CrashLogger.logException(e);
            return null;
        }
    }
}
