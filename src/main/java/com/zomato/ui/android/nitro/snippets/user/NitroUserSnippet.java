/*
 * A horizontal, vertically centred row of a user's name and a FollowButton. setUserSnippetData
 * fills the name, and setFollowButtonClickInterface passes a listener straight to the button.
 */
package com.zomato.ui.android.nitro.snippets.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.zomato.ui.android.buttons.FollowButton;
import com.zomato.ui.android.nitro.TextViewNew.ZBaseTextView;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;

/** A user's name with a follow button. */
public class NitroUserSnippet extends LinearLayout {
    private final ZBaseTextView nameView;
    private final FollowButton followButton;

    public NitroUserSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        nameView = new ZBaseTextView(context);
        // Zero width with weight 1 gives the name all the space the button leaves, which pushes
        // the button to the row's end.
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        followButton = new FollowButton(context, null);
        addView(followButton);
    }

    public void setUserSnippetData(UserSnippetData data) {
        // Null data clears the name.
        nameView.setText(data == null ? null : data.getName());
    }

    public void setFollowButtonClickInterface(FollowButton.FollowClickListener listener) {
        followButton.setFollowClickListener(listener);
    }
}
