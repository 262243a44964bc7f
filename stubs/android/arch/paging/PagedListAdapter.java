/*
 * Stand-in for android.arch.paging 1.0 (not served here): a RecyclerView adapter over PagedLists.
 * submitList diffs the new list against the shown one with the item callback and dispatches the
 * changes; reading an item asks its list to load around it; pages appended later are notified as
 * inserts.
 */
package android.arch.paging;

import android.support.v7.widget.RecyclerView;

public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> mDiffCallback;
    private PagedList<T> mPagedList;

    private final PagedList.Callback mPagedListCallback = new PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
            notifyItemRangeChanged(position, count);
        }

        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(position, count);
        }
    };

    protected PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        mDiffCallback = diffCallback;
    }

    public void submitList(final PagedList<T> pagedList) {
        if (pagedList == mPagedList) {
            return;
        }
        final PagedList<T> previous = mPagedList;
        if (previous != null) {
            previous.removeWeakCallback(mPagedListCallback);
        }
        mPagedList = pagedList;
        if (pagedList != null) {
            pagedList.addWeakCallback(null, mPagedListCallback);
        }
        // Unlike paging, which reports inserting the whole new list or removing the whole old one,
        // this redraws everything.
        if (previous == null || pagedList == null) {
            notifyDataSetChanged();
            return;
        }
        // The diff runs on the calling thread, unlike paging, which computes it on a background
        // thread and dispatches it on the main thread.
        android.support.v7.util.DiffUtil.calculateDiff(new android.support.v7.util.DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return previous.size();
            }

            @Override
            public int getNewListSize() {
                return pagedList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return mDiffCallback.areItemsTheSame(previous.get(oldItemPosition), pagedList.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return mDiffCallback.areContentsTheSame(previous.get(oldItemPosition), pagedList.get(newItemPosition));
            }
        }).dispatchUpdatesTo(this);
    }

    public PagedList<T> getCurrentList() {
        return mPagedList;
    }

    protected T getItem(int position) {
        if (mPagedList == null) {
            throw new IndexOutOfBoundsException("Item count is zero, getItem() call is invalid");
        }
        mPagedList.loadAround(position);
        return mPagedList.get(position);
    }

    @Override
    public int getItemCount() {
        return mPagedList == null ? 0 : mPagedList.size();
    }
}
