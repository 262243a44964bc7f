package com.application.zomato.activities.brandpage;

import com.application.zomato.activities.brandpage.item.response.BrandPageData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The server's brand page: the brand's header and its outlets from the start-th on. */
public interface BrandPageService {
    @GET("brand_page")
    Call<BrandPageData> getBrandPage(@Query("brand_id") int brandId, @Query("start") int start);
}
