/*
 * Gson model for a single tab: its id, tracking id, title, state colors, images, subtabs and
 * guided tour. The raw id stays private, and callers read it only as a TabType through tabType.
 */
package com.application.zomato.tabbed.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Tab {
    /**
     * Only read by tabType; keeps its default when the JSON lacks "id".
     */
    @SerializedName("id")
    @Expose
    private val tabId = ""

    @SerializedName("track_id")
    @Expose
    val trackId = ""

    @SerializedName("title")
    @Expose
    val title = ""

    @SerializedName("active_state_color")
    @Expose
    val activeStateColor: String? = null

    @SerializedName("inactive_state_color")
    @Expose
    val inactiveStateColor: String? = null

    @SerializedName("images")
    @Expose
    val images: TabImages? = null

    @SerializedName("subtabs")
    @Expose
    var subtabs: List<Subtab>? = null

    @SerializedName("guided_tour_khaali")
    @Expose
    val guidedTour: GuidedTour? = null

    /**
     * Resolved on every access through TabType.valueOf, which needs an exact, case-sensitive
     * constant name.
     */
    val tabType: TabType
        get() {
            try {
                return TabType.valueOf(tabId)
            } catch (e: IllegalArgumentException) {
                // Any id that names no TabType constant ends up here rather than throwing.
                return TabType.TAB_TYPE_INVALID
            }
        }
}
