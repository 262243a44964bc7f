package com.zomato.zdatakit.location;

import java.io.Serializable;

/** The place the user orders for: its ids, name and type, its coordinates and, if any, the restaurant it is tied to. */
public class Place implements Serializable {
    private int id;
    private String placeId;
    private String placeType;
    private String name;
    private double latitude;
    private double longitude;
    private int resId;
    private String address;
    private boolean deliverable;

    public Place(int id, String placeId, String placeType, String name, double latitude, double longitude, int resId) {
        this.id = id;
        this.placeId = placeId;
        this.placeType = placeType;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.resId = resId;
    }

    public int getId() {
        return id;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getPlaceType() {
        return placeType;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getResId() {
        return resId;
    }

    public String getAddress() {
        return address;
    }

    /** Whether the restaurant being ordered from delivers to this place. */
    public boolean isDeliverable() {
        return deliverable;
    }
}
