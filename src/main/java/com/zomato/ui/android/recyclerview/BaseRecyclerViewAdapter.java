/*
 * Holds the rows in a list, along with the Context given at construction. getItemViewType gives
 * each row's type, and onCreateViewHolder hands that type to the subclass's getViewHolderByType.
 * Binding is left to the subclass.
 */
package com.zomato.ui.android.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter over a list of rows whose types pick the view holders: a RecyclerViewItem gives its
 * type, any other row (a banner copy, say) type 0.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> recyclerViewData = new ArrayList<>();
    private final Context context;

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public abstract RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int type);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolderByType(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = recyclerViewData.get(position);
        // Every row that is not a RecyclerViewItem gets type 0, so getViewHolderByType must also
        // make a holder for type 0.
        return item instanceof RecyclerViewItem ? ((RecyclerViewItem) item).getType() : 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows instead of failing.
        return recyclerViewData == null ? 0 : recyclerViewData.size();
    }

    public Context getCurrentContext() {
        return context;
    }

    public void clearData() {
        recyclerViewData.clear();
        notifyDataSetChanged();
    }

    public void addSingleData(T item) {
        recyclerViewData.add(item);
        // Reports the new row at the last index: adding to a list of 4 rows reports position 4.
        notifyItemInserted(recyclerViewData.size() - 1);
    }
}
