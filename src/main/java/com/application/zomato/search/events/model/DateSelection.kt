package com.application.zomato.search.events.model

import java.util.Date

/** The days the events are asked for: from start to end, or the start day alone. */
data class DateSelection(val start: Date, val end: Date? = null)
