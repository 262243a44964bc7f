package com.application.zomato.search.ads.views.binder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.application.zomato.search.ads.data.SearchAdItem;
import com.zomato.commons.logging.jumbo.JumboTracker;

/**
 * Shows a block of sponsored results in the row's hero container, below its sponsored label, and
 * counts its impression once, when it is on screen.
 */
public class SearchAdBinder {
    private final ViewGroup heroContainer;
    private SearchAdItem item;
    private String searchQuery;
    private boolean attached;

    public SearchAdBinder(ViewGroup heroContainer) {
        this.heroContainer = heroContainer;
    }

    /**
     * Replaces the ad rows shown before; the first child, the label, stays.
     */
    public void bind(SearchAdItem item, String searchQuery) {
        this.item = item;
        this.searchQuery = searchQuery;
        heroContainer.removeViews(1, heroContainer.getChildCount() - 1);
        for (SearchAdItem.Ad ad : item.getItems()) {
            TextView adView = new TextView(heroContainer.getContext());
            adView.setText(ad.getTitle());
            heroContainer.addView(adView);
        }
        if (attached) {
            trackImpression();
        }
    }

    public void onAttachToWindow() {
        attached = true;
        trackImpression();
    }

    public void onDetachFromWindow() {
        attached = false;
    }

    private void trackImpression() {
        if (item == null || item.isImpressionTracked()) {
            return;
        }
        item.setImpressionTracked(true);
        StringBuilder ids = new StringBuilder();
        for (SearchAdItem.Ad ad : item.getItems()) {
            ids.append(ids.length() == 0 ? "" : ",").append(ad.getId());
        }
        JumboTracker.trackEvent("search_ad_impression", searchQuery, ids.toString(), "");
    }
}
