/*
 * Gson model for one item carrying nested data, a link and a name; absent keys stay null.
 */
package com.library.zomato.ordering.nitro.home.searchV2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DataItem(

	@Expose
	@SerializedName("data")
	val data: Data? = null,

	@Expose
	@SerializedName("link")
	val link: String? = null,

	@Expose
	@SerializedName("name")
	val name: String? = null
)
