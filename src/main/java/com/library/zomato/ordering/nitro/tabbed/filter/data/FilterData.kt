package com.library.zomato.ordering.nitro.tabbed.filter.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The filters of a result list (Gson): each with its name and whether it is applied. */
class FilterData(@SerializedName("filters") val filters: List<Filter>?) : Serializable {

    val isAnyFilterApplied: Boolean
        get() = filters?.any { it.applied } == true

    class Filter(
        @SerializedName("name") val name: String?,
        @SerializedName("applied") val applied: Boolean
    ) : Serializable
}
