package com.application.zomato.upload;

import com.google.gson.annotations.SerializedName;

/** The server's answer to an upload: its status ("success" or not), a message and what it made. */
public class UploadResponse {
    @SerializedName("status")
    String status;
    @SerializedName("message")
    String message;
    @SerializedName("vanity_url")
    String vanityUrl;
    @SerializedName("thumb_url")
    String thumbUrl;
    @SerializedName("large_url")
    String largeUrl;
}
