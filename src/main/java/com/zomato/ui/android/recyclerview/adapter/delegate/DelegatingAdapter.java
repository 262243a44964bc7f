/*
 * Keeps its own copies of the delegate list and the item list, so later changes to the lists
 * passed in do not reach it. A row's type comes from its item. Creating and binding both look up
 * the delegate for that type.
 */
package com.zomato.ui.android.recyclerview.adapter.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zomato.ui.android.mvvm.recyclerview.RecyclerItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of rows of several types: each item's type picks the delegate that makes and binds its
 * row. A type with no delegate is an error.
 */
public class DelegatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<AdapterDelegate> delegates;
    private List<RecyclerItemData> items = new ArrayList<>();

    public DelegatingAdapter(List<? extends AdapterDelegate> delegates) {
        this.delegates = new ArrayList<>(delegates);
    }

    public void setItems(List<? extends RecyclerItemData> items) {
        // Replaces the whole list and has every row redrawn.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegateFor(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The delegate is chosen by the type the holder was created for, and the item at the
        // position is what it binds.
        delegateFor(holder.getItemViewType()).onBindViewHolder(items.get(position), holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A linear search that returns the first match, so when two delegates share a type, the one
     * earlier in the list always wins.
     */
    private AdapterDelegate delegateFor(int viewType) {
        for (AdapterDelegate delegate : delegates) {
            if (delegate.getViewType() == viewType) {
                return delegate;
            }
        }
        throw new IllegalArgumentException("No delegate for view type " + viewType);
    }
}
