package com.application.zomato.red.planpage.model.data

/**
 * The plan that a checkout is for, and the country of the phone number asked for it.
 */
class CheckoutData(
    val planId: Int,
    val planAmount: Double,
    val title: String?,
    val countryId: Int
)
