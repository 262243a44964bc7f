package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant

import java.io.Serializable

/** The tracking values a restaurant tile carries to the restaurant it opens. */
class TrackingData : Serializable
