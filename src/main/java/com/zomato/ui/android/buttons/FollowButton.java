/*
 * Toggles a follow state on each tap. The state starts false with the follow label; each tap flips
 * it, swaps the label and then tells the listener the new state.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.util.AttributeSet;

import com.application.zomato.ordering.R;

/** A follow button: a tap follows or unfollows, and the listener is told which. */
public class FollowButton extends ZTextButton {
    private boolean following;
    private FollowClickListener listener;

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.follow);
        setOnClickListener(v -> {
            // The state is flipped and the label changed before the listener runs, so the listener
            // sees the new value, for example true on the first tap.
            following = !following;
            setText(following ? R.string.following : R.string.follow);
            if (listener != null) {
                listener.onFollowClick(following);
            }
        });
    }

    public void setFollowClickListener(FollowClickListener listener) {
        this.listener = listener;
    }

    public interface FollowClickListener {
        void onFollowClick(boolean following);
    }
}
