package com.application.zomato.search.v2.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One restaurant in the search results (Gson): what its snippet shows.
 */
public class SearchResultItem {

    @Expose @SerializedName("details") private Details details;

    public Details getDetails() {
        return details;
    }

    public static class Details {
        @Expose @SerializedName("name") private String name;
        @Expose @SerializedName("locality") private String locality;
        @Expose @SerializedName("rating") private String rating;

        public String getName() {
            return name;
        }

        public String getLocality() {
            return locality;
        }

        public String getRating() {
            return rating;
        }
    }
}
