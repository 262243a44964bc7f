package com.zomato.ui.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/** An expandable list whose groups all stay expanded, shown through a {@link StickyAdapter}. */
public class StickyExpandableListView extends ExpandableListView {

    public StickyExpandableListView(Context context) {
        super(context);
    }

    public StickyExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(StickyAdapter stickyAdapter) {
        setAdapter(stickyAdapter.adapter);
        expandAll();
    }

    /** Expands each group, for groups that came with new data. */
    public void expandAll() {
        ExpandableListAdapter adapter = getExpandableListAdapter();
        for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++) {
            expandGroup(i);
        }
    }

    /** The adapter of a sticky list. */
    public static class StickyAdapter {
        private final ExpandableListAdapter adapter;

        public StickyAdapter(ExpandableListAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
