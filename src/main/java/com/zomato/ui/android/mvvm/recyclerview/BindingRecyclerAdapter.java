package com.zomato.ui.android.mvvm.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter of binding view holders: each item's type picks its holder, and binding an item
 * hands it to the holder's view model.
 */
public abstract class BindingRecyclerAdapter<T extends RecyclerItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> items = new ArrayList<>();

    /** The holder for the view type; null when the type has none. */
    protected abstract BindingViewHolder getViewHolderByType(ViewGroup parent, int viewType);

    public void setData(List<? extends T> data) {
        items = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder viewHolder = getViewHolderByType(parent, viewType);
        if (viewHolder == null) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }
        return viewHolder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BindingViewHolder) {
            ((BindingViewHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
