package com.application.zomato.search.v2.viewmodel

import com.application.zomato.search.v2.models.SearchResultData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The restaurant search endpoint: one page of results for a query, place or collection. */
interface SearchApi {
    @GET("search")
    fun search(@QueryMap params: Map<String, String>): Call<SearchResultData>
}
