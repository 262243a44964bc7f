package com.zomato.ui.android.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * An adapter over a list of rows, each with its view type; subclasses make the holder of each type
 * and bind it.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected ArrayList<BaseRecyclerViewData> recyclerViewData = new ArrayList<>();

    public abstract RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolderByType(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return recyclerViewData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return recyclerViewData.size();
    }

    protected View inflateViewFromLayout(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
