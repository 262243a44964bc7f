package com.application.zomato.search.events.repository.network

import com.application.zomato.search.events.model.EventsResponse
import com.google.gson.annotations.SerializedName

/** The body of the events endpoint (Gson): one page of events. */
class EventsNetworkResponse(@SerializedName("events") val items: EventsResponse?)
