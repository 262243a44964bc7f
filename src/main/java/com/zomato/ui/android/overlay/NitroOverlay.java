package com.zomato.ui.android.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.zdatakit.interfaces.ViewClickListener;

/** A full-width overlay that shows its data's no-content view, with a retry that calls back. */
public class NitroOverlay<T extends NitroOverlayData> extends FrameLayout {
    private final NoContentView noContentView;

    public NitroOverlay(Context context) {
        this(context, null);
    }

    public NitroOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        noContentView = new NoContentView(context);
        addView(noContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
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
