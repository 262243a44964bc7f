package com.zomato.commons.network.retrofit;

import com.application.zomato.ordering.R;
import com.zomato.commons.helpers.ResourceUtils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services of the app's API. The base URL is a setting: the string resource
 * api_base_url unless {@link #setBaseUrl(String)} gave another.
 */
public final class RetrofitHelper {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /** Answers of enqueued calls come on the main thread, as on Android. */
    private static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
    private static String baseUrl;
    private static Retrofit retrofit;

    private RetrofitHelper() {
    }

    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        retrofit = null;
    }

    public static <T> T createService(Class<T> service) {
        return retrofit().create(service);
    }

    /** A service whose bodies are read and written by the given Gson, at the same base URL. */
    public static <T> T createService(Class<T> service, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(retrofit().baseUrl())
                .client(CLIENT)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(service);
    }

    private static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            if (baseUrl == null) {
                baseUrl = ResourceUtils.getString(R.string.api_base_url);
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(CLIENT)
                    .callbackExecutor(MAIN_THREAD)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
