package com.application.zomato.search.nitrosearchsuggestions.model.data.api

import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewData

/** A tile of the suggestion list that stands for one suggestion, its details. */
open class SuggestionSection(val details: SearchSuggestionItem?) : RecyclerViewData {

    override fun getType(): Int = TYPE

    companion object {
        const val TYPE = 2
    }
}
