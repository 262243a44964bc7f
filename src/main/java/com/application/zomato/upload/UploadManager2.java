/*
 * Each upload first tells every listener it began, then queues its Retrofit call; when the call
 * ends, the callback builds an Intent of results and tells every listener how it finished.
 * Listeners, the running photo calls and the upload counter are static and shared by all callers,
 * so a listener added after an upload starts misses its start event. A photo call stays in the
 * photo map from its start until it ends or is cancelled, which is what lets cancelUpload find it.
 */
package com.application.zomato.upload;

import android.content.Intent;

import com.application.zomato.ordering.R;
import com.application.zomato.user.network.ProfileApi;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.zdatakit.interfaces.UploadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the user's profile changes and profile photos to the server and tells its listeners how
 * each upload ended: request type 1001 for profile details, 1002 for a profile photo. The result's
 * data is an Intent whose extras carry the server's message and what it made.
 */
public final class UploadManager2 {
    public static final int UPDATE_PROFILE = 1001;
    public static final int PROFILE_PHOTO = 1002;

    private static final List<UploadListener> listeners = new ArrayList<>();
    /** Photo uploads under way, by the local path of the photo. */
    private static final Map<String, Call<UploadResponse>> photoUploads = new HashMap<>();
    private static int lastUploadId;

    private UploadManager2() {
    }

    public static void addListener(UploadListener listener) {
        // A listener already present, by equals, is not added again, so it hears each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(UploadListener listener) {
        listeners.remove(listener);
    }

    /** values: name, phone, username, city, city id, vanity URL. */
    public static void updateProfile(String[] values) {
        // The six values go to the form fields in this order, so values needs at least six
        // entries; fewer throws ArrayIndexOutOfBoundsException before anything is sent.
        Call<UploadResponse> call = RetrofitHelper.createService(ProfileApi.class)
                .updateProfile(values[0], values[1], values[2], values[3], values[4], values[5]);
        send(UPDATE_PROFILE, call);
    }

    public static void uploadProfilePhoto(String localImagePath) {
        File file = new File(localImagePath);
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        Call<UploadResponse> call = RetrofitHelper.createService(ProfileApi.class).uploadPhoto(image);
        // Registered before the call is queued, so a cancel made right after this method returns
        // still finds it.
        photoUploads.put(localImagePath, call);
        send(PROFILE_PHOTO, call);
    }

    /** Stops the photo upload of this local path; its listeners hear nothing more of it. */
    public static void cancelUpload(String localImagePath) {
        Call<UploadResponse> call = photoUploads.remove(localImagePath);
        if (call != null) {
            call.cancel();
        }
    }

    private static void send(final int requestType, Call<UploadResponse> call) {
        // Ids count up from 1 across both request types; for example, a profile save followed by a
        // photo upload gets 1 and then 2.
        final int uploadId = ++lastUploadId;
        // Listeners are walked over a copy, so a listener can add or remove listeners from inside
        // its callback without breaking the loop.
        for (UploadListener listener : new ArrayList<>(listeners)) {
            listener.onUploadStarted(requestType, 0, null, null);
        }
        call.enqueue(new Callback<UploadResponse>() {
            @Override
            public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                // Drops the finished call so the map holds only running uploads; for a profile
                // save there is nothing to drop.
                photoUploads.values().remove(call);
                UploadResponse body = response.body();
                // Success needs all three: a 2xx code, a body, and a status of exactly "success".
                // A 200 with status "error" fails but still shows the server's message, while a
                // 500 with no body fails with status 500 and the generic upload_failed text.
                boolean success = response.isSuccessful() && body != null && "success".equals(body.status);
                Intent data = new Intent();
                String message = body != null && body.message != null ? body.message
                        : ResourceUtils.getString(R.string.upload_failed);
                data.putExtra("message", message);
                if (success && requestType == UPDATE_PROFILE) {
                    data.putExtra("vanity_url", body.vanityUrl);
                } else if (success) {
                    data.putExtra("thumbUrl", body.thumbUrl);
                    data.putExtra("thumbExists", true);
                    data.putExtra("largeUrl", body.largeUrl);
                }
                finish(requestType, response.code(), data, uploadId, success, message);
            }

            @Override
            public void onFailure(Call<UploadResponse> call, Throwable t) {
                photoUploads.values().remove(call);
                // Cancellation also arrives as a failure; it is told apart here and reported to no
                // one.
                if (call.isCanceled()) {
                    return;
                }
                String message = ResourceUtils.getString(R.string.upload_failed);
                // With no response there is no HTTP code, so 0 goes out as the status.
                finish(requestType, 0, new Intent().putExtra("message", message), uploadId, false, message);
            }
        });
    }

    private static void finish(int requestType, int status, Intent data, int uploadId, boolean success, String message) {
        for (UploadListener listener : new ArrayList<>(listeners)) {
            listener.onUploadFinished(requestType, status, 0, data, uploadId, success, message);
        }
    }
}
