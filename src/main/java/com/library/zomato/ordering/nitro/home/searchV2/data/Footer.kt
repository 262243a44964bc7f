package com.library.zomato.ordering.nitro.home.searchV2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.nitro.home.searchV2.db.SEARCH_TYPE_FOOTER
import com.library.zomato.ordering.nitro.home.searchV2.db.SearchResults

/** The "see more" row under a section: its text, its title, and how many more results there are. */
class Footer(
    @Expose @SerializedName("text") var text: String? = null,
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("more_count") var moreCount: Int = 0
) : SearchResults {
    override fun getSearchResultType(): Int = SEARCH_TYPE_FOOTER
}
