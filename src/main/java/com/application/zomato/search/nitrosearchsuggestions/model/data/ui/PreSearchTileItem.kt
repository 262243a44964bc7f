package com.application.zomato.search.nitrosearchsuggestions.model.data.ui

/** A tile shown before anything is typed; it opens its deep link. */
class PreSearchTileItem(val title: String?, val link: String?)
