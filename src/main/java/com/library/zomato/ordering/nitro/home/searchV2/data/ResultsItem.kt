package com.library.zomato.ordering.nitro.home.searchV2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One section of a search response: restaurants, cuisines or dishes. */
data class ResultsItem(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("tag_line") val tagLine: String? = null,
    @Expose @SerializedName("tag_line_color") val tagLineColor: String? = null,
    @Expose @SerializedName("data") val data: ArrayList<DataItem?>? = null,
    @Expose @SerializedName("footer") val footer: Footer? = null
)
