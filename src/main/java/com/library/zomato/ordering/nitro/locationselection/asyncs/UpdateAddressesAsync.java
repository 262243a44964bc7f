/*
 * Fetches the user with saved addresses, writes it over the kept user under the key that
 * GetInfoAsync reads, and hands it to onSuccess.
 */
package com.library.zomato.ordering.nitro.locationselection.asyncs;

import com.library.zomato.ordering.api.APIService;
import com.library.zomato.ordering.data.User;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Refreshes the kept user and saved addresses from the server, starting on construction. */
public abstract class UpdateAddressesAsync {

    protected UpdateAddressesAsync() {
        RetrofitHelper.createService(APIService.class).getUserAddresses().enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                User user = response.isSuccessful() ? response.body() : null;
                // Only a successful answer with a body is kept and reported; an error, an empty
                // body or a failure calls nothing, and the kept user stays as it was.
                if (user != null) {
                    LocationCache.write(LocationCache.KEY_USER, user);
                    onSuccess(user);
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
            }
        });
    }

    protected abstract void onSuccess(User user);
}
