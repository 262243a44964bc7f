/*
 * Built in code as a centred vertical column holding a message and a retry button, starting with
 * the no-network message. The type setter swaps only the message text, and the two listener
 * setters each replace the retry button's click listener.
 */
package com.zomato.ui.android.EmptyStates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.application.zomato.ordering.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.zdatakit.interfaces.OnRefreshClickListener;

/**
 * The state shown when a page has nothing to show: a message by type (0 no network, 2 no results,
 * any other a general failure) and a retry button that calls the refresh listener.
 */
public class NoContentView extends LinearLayout {
    private static final int TYPE_NO_NETWORK = 0;
    private static final int TYPE_NO_RESULTS = 2;

    private final TextView messageView;
    private final ZTextButton retryButton;

    public NoContentView(Context context) {
        this(context, null);
    }

    public NoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView);
        retryButton = new ZTextButton(context);
        retryButton.setText(R.string.uikit_retry);
        retryButton.setGravity(Gravity.CENTER);
        addView(retryButton);
        setNoContentViewType(TYPE_NO_NETWORK);
    }

    /** Shows the view or takes it away (gone). */
    public static void setNoContentVisible(NoContentView view, boolean visible) {
        view.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Any type other than 0 and 2 shows the general message, so type 1 or a negative type reads as
     * a general failure.
     */
    public void setNoContentViewType(int type) {
        messageView.setText(type == TYPE_NO_NETWORK ? R.string.uikit_no_internet
                : type == TYPE_NO_RESULTS ? R.string.uikit_no_results : R.string.uikit_no_content);
    }

    /**
     * Each of the two setters replaces the other's listener, because a view holds one click
     * listener; the last one set wins.
     */
    public void setOnRefreshListener(View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    public void setOnRefreshClickListener(final OnRefreshClickListener listener) {
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view is passed through, so the refresh listener receives the retry
                // button.
                listener.onRefreshClick(v);
            }
        });
    }
}
