package com.library.zomato.ordering.nitro.home.searchV2.data

/** The shown part of a popular or recent search row. */
data class PopularData(
    val entityType: String?,
    val entityId: String,
    val titleText: String,
    val titleColor: String?,
    val tagText: String?,
    val tagColor: String?,
    val image: String?,
    val deeplink: String?,
    val showPlaceholder: Int
)
