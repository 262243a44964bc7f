/*
 * A vertical LinearLayout that shows a line of branding text above a watermark image. The text and
 * its visibility may come from XML attributes, and empty text falls back to the string resource
 * tour_never_badmeal_text. initView inflates layout_branding_view, sets padding, writes the text,
 * applies the visibility and loads a watermark sized to the screen. setBrandingText and
 * setBrandingVisible update the same text view afterwards.
 */
package com.application.zomato.views.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.application.zomato.ordering.R;
import com.zomato.commons.images.ImageLoader;
import com.zomato.commons.logging.ExceptionLogger;
import com.zomato.ui.android.utils.ViewUtils;

public class ZBrandingView extends LinearLayout {

    public ZBrandingView(Context context) {
        super(context);
        initView();
    }

    public ZBrandingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView();
    }

    public ZBrandingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView();
    }

    public ZBrandingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initView();
    }

    // text of the branding
    private String brandingText = "";

    // visibility of the branding text
    private boolean brandingVisible = true;

    private void initView() {

        // Any failure here, whether in inflation, resources or the watermark, is logged and
        // swallowed. The steps after the failing one are skipped, but construction still
        // completes.
        try {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            setOrientation(VERTICAL);
            setLayoutParams(layoutParams);

            LayoutInflater.from(getContext()).inflate(R.layout.layout_branding_view, this, true);

            int horizontalPadding = (int) getResources().getDimension(R.dimen.nitro_side_padding);
            int paddingTop = (int) getResources().getDimension(com.library.zomato.ordering.R.dimen.padding_edit_text_field);
            int paddingBottom = (int) getResources().getDimension(R.dimen.padding_small);
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom);

            // Runs again here because the one-argument constructor never calls readAttributes, so
            // the empty default text must still be replaced.
            applyDefaultText();
            updateBrandingText();
            setBrandingVisible(brandingVisible);
            loadWatermark((ImageView) findViewById(R.id.branding_image), R.drawable.z_watermark);
        } catch (Throwable e) { ExceptionLogger.logException(e); }
    }

    private void loadWatermark(ImageView watermarkView, int urlId) {
        int deviceWidth = ViewUtils.getScreenWidth();
        int relativeWidth =  deviceWidth /4;
        // Width is a quarter of the screen and height keeps a 354:75 ratio using integer maths, so
        // 1080 px gives 270 by 57.
        int relativeHeight = relativeWidth * 75 / 354;
        // Relies on the image view already having layout params from the inflated layout.
        watermarkView.getLayoutParams().height = relativeHeight;
        watermarkView.getLayoutParams().width = relativeWidth;
        ImageLoader.loadDrawable(watermarkView, urlId);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.application.zomato.R.styleable.ZBrandingView);
        // Field initialisers have already run, so the fields start as empty text and visible. A
        // missing text attribute yields null, which applyDefaultText turns into the resource text.
        // A missing visibility attribute defaults to true.
        brandingText = typedArray.getString(0);
        brandingVisible = typedArray.getBoolean(1, true);
        applyDefaultText();
        typedArray.recycle();
    }

    private void applyDefaultText() {
        // TextUtils.isEmpty treats both null and an empty string as empty.
        if (TextUtils.isEmpty(brandingText))
            brandingText = getResources().getString(com.library.zomato.ordering.R.string.tour_never_badmeal_text);
    }

    public void setBrandingVisible(boolean visible) {
        ((TextView) findViewById(R.id.branding_text)).setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBrandingText(@NonNull String brandingText) {
        // Null or empty input is ignored, so the current text stays.
        if(TextUtils.isEmpty(brandingText))
            return;
        this.brandingText = brandingText;
        updateBrandingText();
    }

    private void updateBrandingText() {
        ((TextView) findViewById(R.id.branding_text)).setText(brandingText);
    }
}
