/*
 * Stand-in for DiffUtil.ItemCallback of recyclerview-v7 27.1 (the item callback that paging 1.0's
 * PagedListAdapter takes), which the served recyclerview-v7 27.0.2 lacks. It tells whether two
 * items are the same entity and whether their contents are the same.
 */
package android.arch.paging;

public final class DiffUtil {
    private DiffUtil() {
    }

    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);
    }
}
