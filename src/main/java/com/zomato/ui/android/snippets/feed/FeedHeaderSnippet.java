package com.zomato.ui.android.snippets.feed;

/** The header of a feed post. */
public class FeedHeaderSnippet {
    /** What the header shows above the post. */
    public enum HeaderType {
        NONE
    }
}
