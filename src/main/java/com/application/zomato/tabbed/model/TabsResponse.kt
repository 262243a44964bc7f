/*
 * Gson model for the tabbed home response: the tab list plus page-wide data such as red data,
 * loyalty items, incident report, location, treats, event data, counters and Zomaland data. Each
 * field keeps its Kotlin default when its key is absent, so list and object fields stay null and
 * the Int fields stay 0.
 */
package com.application.zomato.tabbed.model

import com.application.zomato.nitro.home.data.ReportIncidentData
import com.application.zomato.nitro.home.data.ZloyaltyItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.order.accounts.network.Treats
import com.zomato.zdatakit.restaurantModals.EventData
import com.zomato.zdatakit.restaurantModals.RedData

class TabsResponse {
    /**
     * Each entry is parsed into Tab, whose tabType turns its id into a TabType.
     */
    @SerializedName("tabs")
    @Expose
    val tabs: List<Tab>? = null

    @SerializedName("red_data")
    @Expose
    val redData: RedData? = null

    @SerializedName("zloyalty")
    @Expose
    val zloyalty: List<ZloyaltyItem>? = null

    @SerializedName("report_incident")
    @Expose
    val reportIncident: ReportIncidentData? = null

    @SerializedName("location")
    @Expose
    val location: ZomatoLocation? = null

    @SerializedName("treats_data")
    @Expose
    val treatsData: List<Treats>? = null

    @SerializedName("event_data")
    @Expose
    val eventData: EventData? = null

    /**
     * Kept as a raw count and is 0 when the key is missing.
     */
    @SerializedName("unread_notifications")
    @Expose
    val unreadNotifications: Int = 0

    /**
     * Kept as an Int exactly as sent, not mapped to a Boolean.
     */
    @SerializedName("can_skip_tour")
    @Expose
    val canSkipTour: Int = 0

    @SerializedName("zomaland_data")
    @Expose
    val zomalandData: ZomalandData? = null
}
