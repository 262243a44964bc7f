/*
 * Holds the user's editable profile, filled by Gson from the server's JSON names and passed whole
 * into ProfileEditActivity as a Serializable Intent extra. Each field is a plain value behind a
 * getter and setter with no checks, so null or empty strings pass through as given.
 */
package com.application.zomato.user.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The editable part of the user's profile, as the server sends and takes it. */
public class ProfileData implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("username")
    private String username;
    @SerializedName("city")
    private String city;
    @SerializedName("vanity_url")
    private String vanityUrl;
    /**
     * When absent from the JSON this stays 0, just as thumbExists stays false.
     */
    @SerializedName("city_id")
    private int cityId;
    @SerializedName("thumb_image")
    private String thumbImage;
    /**
     * Whether a thumbnail is on file. After a photo upload succeeds, UploadManager2 sends
     * thumbExists as true in its results.
     */
    @SerializedName("thumb_exists")
    private boolean thumbExists;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /** The user's handle; empty until one is set, and fixed after that. */
    public String getVanityUrl() {
        return vanityUrl;
    }

    public void setVanityUrl(String vanityUrl) {
        this.vanityUrl = vanityUrl;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public boolean isThumbExists() {
        return thumbExists;
    }

    public void setThumbExists(boolean thumbExists) {
        this.thumbExists = thumbExists;
    }
}
