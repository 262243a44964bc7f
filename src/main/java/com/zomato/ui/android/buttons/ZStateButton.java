/*
 * Keeps a checked flag mirrored in the view's selected state, so selector drawables follow it, and
 * tells the listener after each real change.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/** A view with an on/off state, shown as its selected state; changes are told to the listener. */
public class ZStateButton extends AppCompatTextView {

    public interface OnCheckChangedListener {
        void onCheckChanged(ZStateButton button, boolean isChecked);
    }

    private boolean checked;
    private OnCheckChangedListener listener;

    public ZStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getCheckedState() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the same value returns early with no selection change and no callback, so
        // calling setChecked(true) twice notifies the listener only once.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        setSelected(checked);
        if (listener != null) {
            listener.onCheckChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckChangedListener listener) {
        this.listener = listener;
    }
}
