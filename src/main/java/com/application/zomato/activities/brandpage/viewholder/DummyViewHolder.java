/*
 * Spacer row whose inner view's height can be overridden at bind time.
 */
package com.application.zomato.activities.brandpage.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.ordering.R;

public class DummyViewHolder extends RecyclerView.ViewHolder {
    private View dummyView;

    public DummyViewHolder(View itemView) {
        super(itemView);
        this.dummyView = itemView.findViewById(R.id.dummy_view);

    }

    public void setDummyHeight(int height) {
        ViewGroup.LayoutParams layoutParams=dummyView.getLayoutParams();
        layoutParams.height=height;
        // Assigning the params back, instead of only changing the height field, makes the view
        // request a new layout so the height takes effect.
        dummyView.setLayoutParams(layoutParams);
    }
}
