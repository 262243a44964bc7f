/*
 * Gson models for the searches shown before typing. A response holds sections; each section has a
 * title, an icon and a list of items, and every text comes paired with its color as a
 * TextAndColor. Every constructor parameter has a default, so a key missing from the JSON keeps
 * its default.
 */
package com.library.zomato.ordering.nitro.home.searchV2.data.popularsearch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The searches shown before anything is typed: popular ones and the user's recent ones. */
data class PopularSearchResponse(
    @Expose @SerializedName("results") val results: List<PopularSearchSection>? = null
)

/** A section ("POPULAR_SEARCHES" or "RECENT_SEARCHES") with its title, icon and rows. */
data class PopularSearchSection(
    @Expose @SerializedName("type") val type: String = "",
    @Expose @SerializedName("title") val title: TextAndColor? = null,
    @Expose @SerializedName("icon") val icon: TextAndColor? = null,
    @Expose @SerializedName("data") val data: List<PopularSearchItem>? = null
)

/**
 * One row of a section: the entity it points to, its title and tag with their colors, image,
 * deeplink, and show_placeholder. entity_id falls back to "" and show_placeholder to 0 when
 * absent.
 */
data class PopularSearchItem(
    @Expose @SerializedName("entity_type") val entityType: String? = null,
    @Expose @SerializedName("entity_id") val entityId: String = "",
    @Expose @SerializedName("title") val title: TextAndColor? = null,
    @Expose @SerializedName("tag") val tag: TextAndColor? = null,
    @Expose @SerializedName("image") val image: String? = null,
    @Expose @SerializedName("deeplink") val deeplink: String? = null,
    @Expose @SerializedName("show_placeholder") val showPlaceholder: Int = 0
)

/**
 * Both strings fall back to empty when the JSON leaves them out.
 */
data class TextAndColor(
    @Expose @SerializedName("text") val text: String = "",
    @Expose @SerializedName("color") val color: String = ""
)
