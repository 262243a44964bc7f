/*
 * Holds the loader row's view, which is looked up once; it has no bind logic, and the adapter's
 * loader binding does nothing.
 */
package com.application.zomato.activities.brandpage.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.application.zomato.ordering.R;

public class LoaderViewHolder extends RecyclerView.ViewHolder {
    View loaderView;
    public LoaderViewHolder(View itemView) {
        super(itemView);
        this.loaderView = itemView.findViewById(R.id.loader_view);
    }
}
