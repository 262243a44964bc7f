package com.library.zomato.ordering.api;

import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.UserAddress;

/** The server's answer to saving an address: its status ("success" or not), a message and the address saved. */
public class AddressResponse {
    @SerializedName("status")
    String status;
    @SerializedName("message")
    String message;
    @SerializedName("address")
    UserAddress address;
}
