package com.library.zomato.ordering.nitro.locationselection.asyncs;

import com.library.zomato.ordering.data.OrderPrerequisites;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gets the user's order prerequisites (addresses, delivery subzones) for a restaurant, starting on
 * construction: the kept ones when there are some, to be refreshed in the background, else the
 * server's (null when it can't answer).
 */
public abstract class GetUserInfoAsync {

    protected GetUserInfoAsync(int eventId, final int resId) {
        onStart();
        final OrderPrerequisites kept = LocationCache.read(LocationCache.KEY_PREREQUISITES + resId, OrderPrerequisites.class);
        if (kept != null) {
            LocationCache.post(new Runnable() {
                @Override
                public void run() {
                    onSuccess(true, kept);
                }
            });
            return;
        }
        LocationCache.prerequisitesCall(eventId, resId).enqueue(new Callback<OrderPrerequisites>() {
            @Override
            public void onResponse(Call<OrderPrerequisites> call, Response<OrderPrerequisites> response) {
                OrderPrerequisites body = response.isSuccessful() ? response.body() : null;
                onSuccess(false, body != null ? LocationCache.keep(resId, body) : null);
            }

            @Override
            public void onFailure(Call<OrderPrerequisites> call, Throwable t) {
                onSuccess(false, null);
            }
        });
    }

    protected void onStart() {
    }

    protected abstract void onSuccess(boolean shouldUpdateInBackground, OrderPrerequisites orderPrerequisites);
}
