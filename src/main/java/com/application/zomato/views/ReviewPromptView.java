/*
 * A RelativeLayout that, when built in code, fills its parent's width, wraps its height and
 * inflates review_prompt_view into itself; the two XML constructors only run the superclass setup.
 */
package com.application.zomato.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.application.zomato.ordering.R;

public class ReviewPromptView extends RelativeLayout {


	public ReviewPromptView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ReviewPromptView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ReviewPromptView(Context context) {
		super(context);
		removeAllViews();

		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		LayoutInflater.from(context).inflate(R.layout.review_prompt_view, this, true);
	}
}
