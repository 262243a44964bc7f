/*
 * A RecyclerView that also stores a PlaybackInfo for each int order its callers pass in. A later
 * update for the same order replaces the earlier value.
 */
package com.library.zomato.ordering.video.toro.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.library.zomato.ordering.video.toro.media.PlaybackInfo;

/**
 * A RecyclerView that keeps each video row's playback state by the row's player order.
 */
public class Container extends RecyclerView {

    private final SparseArray<PlaybackInfo> playbackInfos = new SparseArray<>();

    public Container(Context context) {
        super(context);
    }

    public Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updatePlaybackInfo(int order, PlaybackInfo playbackInfo) {
        playbackInfos.put(order, playbackInfo);
    }

    public PlaybackInfo getPlaybackInfo(int order) {
        // SparseArray.get returns null for an order that was never stored, so callers must handle
        // a missing state.
        return playbackInfos.get(order);
    }
}
