package com.library.zomato.ordering.nitro.home.searchV2.db;

/** A search row's payload; its type picks the row's view (the SEARCH_TYPE_ constants). */
public interface SearchResults {
    int getSearchResultType();
}
