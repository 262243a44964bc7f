package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for ExoPlayer's DefaultTimeBar (ExoPlayer isn't served): the progress bar of the player
 * controls, a plain view here.
 */
public class DefaultTimeBar extends View {
    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
