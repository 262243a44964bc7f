/*
 * Holds one restaurant as Gson reads it from JSON: each field carries @Expose and a
 * @SerializedName giving its JSON key. The getters hand the values back unchanged, apart from
 * three derived results: the joined establishment types, the status colour resource and the object
 * itself as a Serializable. The nested OpeningStatus and Location types are read the same way and
 * are Serializable as well, since the whole object is passed on in serialized form.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurant.RestaurantRating;
import com.zomato.zdatakit.restaurantModals.RedData;

import java.io.Serializable;
import java.util.List;

/**
 * A restaurant as the listing and search responses give it (Gson). The restaurant screen takes it
 * whole, as a Serializable.
 */
public class Restaurant2 implements Serializable {

    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("locality_verbose") private String localityVerbose;
    @Expose @SerializedName("address") private String address;
    @Expose @SerializedName("cuisines") private String cuisines;
    /**
     * May be null when the key is missing; getEstablishmentType handles that, while
     * getEstablishment returns it as is, null included.
     */
    @Expose @SerializedName("establishment") private List<String> establishment;
    @Expose @SerializedName("currency") private String currency;
    @Expose @SerializedName("is_currency_suffix") private boolean currencySuffix;
    @Expose @SerializedName("average_cost_for_two") private double cft;
    @Expose @SerializedName("show_cost_for_two") private boolean showCostForTwo;
    @Expose @SerializedName("price_range") private int priceRange;
    @Expose @SerializedName("country_id") private int countryID;
    @Expose @SerializedName("distance_friendly") private String distanceFriendly;
    /**
     * Null when the response has no opening_status object, and the getter passes that null on.
     */
    @Expose @SerializedName("opening_status") private OpeningStatus openingStatus;
    @Expose @SerializedName("location") private Location location;
    @Expose @SerializedName("ordering_res_id") private int orderingResId;
    @Expose @SerializedName("vendor_id") private int vendorId;
    @Expose @SerializedName("subzone_id") private int subzoneId;
    @Expose @SerializedName("is_pre_address") private boolean isPreAddress;
    @Expose @SerializedName("is_orderable") private boolean orderable;
    @Expose @SerializedName("has_online_delivery") private boolean hasOnlineDelivery;
    @Expose @SerializedName("is_delivering_now") private boolean deliveringNow;
    @Expose @SerializedName("hide_order_for_red") private boolean hideOrderForRed;
    /**
     * Serializing this object requires RestaurantRating and RedData, like every other field type
     * here, to be Serializable as well; Java serialization fails at run time on the first field
     * value whose class is not.
     */
    @Expose @SerializedName("user_rating") private RestaurantRating userRating;
    @Expose @SerializedName("thumb") private String thumbimage;
    @Expose @SerializedName("red_data") private RedData redData;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLocalityVerbose() {
        return localityVerbose;
    }

    public String getAddress() {
        return address;
    }

    public String getCuisines() {
        return cuisines;
    }

    public List<String> getEstablishment() {
        return establishment;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isCurrencySuffix() {
        return currencySuffix;
    }

    public double getCft() {
        return cft;
    }

    public boolean isShowCostForTwo() {
        return showCostForTwo;
    }

    public int getPriceRange() {
        return priceRange;
    }

    public int getCountryID() {
        return countryID;
    }

    public String getDistanceFriendly() {
        return distanceFriendly;
    }

    public OpeningStatus getOpeningStatus() {
        return openingStatus;
    }

    public Location getLocation() {
        return location;
    }

    public int getOrderingResId() {
        return orderingResId;
    }

    public int getVendorId() {
        return vendorId;
    }

    public int getSubzoneId() {
        return subzoneId;
    }

    public boolean getIsPreAddress() {
        return isPreAddress;
    }

    public boolean isOrderable() {
        return orderable;
    }

    public boolean isHasOnlineDelivery() {
        return hasOnlineDelivery;
    }

    public boolean isDeliveringNow() {
        return deliveringNow;
    }

    public boolean isHideOrderForRed() {
        return hideOrderForRed;
    }

    public RestaurantRating getUserRating() {
        return userRating;
    }

    public String getThumbimage() {
        return thumbimage;
    }

    public RedData getRedData() {
        return redData;
    }

    /** The establishment types, such as "Cafe", joined by commas; "" when there are none. */
    public String getEstablishmentType() {
        // For ["Cafe", "Bakery"] the result is "Cafe, Bakery"; an empty list also gives "" through
        // TextUtils.join.
        return establishment == null ? "" : android.text.TextUtils.join(", ", establishment);
    }

    /**
     * The form the restaurant screen receives under "Restaurant": this restaurant itself.
     */
    public Serializable getSerializableRestaurant() {
        // No copy is made; the caller gets this same instance typed as Serializable.
        return this;
    }

    /**
     * Open or closed now: the text, its colour (a colour resource) and the hours.
     */
    public static class OpeningStatus implements Serializable {
        @Expose @SerializedName("status_text") private String statusText;
        @Expose @SerializedName("status_color") private String statusColor;
        @Expose @SerializedName("timing_text") private String timingText;

        public String getStatusText() {
            return statusText;
        }

        public String getTimingText() {
            return timingText;
        }

        /**
         * The colour resource for the status: green when open, red when closed, grey otherwise.
         */
        public int getStatusColor() {
            // The comparison is exact and case-sensitive, with the constant on the left so a null
            // statusColor does not throw; "Green", null or any other value falls to grey.
            if ("green".equals(statusColor)) {
                // These are framework colour resource ids, not colour values; callers must resolve
                // them through Resources before use.
                return android.R.color.holo_green_dark;
            } else if ("red".equals(statusColor)) {
                return android.R.color.holo_red_dark;
            }
            return android.R.color.darker_gray;
        }
    }

    /**
     * Coordinates and static map image URL of the restaurant, as sent; missing coordinates read as
     * 0.0.
     */
    public static class Location implements Serializable {
        @Expose @SerializedName("latitude") private double latitude;
        @Expose @SerializedName("longitude") private double longitude;
        @Expose @SerializedName("static_map_url") private String staticMapUrl;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getStaticMapUrl() {
            return staticMapUrl;
        }
    }
}
