package com.library.zomato.ordering.nitro.menu;

import com.library.zomato.ordering.data.ZMenuInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The order server's menu of a restaurant. */
public interface OrderMenuApi {
    @GET("order/menu.json")
    Call<ZMenuInfo> getMenu(@Query("res_id") int resId);
}
