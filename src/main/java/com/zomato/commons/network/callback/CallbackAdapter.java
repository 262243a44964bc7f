package com.zomato.commons.network.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback split into its two ends: every response the server gave (successful or not)
 * goes to onResponseImpl, and a call that got none (no network, a bad body) to onFailureImpl.
 */
public abstract class CallbackAdapter<T> implements Callback<T> {

    protected abstract void onResponseImpl(Call<T> call, Response<T> response);

    protected abstract void onFailureImpl(Call<T> call, Throwable throwable);

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        onResponseImpl(call, response);
    }

    @Override
    public final void onFailure(Call<T> call, Throwable throwable) {
        onFailureImpl(call, throwable);
    }
}
