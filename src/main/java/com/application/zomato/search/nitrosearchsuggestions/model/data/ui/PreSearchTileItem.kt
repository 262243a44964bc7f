package com.application.zomato.search.nitrosearchsuggestions.model.data.ui

import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewData

/** A tile shown before anything is typed; it opens its deep link. */
class PreSearchTileItem(
    @SerializedName("title") val title: String?,
    @SerializedName("link") val link: String?
) : RecyclerViewData {

    override fun getType(): Int = TYPE

    companion object {
        const val TYPE = 3
    }
}
