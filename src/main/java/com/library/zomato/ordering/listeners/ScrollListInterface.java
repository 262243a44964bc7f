package com.library.zomato.ordering.listeners;

/**
 * A list whose scroll position its host sets, to line it up with a header of the given offset.
 */
public interface ScrollListInterface {
    void adjustScroll(int scrollOffset);
}
