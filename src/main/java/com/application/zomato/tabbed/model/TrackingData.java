/*
 * Carries a map of tracking properties read from JSON under "params" and moves it between Android
 * components as a Parcelable. The map is written whole as one serializable value and read back
 * with an unchecked cast into a new TrackingData, so both sides hold the same keys and values.
 */
package com.application.zomato.tabbed.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * The tracking properties that the server attaches to a page or a card; they go along with each
 * event tracked for it.
 */
public class TrackingData implements Parcelable {
    @SerializedName("params")
    @Expose
    private HashMap<String, String> params;

    public TrackingData(HashMap<String, String> params) {
        this.params = params;
    }

    /**
     * Hands back the held map itself, so changes a caller makes show up in this object.
     */
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(params);
    }

    @SuppressWarnings("unchecked")
    public static final Creator<TrackingData> CREATOR = new Creator<TrackingData>() {
        @Override
        public TrackingData createFromParcel(Parcel in) {
            return new TrackingData((HashMap<String, String>) in.readSerializable());
        }

        @Override
        public TrackingData[] newArray(int size) {
            return new TrackingData[size];
        }
    };
}
