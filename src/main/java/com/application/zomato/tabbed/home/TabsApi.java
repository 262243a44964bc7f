package com.application.zomato.tabbed.home;

import com.application.zomato.tabbed.model.TabsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The server's home response for a location: its tabs, unread count, location and zomaland data. */
public interface TabsApi {
    @GET("tabs")
    Call<TabsResponse> getTabs(@Query("entity_id") int entityId, @Query("entity_type") String entityType);
}
