/*
 * Card data for a home rail. It comes either from JSON through the no-argument constructor or from
 * a Restaurant through the other constructor. Every field is public and mutable, so callers can
 * fill the rest after construction.
 */
package com.library.zomato.ordering.data.rail;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.TextViewObject;
import com.library.zomato.ordering.data.homepromo.HomePromo;
import com.zomato.zdatakit.restaurant.RestaurantRating;

import java.io.Serializable;

/** A restaurant card of a home rail. */
public class Rail implements Serializable {
    @Expose
    @SerializedName("entity_id")
    public int entityId;
    @Expose
    @SerializedName("heading_text")
    public String headingText;
    @Expose
    @SerializedName("description_text")
    public String descriptionText;
    @Expose
    @SerializedName("image_path")
    public String imagePath;
    @Expose
    @SerializedName("rating")
    public RestaurantRating rating;
    @Expose
    @SerializedName("delivery_time_text")
    public String deliveryTimeText;
    @Expose
    @SerializedName("salt_promo_text")
    public String saltPromoText;
    @Expose
    @SerializedName("highlight_text")
    public String highlightText;
    @Expose
    @SerializedName("exclusive_text")
    public String exclusiveText;
    @Expose
    @SerializedName("runner_object")
    public TextViewObject runnerObject;
    @Expose
    @SerializedName("ddt_object")
    public TextViewObject ddtObject;
    @Expose
    @SerializedName("res_promo")
    public HomePromo resPromo;
    @Expose
    @SerializedName("search_tracking_data")
    public String searchTrackingData;
    /**
     * Kept as a raw JsonObject, so its contents pass through without a typed model.
     */
    @Expose
    @SerializedName("ads_meta_data")
    public JsonObject adsMetaData;
    @Expose
    @SerializedName("deeplink")
    public String deeplink;

    /**
     * Leaves every field null or 0 for Gson or a caller to fill.
     */
    public Rail() {
    }

    /** A card for a restaurant: its id, name, image, cuisines, rating and delivery time. */
    public Rail(Restaurant restaurant) {
        // Only six fields are copied. Locality and isDelivering are not carried over, and the
        // promo, text objects, tracking data and deeplink stay null. A null restaurant throws
        // NullPointerException.
        entityId = restaurant.id;
        headingText = restaurant.name;
        imagePath = restaurant.thumb;
        descriptionText = restaurant.cuisines;
        // Assigns the same RestaurantRating object, so the card and the restaurant share it.
        rating = restaurant.rating;
        deliveryTimeText = restaurant.deliveryTime;
    }
}
