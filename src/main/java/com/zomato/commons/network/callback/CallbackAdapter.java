package com.zomato.commons.network.callback;

import com.zomato.commons.network.retrofit.BaseCallback;

/**
 * A Retrofit callback split into its two ends: every response the server gave (successful or not)
 * goes to onResponseImpl, and a call that got none (no network, a bad body) to onFailureImpl.
 */
public abstract class CallbackAdapter<T> extends BaseCallback<T> {
}
