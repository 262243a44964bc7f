package com.library.zomato.ordering.video.toro;

import com.library.zomato.ordering.video.toro.media.PlaybackInfo;
import com.library.zomato.ordering.video.toro.widget.Container;

/**
 * A video row of a Container: its place in the list, and where its playback starts.
 */
public interface ToroPlayer {

    int getPlayerOrder();

    void initialize(Container container, PlaybackInfo playbackInfo);
}
