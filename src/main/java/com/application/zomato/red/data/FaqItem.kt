package com.application.zomato.red.data

import com.google.gson.annotations.SerializedName

/**
 * A question of the plan page with its answer.
 */
class FaqItem(
    @SerializedName("question") val question: String? = null,
    @SerializedName("answer") val answer: String? = null
)
