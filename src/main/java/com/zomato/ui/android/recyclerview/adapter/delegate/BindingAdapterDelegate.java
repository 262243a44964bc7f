package com.zomato.ui.android.recyclerview.adapter.delegate;

import android.support.v7.widget.RecyclerView;

import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder;
import com.zomato.ui.android.mvvm.recyclerview.RecyclerItemData;

/** A delegate of data-bound rows: binding hands the item to the holder's view model. */
public abstract class BindingAdapterDelegate extends AdapterDelegate {

    public BindingAdapterDelegate(int viewType) {
        super(viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerItemData item, RecyclerView.ViewHolder holder) {
        if (holder != null) {
            ((BindingViewHolder<?>) holder).bind(item);
        }
    }
}
