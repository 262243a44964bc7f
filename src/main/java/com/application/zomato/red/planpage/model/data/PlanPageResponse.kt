package com.application.zomato.red.planpage.model.data

import com.application.zomato.newRestaurant.editorialReview.model.data.ListVideoData
import com.application.zomato.red.data.FaqItem
import com.application.zomato.red.data.PlanData
import com.application.zomato.red.data.TimerSection
import com.application.zomato.red.screens.search.recyclerview.PrivacyPolicyItem
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.showcase.ShowcaseViewObject

/**
 * The plan page as the server sends it; every section is optional. chat_text labels the chat button.
 */
class PlanPageResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("plans") val plans: List<PlanData>? = null,
    @SerializedName("action_text") val actionText: String? = null,
    @SerializedName("country_id") val countryId: Int = 0,
    @SerializedName("timer_section") val timerSection: TimerSection? = null,
    @SerializedName("video") val video: ListVideoData? = null,
    @SerializedName("faqs") val faqs: List<FaqItem>? = null,
    @SerializedName("note") val note: String? = null,
    @SerializedName("privacy_policy") val privacyPolicy: PrivacyPolicyItem? = null,
    @SerializedName("showcase") val showcase: ShowcaseViewObject? = null,
    @SerializedName("chat_text") val chatText: String? = null
)

/**
 * The checkout's answer: where the payment goes on.
 */
class CheckoutResponse(@SerializedName("payment_deeplink") val paymentDeeplink: String? = null)
