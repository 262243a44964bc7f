package com.application.zomato.search.events.model

import com.google.gson.annotations.SerializedName

/** A page of events (Gson), or the pages loaded so far joined into one. */
class EventsResponse() {

    @SerializedName("items")
    var items: List<EventItem>? = null

    @SerializedName("response_code")
    var responseCode: Int = 0

    /** The items of previous followed by those of next; the response code is next's. */
    constructor(previous: EventsResponse?, next: EventsResponse?) : this() {
        items = previous?.items.orEmpty() + next?.items.orEmpty()
        responseCode = next?.responseCode ?: 0
    }

    class EventItem(@SerializedName("id") val id: String?)
}
