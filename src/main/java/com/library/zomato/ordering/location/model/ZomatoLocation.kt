package com.library.zomato.ordering.location.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A place the app serves (a locality, subzone or city), as the server resolves it. */
class ZomatoLocation(
    @SerializedName("entity_id") val entityId: Int = 0,
    @SerializedName("entity_type") val entityType: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("city") val city: City? = null
) : Serializable
