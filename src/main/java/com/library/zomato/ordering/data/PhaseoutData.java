/*
 * Read-only model filled from JSON: a title, a subtitle, a link, a dismiss flag with its text, and
 * two paired bottom texts and button titles keyed on whether an app is present. There are no
 * setters and no initial values, so any key missing from the JSON leaves its string null and
 * shouldShowDismiss at 0, and callers choose which member of each pair to show.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhaseoutData implements Serializable {

    @Expose
    @SerializedName("title")
    String title;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getAppNotPresentBottomText() {
        return appNotPresentBottomText;
    }

    public String getAppPresentBottomText() {
        return appPresentBottomText;
    }

    public String getAppNotPresentButtonTitle() {
        return appNotPresentButtonTitle;
    }

    public String getAppPresentButtonTitle() {
        return appPresentButtonTitle;
    }

    public String getAppStoreLink() {
        return appStoreLink;
    }

    /**
     * Returns the raw int from should_show_dismiss; this class defines no boolean helper that says
     * which values mean show.
     */
    public int getShouldShowDismiss() {
        return shouldShowDismiss;
    }

    public String getDismissText() {
        return dismissText;
    }

    /**
     * The fields sit below the getters and are package-private, so code in the same package can
     * also assign them directly.
     */
    @Expose
    @SerializedName("subtitle")
    String subtitle;

    @Expose
    @SerializedName("bottom_text_zomato_not_present")
    String appNotPresentBottomText;

    @Expose
    @SerializedName("bottom_text_zomato_present")
    String appPresentBottomText;

    @Expose
    @SerializedName("button_title_zomato_not_present")
    String appNotPresentButtonTitle;

    @Expose
    @SerializedName("button_title_zomato_present")
    String appPresentButtonTitle;

    @Expose
    @SerializedName("app_store_link")
    String appStoreLink;

    @Expose
    @SerializedName("should_show_dismiss")
    int shouldShowDismiss;

    @Expose
    @SerializedName("dismiss_text")
    String dismissText;

}
