package com.zomato.zdatakit.c;

import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ZLocation;

import java.util.ArrayList;

/** The server's answer to a location search: the matching locations, or a message when none match. */
public class LocationSuggestionsResponse {
    @SerializedName("locations")
    private ArrayList<ZLocation> locations;
    @SerializedName("message")
    private String message;

    public ArrayList<ZLocation> getLocations() {
        return locations;
    }

    public String getMessage() {
        return message;
    }
}
