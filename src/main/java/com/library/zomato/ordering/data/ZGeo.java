package com.library.zomato.ordering.data;

import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.location.Place;
import com.zomato.zdatakit.restaurantModals.ZLocation;

/** Where the device is, as the server resolves its coordinates: the city, delivery subzone and place. */
public class ZGeo {
    @SerializedName("city_name")
    private String cityName;
    @SerializedName("delivery_subzone_id")
    private int deliverySubzoneId;
    @SerializedName("delivery_subzone_name")
    private String deliverySubzoneName;
    @SerializedName("place")
    private Place place;

    public String getCityName() {
        return cityName;
    }

    public String getDeliverySubzoneName() {
        return deliverySubzoneName;
    }

    /** The delivery subzone the device is in, as a location to select. */
    public static ZLocation toZLocation(ZGeo geo) {
        ZLocation location = new ZLocation();
        location.setId(geo.deliverySubzoneId);
        location.setName(geo.deliverySubzoneName);
        location.setDeliverySubzoneId(geo.deliverySubzoneId);
        location.setDeliverySubzoneName(geo.deliverySubzoneName);
        location.setPlace(geo.place);
        return location;
    }
}
