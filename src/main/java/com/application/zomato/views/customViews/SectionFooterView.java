/*
 * A RelativeLayout that shows a single footer line whose text and colour come from XML attributes.
 * The attribute constructors read them, inflate layout_section_footer_view, bind the text view
 * through FooterViews and apply both values. setFooterText changes the text later. The
 * one-argument constructor does none of this, so footerViews stays null there; setFooterText needs
 * one of the other constructors.
 */
package com.application.zomato.views.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.application.zomato.ordering.R;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.helpers.StringUtils;
import com.zomato.ui.android.TextViews.ZTextView;

public class SectionFooterView extends RelativeLayout {

    private String footerText;
    /**
     * Integer.MIN_VALUE + 1 marks that no colour attribute was given. readAttributes uses the same
     * value as its default so that initView can compare against it.
     */
    private int textColor = Integer.MIN_VALUE + 1;
    FooterViews footerViews;

    public SectionFooterView(Context context) {
        super(context);
    }

    public SectionFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView();
    }


    public SectionFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView();
    }

    public SectionFooterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initView();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.application.zomato.R.styleable.SectionFooterView);
        footerText = typedArray.getString(0);
        textColor = typedArray.getColor(1, Integer.MIN_VALUE + 1);
        typedArray.recycle();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_section_footer_view, this, true);
        footerViews = new FooterViews(this);
        // Empty text hides the footer instead of showing a blank line.
        if (!StringUtils.isEmpty((CharSequence) footerText)) {
            footerViews.footerTextView.setVisibility(VISIBLE);
            footerViews.footerTextView.setText(footerText);
        } else {
            footerViews.footerTextView.setVisibility(GONE);
        }
        // Both branches use the CUSTOM colour type; only the source of the colour differs, either
        // the attribute or the grey text resource.
        if (textColor != Integer.MIN_VALUE + 1) {
            footerViews.footerTextView.setColorType(ZTextView.ColorType.CUSTOM);
            footerViews.footerTextView.setCustomColor(textColor);
        } else {
            footerViews.footerTextView.setColorType(ZTextView.ColorType.CUSTOM);
            footerViews.footerTextView.setCustomColor(ResourceUtils.getColor(R.color.color_text_grey));
        }

    }

    public void setFooterText(String footerText) {
        // Empty text hides the view but leaves the stored footerText and the view's previous text
        // unchanged.
        if (!StringUtils.isEmpty((CharSequence) footerText)) {
            this.footerText = footerText;
            footerViews.footerTextView.setText(footerText);
            footerViews.footerTextView.setVisibility(VISIBLE);
        } else {
            footerViews.footerTextView.setVisibility(GONE);
        }
    }

    /**
     * Holds the footer text view, found once after inflation.
     */
    class FooterViews {
        private ZTextView footerTextView;

        public FooterViews(View containerView) {
            footerTextView = (ZTextView) containerView.findViewById(R.id.textview_section_footer_view);
        }
    }
}
