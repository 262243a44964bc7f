/*
 * Pairs one view type with the code that makes and binds its rows. DelegatingAdapter picks the
 * delegate whose getViewType equals a row's type, so each type in use needs a delegate.
 */
package com.zomato.ui.android.recyclerview.adapter.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zomato.ui.android.mvvm.recyclerview.RecyclerItemData;

/** Makes and binds the rows of one view type for a DelegatingAdapter. */
public abstract class AdapterDelegate {
    private final int viewType;

    public AdapterDelegate(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(RecyclerItemData item, RecyclerView.ViewHolder holder);
}
