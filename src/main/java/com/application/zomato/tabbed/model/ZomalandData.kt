/*
 * Gson model holding a visible integer and an optional url, defaulting to 0 and null.
 */
package com.application.zomato.tabbed.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ZomalandData {
    @SerializedName("visible")
    @Expose
    val visible: Int = 0

    @SerializedName("url")
    @Expose
    val url: String? = null
}
