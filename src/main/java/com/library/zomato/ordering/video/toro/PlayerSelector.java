package com.library.zomato.ordering.video.toro;

import com.library.zomato.ordering.video.toro.widget.Container;

import java.util.Collection;
import java.util.List;

/**
 * Picks which of a Container's video rows play.
 */
public interface PlayerSelector {

    /** The players to play, out of the candidates given in list order. */
    Collection<ToroPlayer> select(Container container, List<ToroPlayer> items);

    /** The selector to use when the list runs the other way. */
    PlayerSelector reverse();
}
