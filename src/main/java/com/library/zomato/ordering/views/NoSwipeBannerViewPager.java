package com.library.zomato.ordering.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A banner pager that the user cannot swipe; its pages take a share of its width.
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

    /**
     * The share of the width one page takes: the whole width for a single page when full width is
     * allowed, else the set ratio.
     */
    public float getPageWidthRatio() {
        if (fullWidth && getAdapter() != null && getAdapter().getCount() == 1) {
            return 1f;
        }
        return pageWidthRatio;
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
