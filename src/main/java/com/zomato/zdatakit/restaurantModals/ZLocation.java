/*
 * Gson model of a location known by id and name. It carries its delivery subzone id and name, a
 * flag for whether that name is valid, whether the restaurant delivers there, address text and
 * full name, and a nested Place. Id, name, the subzone fields, the delivery flag and the place
 * have setters. The name-validity flag and both address strings have none, so only the JSON fills
 * them. Container reads one location held under "subzone".
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.location.Place;

import java.io.Serializable;

/**
 * A place the app knows by id and name, such as a delivery subzone: for an address, also the
 * delivery subzone it falls in, whether the restaurant delivers there, and the place itself.
 */
public class ZLocation implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("delivery_subzone_id")
    private int deliverySubzoneId;
    @Expose
    @SerializedName("delivery_subzone_name")
    private String deliverySubzoneName;
    /**
     * Starts true because Gson builds this class through its implicit no-arg constructor. A
     * response without this key therefore leaves the name counted as valid, while
     * restaurantDelivers falls back to false.
     */
    @Expose
    @SerializedName("is_delivery_subzone_name_valid")
    private boolean deliverySubzoneNameValid = true;
    @Expose
    @SerializedName("restaurant_delivers")
    private boolean restaurantDelivers;
    @Expose
    @SerializedName("address_text")
    private String addressText;
    @Expose
    @SerializedName("address_full_name")
    private String addressFullName;
    /**
     * Place implements Serializable, which Java serialization of a ZLocation needs whenever place
     * is set.
     */
    @Expose
    @SerializedName("place")
    private Place place;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDeliverySubzoneId() {
        return deliverySubzoneId;
    }

    public void setDeliverySubzoneId(int deliverySubzoneId) {
        this.deliverySubzoneId = deliverySubzoneId;
    }

    public String getDeliverySubzoneName() {
        return deliverySubzoneName;
    }

    public void setDeliverySubzoneName(String deliverySubzoneName) {
        this.deliverySubzoneName = deliverySubzoneName;
    }

    public boolean isDeliverySubzoneNameValid() {
        return deliverySubzoneNameValid;
    }

    public boolean isRestaurantDelivers() {
        return restaurantDelivers;
    }

    public void setRestaurantDelivers(boolean restaurantDelivers) {
        this.restaurantDelivers = restaurantDelivers;
    }

    public String getAddressText() {
        return addressText;
    }

    public String getAddressFullName() {
        return addressFullName;
    }

    public Place getPlace() {
        return place;
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    /** Wrapper for one JSON element holding a "subzone" object. */
    public static class Container implements Serializable {
        /**
         * Null when the JSON has no "subzone" key.
         */
        @Expose
        @SerializedName("subzone")
        private ZLocation location;

        public ZLocation getLocation() {
            return location;
        }
    }
}
