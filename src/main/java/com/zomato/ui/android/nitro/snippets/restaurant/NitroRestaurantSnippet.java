package com.zomato.ui.android.nitro.snippets.restaurant;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zomato.ui.android.nitro.TextViewNew.ZBaseTextView;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetActions;

/** A restaurant's name over its subtitle line. */
public class NitroRestaurantSnippet extends LinearLayout {
    private final ZBaseTextView nameView;
    private final ZBaseTextView subtitleView;

    public NitroRestaurantSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        nameView = new ZBaseTextView(context);
        nameView.setTextSize(22);
        addView(nameView);
        subtitleView = new ZBaseTextView(context);
        addView(subtitleView);
    }

    public void setSnippetData(RestaurantSnippetActions data) {
        nameView.setText(data == null ? null : data.getName());
        subtitleView.setText(data == null ? null : data.getSubtitle());
    }
}
