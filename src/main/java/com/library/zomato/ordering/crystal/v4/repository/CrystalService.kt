package com.library.zomato.ordering.crystal.v4.repository

import com.library.zomato.ordering.crystal.v4.response.CrystalV4Response
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The order-tracking server: the state of one order tab, and the user's answers on it. */
interface CrystalService {

    @GET("crystal/v4/{tab_id}")
    fun getOrderTracking(@Path("tab_id") tabId: Int): Call<CrystalV4Response>

    /** action: driver_rating, food_rating, order_delivered or card_scratched. Answers the new state. */
    @FormUrlEncoded
    @POST("crystal/v4/{tab_id}/{action}")
    fun sendAction(@Path("tab_id") tabId: Int, @Path("action") action: String,
                   @Field("value") value: Int): Call<CrystalV4Response>
}
