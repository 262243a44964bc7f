/*
 * Contract for the search data source: it manages search ids and per-search tables, and turns a
 * query into a paged Listing.
 */
package com.library.zomato.ordering.nitro.home.searchV2

import com.library.zomato.ordering.nitro.home.HomeDataManager
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.library.zomato.ordering.nitro.home.searchV2.db.BaseSearchData

interface SearchRepository {

    enum class Type {
        DB
    }
    fun dropTables(searchId : String?)
    fun addInitialDummyData(searchId: String?)
    fun getCurrentSearchId() : String
    fun generateNewSearchId() : String
    fun insertDefault(defaultSearch : DefaultSearch)
    /**
     * Takes the page size, order type, search id and optional postback params, and returns the
     * paged results as a Listing.
     */
    fun searchItems(searchString: String, pageSize: Int,
                    orderType : HomeDataManager.OrderType, searchId: String, postBackParams : String?): Listing<BaseSearchData>
}
