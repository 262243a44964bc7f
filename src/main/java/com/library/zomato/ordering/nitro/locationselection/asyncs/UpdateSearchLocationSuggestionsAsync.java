/*
 * Fetches a restaurant's order prerequisites, keeps them through LocationCache.keep, and reports
 * only their delivery subzones with a success flag. Unlike the other refreshers, every outcome
 * reaches onResult.
 */
package com.library.zomato.ordering.nitro.locationselection.asyncs;

import android.os.Bundle;

import com.library.zomato.ordering.data.OrderPrerequisites;
import com.zomato.zdatakit.restaurantModals.ZLocation;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Refreshes the delivery subzones suggested for a restaurant from the server, starting on
 * construction; the result says whether that worked.
 */
public abstract class UpdateSearchLocationSuggestionsAsync {

    protected UpdateSearchLocationSuggestionsAsync(boolean fromDeliveryMenu, final int resId, int eventId, Bundle bundle) {
        LocationCache.prerequisitesCall(eventId, resId).enqueue(new Callback<OrderPrerequisites>() {
            @Override
            public void onResponse(Call<OrderPrerequisites> call, Response<OrderPrerequisites> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The list is the one keep builds from the containers, so it holds only
                    // containers that have a location.
                    onResult(true, LocationCache.keep(resId, response.body()).getDeliverySubzonesList());
                } else {
                    // An HTTP error or an empty body reports false with a null list, the same as a
                    // network failure.
                    onResult(false, null);
                }
            }

            @Override
            public void onFailure(Call<OrderPrerequisites> call, Throwable t) {
                onResult(false, null);
            }
        });
    }

    protected abstract void onResult(boolean success, ArrayList<ZLocation> subzones);
}
