/*
 * Holds the brand page header views and fills them from a BrandPageHeaderItem. The views are
 * looked up once in the constructor. bind writes the brand name unconditionally and hides the
 * cost, cuisine and logo views when their strings are empty. The coupon image is loaded
 * asynchronously and shown only once loading completes.
 */
package com.application.zomato.activities.brandpage.viewholder;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.activities.brandpage.item.header.BrandPageHeaderItem;
import com.application.zomato.app.AppLogger;
import com.application.zomato.ordering.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.images.ImageLoader;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;

public class BrandHeaderViewHolder extends RecyclerView.ViewHolder {
    RoundedImageView brandImage;
    RoundedImageView ccpImageView;
    NitroTextView brandNameText;
    NitroTextView cftText;
    NitroTextView establishmentText;
    LinearLayout rootLayout;

    public BrandHeaderViewHolder(View itemView) {
        super(itemView);
        brandImage = (RoundedImageView) itemView.findViewById(R.id.brand_image);
        ccpImageView = (RoundedImageView) itemView.findViewById(R.id.ccp_image_view);
        brandNameText = (NitroTextView) itemView.findViewById(R.id.brand_name);
        cftText = (NitroTextView) itemView.findViewById(R.id.cft_text);
        establishmentText = (NitroTextView) itemView.findViewById(R.id.establishment_text);
        rootLayout = (LinearLayout) itemView.findViewById(R.id.brand_page_header_root_layout);
    }

    /**
     * Hides views with GONE when their text is empty, but never sets them back to VISIBLE. A
     * holder keeps any view it hid on an earlier bind.
     */
    public void bind(BrandPageHeaderItem data) {
        brandNameText.setText(data.getBrandName());
        if (!TextUtils.isEmpty(data.getCostForTwo())) {
            cftText.setText(data.getCostForTwo());
        } else {
            cftText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getCuisines())) {
            establishmentText.setText(data.getCuisines());
        } else {
            establishmentText.setVisibility(View.GONE);
        }
        // A logo URL is needed for the colour background too: a brand colour with no logo is never
        // applied, because the whole image container is hidden.
        if (!TextUtils.isEmpty(data.getBrandLogo())) {
            ImageLoader.loadImage(brandImage, null, data.getBrandLogo(), 5);
            String colorString = data.getBrandColor();
            // The rounded background is only drawn for a non-empty colour string, which
            // AppLogger.getColor turns into a colour value.
            if(!TextUtils.isEmpty(colorString)) {
                ViewUtils.setRoundedBackground(brandImage, AppLogger.getColor(colorString), (float) ResourceUtils.getDimensionPixelOffset(R.dimen.corner_radius_tiny));
            }
        } else {
            itemView.findViewById(R.id.brand_image_container).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getCcpImage())) {
            // Nothing makes ccpImageView visible before or during loading, so it appears only in
            // onLoadingComplete. Nothing changes it on failure.
            ImageLoader.loadImage(ccpImageView, null, data.getCcpImage(), 5,new ImageLoader.ImageLoadingListener(){
                @Override
                public void onLoadingStarted(View view) {

                }

                @Override
                public void onLoadingFailed(View view) {

                }

                @Override
                public void onLoadingComplete(View view, Bitmap loadedImage) {
                    // Must run before the visibility change so that TransitionManager animates
                    // rootLayout's layout shift when the image appears.
                    TransitionManager.beginDelayedTransition(rootLayout);
                    ccpImageView.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
