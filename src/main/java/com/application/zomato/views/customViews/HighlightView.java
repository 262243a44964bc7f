/*
 * A vertical LinearLayout that shows one highlight section: an optional title, an optional
 * five-bar rating and an optional description. Values come from XML attributes in the two-argument
 * constructor, or later from the public setters. initView inflates full_width_review_section,
 * binds the children through SectionViews and then passes the three stored values to the setters.
 * setRating draws the rating as five ProgressBars, tinted in one colour: full for the whole part,
 * partly filled for the fraction and empty beyond that.
 */
package com.application.zomato.views.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.application.zomato.app.AppLogger;
import com.application.zomato.ordering.R;
import com.zomato.ui.android.layout.FlowLayout;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.helpers.StringUtils;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.ui.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class HighlightView extends LinearLayout {

    /**
     * Filled only by readAttributes; initView hands these to the setters once, and the setters
     * never write them back.
     */
    private String typeText;
    private String highlightDescription;
    private float rating;
    private String ratingColor;
    private SectionViews sectionViews;


    public HighlightView(Context context) {
        // No attributes are read here, so initView passes null text and a rating of 0, which hides
        // the rating strip.
        super(context);
        initView(context);

    }


    public HighlightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initView, because initView applies them.
        readAttributes(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.full_width_review_section, this, true);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // SectionViews needs the inflated children, and the setters need sectionViews, so this
        // order is fixed.
        sectionViews = new SectionViews(this);

        setHighlightDescription(highlightDescription);
        setTypeText(typeText);
        setRating(rating, ratingColor);
    }

    /**
     * Swaps in FlowLayout params of the given width and wrap-content height, the params type a
     * FlowLayout parent reads.
     */
    public void setReviewSectionWidth(int width) {
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Indices are read by position: 3 type text, 1 description, 2 rating and 0 colour string.
        // An absent rating keeps the field's current value, which is 0 on a fresh view.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.application.zomato.R.styleable.HighlightView);
        typeText  = typedArray.getString(3);
        highlightDescription = typedArray.getString(1);
        rating = typedArray.getFloat(2, rating);
        ratingColor = typedArray.getString(0);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        super.setOnLongClickListener(l);
    }

    public void setHighlightDescription(String description) {
        if(!StringUtils.isEmpty((CharSequence) description)) {
            sectionViews.descriptionView.setVisibility(View.VISIBLE);
            sectionViews.descriptionView.setText(description);
        } else {
            sectionViews.descriptionView.setVisibility(View.GONE);
        }

    }

    public void setRating(float rating, String color) {
        // A rating of zero or below hides the whole bar strip.
        if (rating > 0) {
            int screenWidth = ViewUtils.getScreenWidth();
            LinearLayout ratingView = sectionViews.ratingChunkView;
            ratingView.setVisibility(View.VISIBLE);
            List<ProgressBar> barList = new ArrayList<>(5);
            barList.add(0, (ProgressBar) ratingView.findViewById(com.library.zomato.ordering.R.id.rating_chunk_1));
            barList.add(1, (ProgressBar) ratingView.findViewById(com.library.zomato.ordering.R.id.rating_chunk_2));
            barList.add(2, (ProgressBar) ratingView.findViewById(com.library.zomato.ordering.R.id.rating_chunk_3));
            barList.add(3, (ProgressBar) ratingView.findViewById(com.library.zomato.ordering.R.id.rating_chunk_4));
            barList.add(4, (ProgressBar) ratingView.findViewById(com.library.zomato.ordering.R.id.rating_chunk_5));
            int ratingColor = AppLogger.getColor(color);
            // A result of 0 from AppLogger.getColor is taken as no usable colour and replaced with
            // the disabled grey.
            if (ratingColor == 0)
                ratingColor = ResourceUtils.getColor(R.color.color_disabled_grey);
            // The loop fills as many bars as the whole part of the rating.
            int fullBars = (int) Math.floor(rating);
            float ratingFloor = fullBars;
            // For a rating of 3.4, fullBars is 3 and remainingPercentage is about 0.4. Bars 0 to 2
            // get progress 100, bar 3 about 40 and bar 4 zero. A rating of 5 or more fills every
            // bar.
            float remainingPercentage = rating - ratingFloor;

            for (int ii = 0; ii < barList.size(); ii++) {
                if (ratingFloor <= rating) {
                    // Each bar is sized from the screen width, so 1080 px gives bars of 43 by 27
                    // px.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / 25, screenWidth / 40);
                    ProgressBar bar = barList.get(ii);
                    bar.setLayoutParams(params);
                    LayerDrawable drawable = (LayerDrawable) bar.getProgressDrawable();
                    // The progress drawable must be a LayerDrawable whose progress layer is a
                    // ClipDrawable, or these casts throw; only that layer is tinted.
                    ClipDrawable d = (ClipDrawable) drawable.findDrawableByLayerId(R.id.progress);
                    if (ii < fullBars) {
                        d.setColorFilter(ratingColor, PorterDuff.Mode.SRC_IN);
                        bar.setProgress(100);
                    } else if (remainingPercentage > 0) {
                        d.setColorFilter(ratingColor, PorterDuff.Mode.SRC_IN);
                        bar.setProgress((int) (remainingPercentage * 100));
                        // Reset so that only the first bar past the whole part gets the fraction.
                        remainingPercentage = 0;
                    } else {
                        // Empty bars keep whatever tint they had; only their progress is cleared.
                        bar.setProgress(0);
                    }
                }
            }
        } else
            sectionViews.ratingChunkView.setVisibility(View.GONE);
    }


    public void setTypeText(String text) {
        if(!StringUtils.isEmpty((CharSequence) text)) {
            sectionViews.titleView.setVisibility(View.VISIBLE);
            sectionViews.titleView.setText(text);
        } else
            sectionViews.titleView.setVisibility(View.GONE);
    }

    /**
     * Looks up the three children once. The rating strip's id comes from the ordering library's R,
     * the other two from this module's R.
     */
    private class SectionViews {
        private ZTextView titleView;
        private LinearLayout ratingChunkView;
        private ZTextView descriptionView;

        SectionViews(View containerView) {
            titleView = (ZTextView) containerView.findViewById(R.id.single_section_title);
            ratingChunkView = (LinearLayout) containerView.findViewById(com.library.zomato.ordering.R.id.single_section_rating_chunk);
            descriptionView = (ZTextView) containerView.findViewById(R.id.single_section_description);
        }
    }

}
