package com.application.zomato.searchsnippet.data;

import android.databinding.BaseObservable;

import com.application.zomato.search.v2.models.SearchResultItem;

/**
 * What one nitro snippet shows: the result item at its position, whether the booking block shows,
 * and who hears its taps. Observers are told of every change.
 */
public class SnippetDataHolder extends BaseObservable {

    /**
     * Hears a tap on the snippet.
     */
    public interface SnippetCallback {
        void onSnippetClicked(SearchResultItem item, int position);

        /** A tap on the result's booking button. */
        default void onBookClicked(SearchResultItem item) {
        }
    }

    private SearchResultItem item;
    private int position;
    private SnippetCallback callback;
    private boolean bookingVisible;

    public void setData(SearchResultItem item, int position, SnippetCallback callback, boolean bookingVisible) {
        this.item = item;
        this.position = position;
        this.callback = callback;
        this.bookingVisible = bookingVisible;
        notifyChange();
    }

    public SearchResultItem getItem() {
        return item;
    }

    public boolean isBookingVisible() {
        return bookingVisible;
    }

    public void onSnippetClicked() {
        if (callback != null) {
            callback.onSnippetClicked(item, position);
        }
    }

    public void onBookClicked() {
        if (callback != null) {
            callback.onBookClicked(item);
        }
    }
}
