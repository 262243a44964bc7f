package com.library.zomato.ordering.nitro.locationselection.asyncs;

import com.library.zomato.ordering.api.APIService;
import com.library.zomato.ordering.data.User;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gets the user with the saved addresses, starting on construction: the kept one when there is
 * one (gotInfoFromDB, to be refreshed in the background), else the server's, which is then kept
 * and reported as kept.
 */
public abstract class GetInfoAsync {

    protected GetInfoAsync() {
        onStart();
        final User kept = LocationCache.read(LocationCache.KEY_USER, User.class);
        if (kept != null) {
            LocationCache.post(new Runnable() {
                @Override
                public void run() {
                    onResult(true, true, kept);
                }
            });
            return;
        }
        RetrofitHelper.createService(APIService.class).getUserAddresses().enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                User user = response.isSuccessful() ? response.body() : null;
                if (user != null) {
                    LocationCache.write(LocationCache.KEY_USER, user);
                }
                // Once kept, the server's user is reported as the kept one, with nothing to refresh.
                onResult(user != null, false, user);
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                onResult(false, false, null);
            }
        });
    }

    protected void onStart() {
    }

    protected abstract void onResult(boolean gotInfoFromDB, boolean shouldUpdateInBackground, User user);
}
