/*
 * Declares the one Retrofit call that posts an order as a URL-encoded form. Each map entry becomes
 * a form field, and the body parses into MakeOnlineOrderResponse.
 */
package com.library.zomato.ordering.nitro.cart;

import com.library.zomato.ordering.data.MakeOnlineOrderResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The order server's order placing. */
public interface CartApi {
    @FormUrlEncoded
    @POST("order/make_order.json")
    Call<MakeOnlineOrderResponse> makeOrder(@FieldMap Map<String, String> params);
}
