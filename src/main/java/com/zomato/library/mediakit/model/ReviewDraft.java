/*
 * A serializable bean for an unposted review, filled in through setters and storable as bytes with
 * ObjectSerializer. reviewId, timestamp, locality and both tag lists have no setter in this class,
 * so a new draft returns 0 or null for them.
 */
package com.zomato.library.mediakit.model;

import java.io.Serializable;
import java.util.ArrayList;

/** A review the user has started writing for a restaurant and not yet posted. */
public class ReviewDraft implements Serializable {
    private long resId;
    private long reviewId;
    private String name;
    private String reviewText;
    private long timestamp;
    /**
     * The rating is kept as a float. ratingColor is stored as the string it is given and is not
     * checked here.
     */
    private float rating;
    private String locality;
    private String ratingColor;
    private String reviewUuid;
    private ArrayList<String> selectedPhotos;
    private ArrayList<String> reviewUserTags;
    private ArrayList<String> withUserTags;

    public long getResId() {
        return resId;
    }

    public void setResId(long resId) {
        this.resId = resId;
    }

    public long getReviewId() {
        return reviewId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReviewText() {
        return reviewText;
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getLocality() {
        return locality;
    }

    public String getRatingColor() {
        return ratingColor;
    }

    public void setRatingColor(String ratingColor) {
        this.ratingColor = ratingColor;
    }

    public String getReviewUuid() {
        return reviewUuid;
    }

    public void setReviewUuid(String reviewUuid) {
        this.reviewUuid = reviewUuid;
    }

    /** Paths of the photos picked for the review. */
    public ArrayList<String> getSelectedPhotos() {
        // Returns the stored list itself, not a copy, so changes a caller makes show in the draft.
        // It is null until setSelectedPhotos is called.
        return selectedPhotos;
    }

    public void setSelectedPhotos(ArrayList<String> selectedPhotos) {
        this.selectedPhotos = selectedPhotos;
    }

    /** Users tagged in the review text. */
    public ArrayList<String> getReviewUserTags() {
        return reviewUserTags;
    }

    /** Users tagged as having been there with the reviewer. */
    public ArrayList<String> getWithUserTags() {
        return withUserTags;
    }
}
