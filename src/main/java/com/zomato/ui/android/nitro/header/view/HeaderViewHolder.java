/*
 * Looks up the header's title view once, then writes a HeaderData's title into it on each setData.
 */
package com.zomato.ui.android.nitro.header.view;

import android.view.View;
import android.widget.TextView;

import com.application.zomato.ordering.R;
import com.zomato.ui.android.nitro.header.HeaderData;

/** Binds a page header's title. */
public class HeaderViewHolder {

    private final TextView title;

    public HeaderViewHolder(View headerView) {
        title = (TextView) headerView.findViewById(R.id.page_header_text);
    }

    public void setData(HeaderData data) {
        // data must not be null.
        title.setText(data.getTitle());
    }
}
