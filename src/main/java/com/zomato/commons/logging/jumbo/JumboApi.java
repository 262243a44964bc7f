package com.zomato.commons.logging.jumbo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The tracking endpoint: takes a batch of events as JSON. */
interface JumboApi {
    @POST("jumbo/events")
    Call<Void> send(@Body List<JumboEvent> events);
}
