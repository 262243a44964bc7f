package com.application.zomato.search.events.model

/** What the events list is opened for: the collection of tiles (ctl) it shows. */
data class EventsRequest(val ctlId: String?)
