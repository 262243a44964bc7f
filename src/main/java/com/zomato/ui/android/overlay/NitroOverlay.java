package com.zomato.ui.android.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.zdatakit.interfaces.ViewClickListener;

/**
 * A full-width overlay that shows its data's no-content view, with a retry that calls back; over a
 * whole screen it shows a loader or a no-content view as the screen's overlay data says.
 */
public class NitroOverlay<T extends NitroOverlayData> extends FrameLayout {
    private final NoContentView noContentView;
    private final ProgressBar loader;

    public NitroOverlay(Context context) {
        this(context, null);
    }

    public NitroOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        noContentView = new NoContentView(context);
        addView(noContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        loader = new ProgressBar(context);
        loader.setVisibility(GONE);
        addView(loader, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Hidden without data; else the loader or the no-content view of the data's type, on its
     * background, whose retry goes to the data's retry listener.
     */
    public static void bindOverlayData(NitroOverlay overlay, final OverlayData data) {
        if (data == null || !data.isVisible()) {
            overlay.setVisibility(GONE);
            return;
        }
        overlay.setVisibility(VISIBLE);
        overlay.setBackgroundColor(data.getBackgroundColor());
        overlay.loader.setVisibility(data.isLoader() ? VISIBLE : GONE);
        overlay.noContentView.setVisibility(data.isLoader() ? GONE : VISIBLE);
        overlay.noContentView.setNoContentViewType(data.getType());
        overlay.noContentView.setOnRefreshListener(data.getRetryListener() == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                data.getRetryListener().onRetryClicked(data);
            }
        });
    }

    public void setItem(T data) {
        noContentView.setNoContentViewType(data == null ? 0 : data.getNoContentViewType());
    }

    public void setOnRefreshClickListener(final ViewClickListener listener) {
        noContentView.setOnRefreshListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
