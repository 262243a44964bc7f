/*
 * Retrofit interface for the paged events endpoint; each parameter becomes a query parameter, and
 * the QueryMap appends extra pairs such as the version and tile size values.
 */
package com.application.zomato.search.events.repository.network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface EventNetworkService {

    @GET("tabbed/event")
    fun getEvents(
        @Query("city_id") city_id: Int,
        @Query("start") start: Int,
        @Query("count") count: Int,
        @Query("start_date") start_date: Long?,
        @Query("end_date") end_date: Long?,
        @Query("entity_id") entity_id: String?,
        @Query("entity_type") entity_type: String?,
        @Query("ctl_id") ctl_id: String?,
        @Query("presentlat") latitude: Double,
        @Query("presentlon") longitude: Double,
        @QueryMap params: Map<String, String>
    ): Call<EventsNetworkResponse>

}
