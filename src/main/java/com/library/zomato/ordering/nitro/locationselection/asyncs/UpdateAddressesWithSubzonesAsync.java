/*
 * Fetches a restaurant's order prerequisites, keeps them through LocationCache.keep under the key
 * GetUserInfoAsync reads, and reports the kept copy.
 */
package com.library.zomato.ordering.nitro.locationselection.asyncs;

import com.library.zomato.ordering.data.OrderPrerequisites;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Refreshes the kept order prerequisites of a restaurant from the server, starting on construction. */
public abstract class UpdateAddressesWithSubzonesAsync {

    protected UpdateAddressesWithSubzonesAsync(int eventId, final int resId) {
        LocationCache.prerequisitesCall(eventId, resId).enqueue(new Callback<OrderPrerequisites>() {
            @Override
            public void onResponse(Call<OrderPrerequisites> call, Response<OrderPrerequisites> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // keep flattens the subzone containers into the subzone list before writing,
                    // so onSuccess receives that list filled; an error or failure calls nothing.
                    onSuccess(LocationCache.keep(resId, response.body()));
                }
            }

            @Override
            public void onFailure(Call<OrderPrerequisites> call, Throwable t) {
            }
        });
    }

    protected abstract void onSuccess(OrderPrerequisites orderPrerequisites);
}
