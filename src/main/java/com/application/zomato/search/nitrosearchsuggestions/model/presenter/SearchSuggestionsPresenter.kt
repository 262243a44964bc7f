package com.application.zomato.search.nitrosearchsuggestions.model.presenter

import com.application.zomato.search.nitrosearchsuggestions.model.data.api.SearchSuggestionItem
import com.application.zomato.search.nitrosearchsuggestions.model.data.api.SuggestionSection
import com.application.zomato.search.nitrosearchsuggestions.model.data.RecentlyViewedRestaurants
import com.library.zomato.ordering.location.LocationKit
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.UUID

/**
 * Fetches suggestions for the typed query. A search starts when text is typed into an empty box:
 * it gets a new search id, and the longest query typed in it is kept (searchQuery) until the box
 * is emptied. An empty box shows the pre-search tiles of the server's answer to an empty query
 * and the restaurants viewed lately.
 */
class SearchSuggestionsPresenter {

    private var view: SuggestionsViewCallback? = null
    private var call: Call<SuggestionsApi.SuggestionsResponse>? = null

    var searchId: String = ""
        private set

    /** The longest query typed in the current search. */
    var searchQuery: String = ""
        private set

    /** The text in the box now. */
    var queryText: String = ""
        private set

    fun attachView(view: SuggestionsViewCallback) {
        this.view = view
    }

    fun onTextInserted(text: CharSequence) {
        searchId = UUID.randomUUID().toString()
        view?.onSearchRequested(text, searchId)
    }

    fun onTextChanged(text: String) {
        queryText = text
        if (text.length > searchQuery.length) searchQuery = text
    }

    /** An empty query ends the search; any other asks the server for its suggestions. */
    fun onQueryChanged(query: String) {
        call?.cancel()
        if (query.isEmpty()) {
            searchQuery = ""
            view?.onLoadingFinished()
            showPreSearch()
            return
        }
        view?.onLoadingStarted()
        call = RetrofitHelper.createService(SuggestionsApi::class.java)
            .getSuggestions(query, LocationKit.cityId).apply {
                enqueue(object : Callback<SuggestionsApi.SuggestionsResponse> {
                    override fun onResponse(
                        call: Call<SuggestionsApi.SuggestionsResponse>,
                        response: Response<SuggestionsApi.SuggestionsResponse>
                    ) {
                        show(query, response.body()?.suggestions.orEmpty())
                    }

                    override fun onFailure(call: Call<SuggestionsApi.SuggestionsResponse>, t: Throwable) {
                        if (!call.isCanceled) show(query, emptyList())
                    }
                })
            }
    }

    /** Asks for the pre-search tiles; without them, the restaurants viewed lately show alone. */
    fun showPreSearch() {
        call?.cancel()
        call = RetrofitHelper.createService(SuggestionsApi::class.java)
            .getSuggestions("", LocationKit.cityId).apply {
                enqueue(object : Callback<SuggestionsApi.SuggestionsResponse> {
                    override fun onResponse(
                        call: Call<SuggestionsApi.SuggestionsResponse>,
                        response: Response<SuggestionsApi.SuggestionsResponse>
                    ) {
                        view?.showPreSearch(response.body()?.preSearchTiles.orEmpty(), RecentlyViewedRestaurants.get())
                    }

                    override fun onFailure(call: Call<SuggestionsApi.SuggestionsResponse>, t: Throwable) {
                        if (!call.isCanceled) view?.showPreSearch(emptyList(), RecentlyViewedRestaurants.get())
                    }
                })
            }
    }

    private fun show(query: String, suggestions: List<SearchSuggestionItem>) {
        view?.showSuggestions(query, suggestions)
        view?.onLoadingFinished()
    }

    /** A picked suggestion ends the wait for suggestions. */
    fun onSuggestionSelected(suggestion: SearchSuggestionItem) {
        call?.cancel()
        view?.onLoadingFinished()
    }

    /** The tile shown when nothing matches the query: a search for the query itself. */
    fun defaultItem(): RecyclerViewData = SuggestionSection(SearchSuggestionItem("QUERY", queryText))

    fun onDestroy() {
        call?.cancel()
        view = null
    }
}
