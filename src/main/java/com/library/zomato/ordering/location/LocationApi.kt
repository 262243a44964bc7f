/*
 * Retrofit declarations for two GET calls: one resolves a latitude and longitude pair to a
 * location, the other returns the locations matching a search text.
 */
package com.library.zomato.ordering.location

import com.library.zomato.ordering.location.model.ZomatoLocation
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The server's location calls. */
interface LocationApi {
    @GET("location")
    fun getLocation(@Query("lat") lat: Double, @Query("lon") lon: Double): Call<ZomatoLocation>

    @GET("location/search")
    fun search(@Query("q") query: String): Call<List<ZomatoLocation>>
}
