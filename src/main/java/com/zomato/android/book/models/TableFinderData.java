package com.zomato.android.book.models;

import com.zomato.android.book.requests.AddBookingRequest;

import java.io.Serializable;

/**
 * The table search the user has set up (party, date, time); its presence turns on booking in the
 * search results. Each booking tap makes the booking request from it.
 */
public class TableFinderData implements Serializable {
    private String partySize;
    private String selectedDate;
    private String selectedTime;
    private String selectedDisplayTime;
    private AddBookingRequest addBooking;

    public TableFinderData(String partySize, String selectedDate, String selectedTime, String selectedDisplayTime) {
        this.partySize = partySize;
        this.selectedDate = selectedDate;
        this.selectedTime = selectedTime;
        this.selectedDisplayTime = selectedDisplayTime;
    }

    public String getPartySize() {
        return partySize;
    }

    /** The day, as dd/MM/yyyy. */
    public String getSelectedDate() {
        return selectedDate;
    }

    public String getSelectedTime() {
        return selectedTime;
    }

    public String getSelectedDisplayTime() {
        return selectedDisplayTime;
    }

    public AddBookingRequest getAddBooking() {
        return addBooking;
    }

    public void setAddBooking(AddBookingRequest addBooking) {
        this.addBooking = addBooking;
    }
}
