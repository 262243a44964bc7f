/*
 * Holds a saved card's name and number as Gson reads them from card_name and card_number;
 * afterwards only the name can be changed, through setCardName.
 */
package com.zomato.library.payments.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A saved card: its name and its masked number. */
public class PaymentCard implements Serializable {
    @Expose
    @SerializedName("card_name")
    private String cardName;
    @Expose
    @SerializedName("card_number")
    private String cardNumber;

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }
}
