package com.application.zomato.data;

import com.application.zomato.user.network.ProfileData;
import com.google.gson.annotations.SerializedName;

/** The signed-in user's stored profile: the editable profile data and the large profile image. */
public class UserProfile extends ProfileData {
    @SerializedName("large_image")
    private String largeImage;

    public String getLargeImage() {
        return largeImage;
    }

    public void setLargeImage(String largeImage) {
        this.largeImage = largeImage;
    }
}
