/*
 * A mutable holder for one booking's fields, filled through its setters. It is Serializable, as
 * TableFinderData, which holds one, is too. Date, time and party size are text; the restaurant id
 * is an int that stays 0 until set, and the text fields stay null until set.
 */
package com.zomato.android.book.requests;

import java.io.Serializable;

/** A table booking to be made: the restaurant, the day (dd/MM/yyyy), the time and the party. */
public class AddBookingRequest implements Serializable {
    private String date;
    private String partySize;
    private String time;
    private int restaurantId;
    private String countryCode;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPartySize() {
        return partySize;
    }

    public void setPartySize(String partySize) {
        this.partySize = partySize;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
