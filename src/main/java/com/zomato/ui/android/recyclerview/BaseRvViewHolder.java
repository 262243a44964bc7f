package com.zomato.ui.android.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A row that binds itself from its RvData. */
public abstract class BaseRvViewHolder extends RecyclerView.ViewHolder {

    public BaseRvViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(RvData data);
}
