package com.zomato.ui.android.nitro.header;

/** What a page header shows. */
public class HeaderData {

    private final String title;

    public HeaderData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
