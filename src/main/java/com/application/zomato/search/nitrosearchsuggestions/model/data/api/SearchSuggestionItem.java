package com.application.zomato.search.nitrosearchsuggestions.model.data.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One suggestion for a typed query (Gson): what it is (type, such as RESTAURANT, COLLECTION,
 * SUBZONE), the entity it stands for, where it is, and a deep link that may open it directly.
 */
public class SearchSuggestionItem implements Serializable {

    @SerializedName("type") private String type = "";
    @SerializedName("title") private String title = "";
    @SerializedName("subtitle") private String subtitle = "";
    @SerializedName("deeplink") private String deepLink = "";
    @SerializedName("query_id") private String queryId = "";
    @SerializedName("query_type") private String queryType = "";
    @SerializedName("latitude") private String latitudeText;
    @SerializedName("longitude") private String longitudeText;

    public SearchSuggestionItem() {
    }

    public SearchSuggestionItem(String type, String title) {
        this.type = type;
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getQueryId() {
        return queryId;
    }

    public String getQueryType() {
        return queryType;
    }

    public String getLatitudeText() {
        return latitudeText;
    }

    public String getLongitudeText() {
        return longitudeText;
    }

    /** The latitude as a number; null when it is missing or not a number. */
    public Double getLatitude() {
        return parse(latitudeText);
    }

    public Double getLongitude() {
        return parse(longitudeText);
    }

    private static Double parse(String text) {
        try {
            return text == null ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
