package com.application.zomato.red.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A section of the plan page that runs until endTime (epoch seconds) and opens its details in a
 * sheet, whose button leads to search.
 */
class TimerSection(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("button_text") val buttonText: String? = null,
    @SerializedName("end_time") val endTime: Long = 0
) : Serializable
