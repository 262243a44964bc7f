/*
 * Wraps a status container holding a progress view and an empty-state view, and toggles their
 * visibility for a screen's loading and no-content states. Showing the empty state also hides the
 * progress view and picks its type from network availability at that moment, while hiding it
 * leaves the progress view as it is.
 */
package com.application.zomato.red.screens.banner;

import android.view.View;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.ordering.R;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.zdatakit.interfaces.OnRefreshClickListener;

public class RedStatusViews {
    public View rootView;
    public ZProgressView progressView;
    public NoContentView noContentView;

    public RedStatusViews(View rootView) {
        this.rootView = rootView;
        progressView = (ZProgressView) rootView.findViewById(R.id.progress_view);
        noContentView = (NoContentView) rootView.findViewById(R.id.no_content_view);

    }

    public void setRefreshListener(OnRefreshClickListener refreshListener) {
        noContentView.setOnRefreshClickListener(refreshListener);
    }

    /**
     * Toggles the whole container; the inner views keep their own visibility.
     */
    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden view takes no layout space.
     */
    public void setProgressVisible(boolean visible) {
        progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setNoContentVisible(boolean visible) {
        if(visible) {
            progressView.setVisibility(View.GONE);
            noContentView.setVisibility(View.VISIBLE);
            // The empty-state type depends on the network state
            if(NetworkUtils.isNetworkAvailable(ZomatoApp.getInstance().getApplicationContext()))
                noContentView.setNoContentViewType(1);
            else
                noContentView.setNoContentViewType(0);
        } else {
            // Hiding the empty state does not bring back the progress view; setProgressVisible
            // must be called for that.
            noContentView.setVisibility(View.GONE);
        }
    }
}
