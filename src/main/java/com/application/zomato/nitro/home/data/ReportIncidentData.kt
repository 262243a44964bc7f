package com.application.zomato.nitro.home.data

/** The home response's offer to report an incident. */
class ReportIncidentData
