/*
 * A ListView that, through ScrollListInterface's adjustScroll, moves the list so its second item
 * sits a chosen distance below the top.
 */
package com.application.zomato.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.application.zomato.ordering.R;
import com.library.zomato.ordering.listeners.ScrollListInterface;

public class AdjustableListView extends ListView implements ScrollListInterface {
    public AdjustableListView(Context context) {
        super(context);
    }

    public AdjustableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdjustableListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void adjustScroll(int scrollOffset) {
        // An offset of zero leaves the list alone once it is scrolled past item 0. While item 0
        // still shows, item 1 is placed height48 pixels down instead. Any other offset puts item 1
        // exactly that many pixels below the top, so 120 puts it 120 px down.
        if (scrollOffset == 0 && getFirstVisiblePosition() >= 1)
            return;
        else if (scrollOffset == 0 && getFirstVisiblePosition() == 0) {
            setSelectionFromTop(1, scrollOffset + getContext().getResources().getDimensionPixelOffset(R.dimen.height48));
            return;
        }
        setSelectionFromTop(1, scrollOffset);
    }
}
