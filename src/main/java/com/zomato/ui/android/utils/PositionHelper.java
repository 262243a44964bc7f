package com.zomato.ui.android.utils;

/** Where a row sits in its group, for drawing its edges. */
public class PositionHelper {
    public enum Position {
        FIRST, LAST, IN_BETWEEN, FIRST_AND_LAST
    }
}
