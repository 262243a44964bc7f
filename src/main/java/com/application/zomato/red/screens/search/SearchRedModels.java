/*
 * Holds the Gson models of search results; RedBannerData maps each JSON key to a field and, being
 * Serializable, can travel in a Bundle or Intent. Its getters only read, and tracked is the one
 * field that can change after parsing, through setTracked.
 */
package com.application.zomato.red.screens.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.application.zomato.tabbed.model.TrackingData;
import com.application.zomato.data.Restaurant2;

import java.io.Serializable;

/**
 * Models of the gold screens' search results.
 */
public class SearchRedModels {

    /**
     * A banner card: its picture, name, locality and link, and the restaurant it shows when its
     * type is "restaurant". Whether its impression was tracked lives on the object, not in the
     * server's data.
     */
    public static class RedBannerData implements Serializable {
        @SerializedName("image_url")
        @Expose
        private String imageUrl;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("locality")
        @Expose
        private String locality;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("restaurant")
        @Expose
        private Restaurant2 restaurant;
        @SerializedName("action_url")
        @Expose
        private String actionUrl;
        @SerializedName("tracking_data")
        @Expose
        private TrackingData trackingData;
        /**
         * Transient for both Gson and Java serialization, so a banner parsed from JSON or restored
         * from a Bundle reads false until setTracked is called again.
         */
        private transient boolean tracked;

        public RedBannerData() {
        }

        /**
         * A shallow copy: restaurant and trackingData are the same objects as in other, so a
         * change to either shows in both banners, while tracked is copied as it stands.
         */
        public RedBannerData(RedBannerData other) {
            imageUrl = other.imageUrl;
            name = other.name;
            locality = other.locality;
            type = other.type;
            restaurant = other.restaurant;
            actionUrl = other.actionUrl;
            trackingData = other.trackingData;
            tracked = other.tracked;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getLocality() {
            return locality;
        }

        public String getType() {
            return type;
        }

        public Restaurant2 getRestaurant() {
            return restaurant;
        }

        public String getActionUrl() {
            return actionUrl;
        }

        public TrackingData getTrackingData() {
            return trackingData;
        }

        public boolean isTracked() {
            return tracked;
        }

        /**
         * The copy constructor keeps whatever value is set here, so a copy made after this call is
         * marked too, while one made before is not.
         */
        public void setTracked(boolean tracked) {
            this.tracked = tracked;
        }
    }
}
