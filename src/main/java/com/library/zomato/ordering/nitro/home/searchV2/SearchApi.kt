/*
 * Declares the Retrofit search endpoints. Two methods call the same order-type suggestions path
 * and return a SearchResponse; a third fetches pre-search results as a PopularSearchResponse. Each
 * method only builds a Call, which the caller must enqueue or execute. Retrofit leaves null query
 * values out of the URL.
 */
package com.library.zomato.ordering.nitro.home.searchV2

import com.library.zomato.ordering.nitro.home.searchV2.data.SearchResponse
import com.library.zomato.ordering.nitro.home.searchV2.data.popularsearch.PopularSearchResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchApi {

    /**
     * Differs from getResults only by see_all, which defaults to 1, and exclude_ids, which has no
     * default.
     */
    @GET("{orderType}/suggestions_v2.json?")
    fun getAllRestaurants(
        @Path("orderType") orderType : String,
        @Query("q") query : String,
        @Query("see_all") seeAll : Int = 1,
        @Query("exclude_ids") excludeIds : String,
        @Query("place_id") placeId : String? = null,
        @Query("place_type") placeType : String? = null,
        @Query("place_name") placeName : String? = null,
        @Query("search_id") searchId : String? = null): Call<SearchResponse>

    /**
     * service_type falls back to "delivery" only when a Kotlin caller omits it.
     */
    @GET("order/pre_search_results")
    fun getDefaults(@Query("place_id") placeId : String,
                      @Query("place_name") placeName : String,
                      @Query("place_type") placeType : String,
                    @Query("service_type") orderType : String = "delivery",
                    @Query("postback_params") postBackParameter : String) : Call<PopularSearchResponse>

    /**
     * Sends only the query, place fields and search id, with no see_all or exclude_ids.
     */
    @GET("{orderType}/suggestions_v2.json?")
    fun getResults(
            @Path("orderType") orderType : String,
        @Query("q") query : String,
        @Query("place_id") placeId : String? = null,
        @Query("place_type") placeType : String? = null,
        @Query("place_name") placeName : String? = null,
        @Query("search_id") searchId : String? = null): Call<SearchResponse>
    companion object {
        fun create() : SearchApi {
            // Delegates construction to RetrofitHelper.
            return RetrofitHelper.createService(SearchApi::class.java)
        }
    }
}
