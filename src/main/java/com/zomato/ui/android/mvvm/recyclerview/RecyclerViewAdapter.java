package com.zomato.ui.android.mvvm.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An adapter of data-bound rows: each row's data picks its holder by type, and the holder is given
 * the data on bind.
 */
public abstract class RecyclerViewAdapter extends RecyclerView.Adapter<BindingViewHolder<?>> {
    private List<RecyclerViewData> data = Collections.emptyList();

    public List<RecyclerViewData> getData() {
        return data;
    }

    /** Shows these rows in place of the current ones. */
    public void setData(List<? extends RecyclerViewData> data) {
        this.data = data == null ? Collections.<RecyclerViewData>emptyList() : new ArrayList<RecyclerViewData>(data);
        notifyDataSetChanged();
    }

    @Override
    public abstract BindingViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(BindingViewHolder<?> holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
