/*
 * Shows a SnippetDataHolder's item in the snippet's name, locality and rating texts and in its
 * booking view, and sends taps on the booking view and on the whole snippet to the holder. render
 * reads the current holder each time, so setSnippetData, startObserving and each property change
 * of an observed holder all redraw from the same source. The observing flag decides whether
 * setSnippetData moves the change callback to the new holder.
 */
package com.application.zomato.binding;

import android.databinding.Observable;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.ordering.R;
import com.application.zomato.search.v2.models.SearchResultItem;
import com.application.zomato.searchsnippet.data.SnippetDataHolder;

/**
 * Holds the views of the nitro search snippet and shows a SnippetDataHolder in them; while
 * observing, each change of the holder is shown at once.
 */
public class NitroSnippetHelper {
    private final View root;
    private final TextView nameText;
    private final TextView localityText;
    private final TextView ratingText;
    private final View bookingView;
    private SnippetDataHolder snippetData;
    private boolean observing;

    /**
     * Any property change redraws all four views; the property id is not looked at.
     */
    private final Observable.OnPropertyChangedCallback changeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            render();
        }
    };

    /**
     * Private: instances come only from bind.
     */
    private NitroSnippetHelper(View root) {
        this.root = root;
        nameText = root.findViewById(R.id.snippet_name);
        localityText = root.findViewById(R.id.snippet_locality);
        ratingText = root.findViewById(R.id.snippet_rating);
        bookingView = root.findViewById(R.id.snippet_booking);
        bookingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder is read at tap time, so a later setSnippetData needs no new listener;
                // taps made with no holder are ignored.
                if (snippetData != null) {
                    snippetData.onBookClicked();
                }
            }
        });
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (snippetData != null) {
                    snippetData.onSnippetClicked();
                }
            }
        });
    }

    public static NitroSnippetHelper bind(View view) {
        return new NitroSnippetHelper(view);
    }

    public void setSnippetData(SnippetDataHolder snippetData) {
        // While observing, the callback leaves the old holder before the new holder gets it, so
        // the old holder no longer redraws these views.
        if (observing && this.snippetData != null) {
            this.snippetData.removeOnPropertyChangedCallback(changeCallback);
        }
        this.snippetData = snippetData;
        if (observing && snippetData != null) {
            snippetData.addOnPropertyChangedCallback(changeCallback);
        }
        // Redraws at once, whether or not observing is on.
        render();
    }

    public void startObserving() {
        // Needs a holder already set, because the holder is dereferenced without a null check.
        snippetData.addOnPropertyChangedCallback(changeCallback);
        observing = true;
        // Draws immediately, so the views match the holder before its first change.
        render();
    }

    public void stopObserving() {
        // Also needs a holder set. After this, changes to the holder are no longer shown until
        // setSnippetData or startObserving renders again.
        snippetData.removeOnPropertyChangedCallback(changeCallback);
        observing = false;
    }

    private void render() {
        // Each level may be null; with no holder, item or details, the texts are cleared and the
        // booking view is hidden.
        SearchResultItem item = snippetData == null ? null : snippetData.getItem();
        SearchResultItem.Details details = item == null ? null : item.getDetails();
        nameText.setText(details == null ? null : details.getName());
        localityText.setText(details == null ? null : details.getLocality());
        ratingText.setText(details == null ? null : details.getRating());
        bookingView.setVisibility(snippetData != null && snippetData.isBookingVisible() ? View.VISIBLE : View.GONE);
    }
}
