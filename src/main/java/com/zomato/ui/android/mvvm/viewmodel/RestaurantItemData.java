/*
 * Holds the values a restaurant card shows, next to the object of type T they were made from. Only
 * the view type is fixed at construction. The inner data and every display field are set later
 * through setters and stay null until then. Subclasses supply the id and content and may override
 * trackImpression, whose default does nothing.
 */
package com.zomato.ui.android.mvvm.viewmodel;

import android.text.SpannableStringBuilder;

import com.zomato.zdatakit.restaurant.RestaurantRating;

/**
 * A restaurant card's shown values, over the item it is made from (its inner data). type is the
 * card's view type.
 */
public abstract class RestaurantItemData<T> {
    /**
     * Final, so a card keeps the view type that picks its holder.
     */
    private final int type;
    /**
     * Nothing here keeps the display fields in step with this object, so when it changes the
     * caller must set those fields again.
     */
    private T innerData;
    private RestaurantRating rating;
    private String resName;
    private String resImageURL;
    /**
     * A builder rather than a String so styled spans survive. The getter returns this same mutable
     * instance, so edits made through it change what the card shows.
     */
    private SpannableStringBuilder secondaryDescriptionTextBuilder;
    private String descriptionText;
    /**
     * Stored as text rather than a colour int, so whoever reads it must parse it.
     */
    private String ratingColor;
    private String discount;
    private String highlightText;

    public RestaurantItemData(int type) {
        this.type = type;
    }

    public abstract String getId();

    public abstract String getContent();

    /** Sends the card's impression; subclasses send what their inner data needs. */
    public void trackImpression(int position) {
    }

    public int getType() {
        return type;
    }

    public T getInnerData() {
        return innerData;
    }

    public void setInnerData(T innerData) {
        this.innerData = innerData;
    }

    public RestaurantRating getRating() {
        return rating;
    }

    public void setRating(RestaurantRating rating) {
        this.rating = rating;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getResImageURL() {
        return resImageURL;
    }

    public void setResImageURL(String resImageURL) {
        this.resImageURL = resImageURL;
    }

    public SpannableStringBuilder getSecondaryDescriptionTextBuilder() {
        return secondaryDescriptionTextBuilder;
    }

    public void setSecondaryDescriptionTextBuilder(SpannableStringBuilder secondaryDescriptionTextBuilder) {
        this.secondaryDescriptionTextBuilder = secondaryDescriptionTextBuilder;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public String getRatingColor() {
        return ratingColor;
    }

    public void setRatingColor(String ratingColor) {
        this.ratingColor = ratingColor;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getHighlightText() {
        return highlightText;
    }

    public void setHighlightText(String highlightText) {
        this.highlightText = highlightText;
    }
}
