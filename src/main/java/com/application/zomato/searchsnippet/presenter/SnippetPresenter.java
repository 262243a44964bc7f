package com.application.zomato.searchsnippet.presenter;

import android.view.View;

import com.application.zomato.binding.NitroSnippetHelper;
import com.application.zomato.search.v2.models.SearchResultItem;
import com.application.zomato.searchsnippet.data.SnippetDataHolder;
import com.zomato.android.book.models.TableFinderData;

/**
 * Puts a search result into the snippet's data holder; the snippet's views follow the holder
 * while the row is attached to the window.
 */
public class SnippetPresenter {
    private final NitroSnippetHelper helper;
    private final SnippetDataHolder dataHolder;

    public SnippetPresenter(View view, NitroSnippetHelper helper, SnippetDataHolder dataHolder) {
        this.helper = helper;
        this.dataHolder = dataHolder;
    }

    /**
     * The booking block shows when booking is enabled and a table search is set up.
     */
    public void bind(SearchResultItem item, int position, SnippetDataHolder.SnippetCallback callback, boolean showAds,
                     TableFinderData data, int clipsCount, boolean isBookingBlockEnabled) {
        dataHolder.setData(item, position, callback, isBookingBlockEnabled && data != null);
    }

    public void onViewAttachedToWindow(View v) {
        helper.startObserving();
    }

    public void onViewDetachedFromWindow(View v) {
        helper.stopObserving();
    }
}
