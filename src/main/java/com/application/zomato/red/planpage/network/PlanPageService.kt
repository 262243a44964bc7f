package com.application.zomato.red.planpage.network

import com.application.zomato.red.planpage.model.data.CheckoutResponse
import com.application.zomato.red.planpage.model.data.PlanPageResponse
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The plan page's API: the page for a city, the checkout of a plan with the buyer's contact
 * details, and a signed-in user's purchase of a plan (plan_id) with the chosen payment method,
 * answered as an order is.
 */
interface PlanPageService {

    @GET("gold/plan_page")
    fun getPlanPage(@Query("city_id") cityId: Int): Call<PlanPageResponse>

    @FormUrlEncoded
    @POST("gold/checkout")
    fun checkout(
        @Field("plan_id") planId: Int,
        @Field("email") email: String,
        @Field("phone") phone: String,
        @Field("country_id") countryId: Int
    ): Call<CheckoutResponse>

    @FormUrlEncoded
    @POST("gold/buy_membership")
    fun buyMembership(@FieldMap params: Map<String, String>): Call<MakeOnlineOrderResponse>
}
