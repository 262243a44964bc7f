package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A restaurant's gold membership data for the user: whether the user is a member, the visits used
 * out of the most allowed, and how to show them.
 */
public class RedData implements Serializable {
    @SerializedName("is_gold")
    @Expose
    private boolean gold;
    @SerializedName("visit_count")
    @Expose
    private int visitCount;
    @SerializedName("max_visits")
    @Expose
    private int maxVisits;
    @SerializedName("is_count_visible")
    @Expose
    private boolean countVisible;
    @SerializedName("visits_text")
    @Expose
    private String visitsText;
    @SerializedName("branding_image_url")
    @Expose
    private String brandingImageUrl;

    public boolean isGold() {
        return gold;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public int getMaxVisits() {
        return maxVisits;
    }

    public boolean isCountVisible() {
        return countVisible;
    }

    public String getVisitsText() {
        return visitsText;
    }

    public String getBrandingImageUrl() {
        return brandingImageUrl;
    }
}
