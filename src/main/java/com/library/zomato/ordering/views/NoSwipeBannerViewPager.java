package com.library.zomato.ordering.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A banner pager that the user cannot swipe. It keeps the page width settings its holder gives
 * (a share of its width, and whether a single page may take all of it).
 */
public class NoSwipeBannerViewPager extends ViewPager {
    private float pageWidthRatio = 1f;
    private boolean fullWidth = true;

    public NoSwipeBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void canHaveFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    public void setPageWidthRatio(float pageWidthRatio) {
        this.pageWidthRatio = pageWidthRatio;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
