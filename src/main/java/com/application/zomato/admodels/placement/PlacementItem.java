package com.application.zomato.admodels.placement;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An ad placement in the search results (Gson): a reveal image at a list position, with the URLs
 * that count its impressions.
 */
public class PlacementItem {

    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("image_url") private String imageUrl;
    @Expose @SerializedName("height") private int height;
    @Expose @SerializedName("full_width") private boolean fullWidth;
    @Expose @SerializedName("position") private int position;
    @Expose @SerializedName("tracking_data") private TrackingData trackingData;

    private boolean impressionTracked;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getHeight() {
        return height;
    }

    public boolean isFullWidth() {
        return fullWidth;
    }

    public int getPosition() {
        return position;
    }

    public TrackingData getTrackingData() {
        return trackingData;
    }

    public boolean isImpressionTracked() {
        return impressionTracked;
    }

    public void setImpressionTracked(boolean impressionTracked) {
        this.impressionTracked = impressionTracked;
    }

    /**
     * The tracking payload for one event on this placement, as JSON: the placement id, the event,
     * the ad's state and the location entity it was shown for.
     */
    public String buildTrackingString(String event, String state, String entityType, int entityId) {
        JsonObject json = new JsonObject();
        json.addProperty("placement_id", id);
        json.addProperty("event", event);
        json.addProperty("state", state);
        json.addProperty("entity_type", entityType);
        json.addProperty("entity_id", entityId);
        return json.toString();
    }

    public static class TrackingData {
        @Expose @SerializedName("impression_urls") private List<String> impressionUrls;

        public List<String> getImpressionUrls() {
            return impressionUrls;
        }
    }
}
