package com.application.zomato.ads;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Calls to the ad partners' own tracking URLs, which the placement data gives whole.
 */
public interface ThirdPartyTrackingCalls {

    @GET
    Call<Void> impressionCall(@Url String url);
}
