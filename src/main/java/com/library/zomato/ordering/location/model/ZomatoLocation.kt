package com.library.zomato.ordering.location.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A place the app serves (a locality, subzone or city), as the server resolves it. */
class ZomatoLocation(
    @SerializedName("entity_id") val entityId: Int = 0,
    @SerializedName("entity_type") val entityType: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("city") val city: City? = null
) : Serializable {

    /** The title and the city's name, as "title, city"; the title alone when the city has no name. */
    val displayTitle: String?
        get() = city?.name?.let { "$title, $it" } ?: title

    /** A prompt the server sends with the location when it doubts it, else null. */
    @SerializedName("location_prompt")
    val locationPrompt: LocationPrompt? = null

    /** A prompt shown under the location header: its texts and its two buttons' labels. */
    class LocationPrompt(
        @SerializedName("title") private val title: String? = null,
        @SerializedName("subtitle") private val subtitle: String? = null,
        @SerializedName("primary_button_text") private val primaryButtonText: String? = null,
        @SerializedName("secondary_button_text") private val secondaryButtonText: String? = null
    ) : Serializable {
        fun getTitle() = title
        fun getSubtitle() = subtitle
        fun getPrimaryButtonText() = primaryButtonText
        fun getSecondaryButtonText() = secondaryButtonText
    }
}
