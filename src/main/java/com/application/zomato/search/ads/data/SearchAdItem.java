package com.application.zomato.search.ads.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A block of sponsored results (Gson), shown at the top of a search result row.
 */
public class SearchAdItem {

    @Expose @SerializedName("items") private List<Ad> items;
    @Expose @SerializedName("position") private int position;

    private boolean impressionTracked;

    public List<Ad> getItems() {
        return items;
    }

    /** Where in the result list the block goes. */
    public int getPosition() {
        return position;
    }

    public boolean isImpressionTracked() {
        return impressionTracked;
    }

    public void setImpressionTracked(boolean impressionTracked) {
        this.impressionTracked = impressionTracked;
    }

    public static class Ad {
        @Expose @SerializedName("id") private int id;
        @Expose @SerializedName("title") private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
