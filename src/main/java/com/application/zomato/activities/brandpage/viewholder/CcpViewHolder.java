/*
 * Row holding a single image. Each bind loads the given URL through ImageLoader, so a recycled row
 * is filled with the new image.
 */
package com.application.zomato.activities.brandpage.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.library.zomato.ordering.R;
import com.zomato.commons.images.ImageLoader;

public class CcpViewHolder extends RecyclerView.ViewHolder {
    private ImageView ccpImage;

    public CcpViewHolder(View itemView) {
        super(itemView);
        ccpImage = (ImageView) itemView.findViewById(R.id.ccp_image);
    }

    public void bindImage(String imageUrl) {
        ImageLoader.loadImage(ccpImage, null, imageUrl);
    }
}
