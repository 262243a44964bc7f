/*
 * Gson model for a search reply; the "results" array becomes a list of ResultsItem, possibly null.
 */
package com.library.zomato.ordering.nitro.home.searchV2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SearchResponse(

	@Expose
	@SerializedName("results")
	val results: ArrayList<ResultsItem>? = null
)
