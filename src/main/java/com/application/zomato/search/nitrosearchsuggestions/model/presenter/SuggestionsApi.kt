package com.application.zomato.search.nitrosearchsuggestions.model.presenter

import com.application.zomato.search.nitrosearchsuggestions.model.data.api.SearchSuggestionItem
import com.application.zomato.search.nitrosearchsuggestions.model.data.ui.PreSearchTileItem
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The suggestions endpoint: suggestions for a typed query in a city; for an empty query, the pre-search tiles. */
interface SuggestionsApi {
    @GET("search/suggestions")
    fun getSuggestions(@Query("q") query: String, @Query("city_id") cityId: Int): Call<SuggestionsResponse>

    class SuggestionsResponse(
        @SerializedName("suggestions") val suggestions: List<SearchSuggestionItem>?,
        @SerializedName("pre_search_tiles") val preSearchTiles: List<PreSearchTileItem>? = null
    )
}
