/*
 * Holds one entry of the default search list, either a header or a search item, and maps it to a
 * view-type code for the result list. The secondary constructor builds a recent-search entry from
 * a stored Suggestions record.
 */
package com.library.zomato.ordering.nitro.home.searchV2.data

import com.library.zomato.ordering.nitro.home.searchV2.db.BaseSearchData
import com.library.zomato.ordering.nitro.home.searchV2.db.SearchResults
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions

open class DefaultSearch (
    var id: String,
    val titleText: String = "",
    val titleColor: String = "",
    val iconText: String = "",
    val iconColor: String = "",
    var type: String = "",
    val popularData: PopularData?,
    val isHeader: Boolean = false,
    var rank: Int = Int.MAX_VALUE,
    var shouldShow: Int = 1
) : BaseSearchData(), SearchResults {

    /**
     * isHeader is checked first, so a header yields 10 whatever its type. Otherwise both search
     * types share 9, "default_header" also gives 10, and any other type throws.
     */
    override fun getSearchResultType(): Int {
        if (isHeader)
            return 10;
        return when (type) {
            "POPULAR_SEARCHES",
            "RECENT_SEARCHES" -> 9
            "default_header" -> 10
            else -> throw IllegalArgumentException("unknown data type " + type)
        }
    }

    /**
     * PopularData is filled by position from the suggestion's entity type, id, title, image and
     * deep link, plus a fixed colour string; rank and shouldShow keep their defaults.
     */
    constructor(suggestions: Suggestions) : this(
        id = suggestions.id,
        type = "RECENT_SEARCHES",
        popularData = PopularData(suggestions.entityType,
            suggestions.id,
            suggestions.titleTextFromSuggestion,
            "#1c1c1c",
            suggestions.entityType,
            "",
            suggestions.image,
            suggestions.deepLinkFromSuggestion,
            0)
    )


}
