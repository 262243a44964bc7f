/*
 * Stand-in for android.arch.paging 1.0 (not served here): a list that loads itself page by page
 * from a PositionalDataSource, without placeholders. The first load runs on the thread that builds
 * the list (LivePagedListBuilder's background executor); later pages load on the fetch executor
 * when an item near the end is read (loadAround), and are appended on the main thread. The
 * BoundaryCallback hears when the source had no rows at all, and when its first and last rows
 * have been loaded (not from a first load whose source was invalidated meanwhile).
 */
package android.arch.paging;

import android.support.annotation.MainThread;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class PagedList<T> extends AbstractList<T> {

    public abstract static class BoundaryCallback<T> {
        @MainThread
        public void onZeroItemsLoaded() {
        }

        @MainThread
        public void onItemAtFrontLoaded(T itemAtFront) {
        }

        @MainThread
        public void onItemAtEndLoaded(T itemAtEnd) {
        }
    }

    /** Told when rows are appended to this list, so an adapter can show them. */
    public abstract static class Callback {
        public abstract void onChanged(int position, int count);

        public abstract void onInserted(int position, int count);

        public abstract void onRemoved(int position, int count);
    }

    public static class Config {
        public final int pageSize;
        public final int prefetchDistance;
        public final int initialLoadSizeHint;

        Config(int pageSize, int prefetchDistance, int initialLoadSizeHint) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.initialLoadSizeHint = initialLoadSizeHint;
        }

        public static final class Builder {
            private int mPageSize = -1;

            public Builder setPageSize(int pageSize) {
                if (pageSize < 1) {
                    throw new IllegalArgumentException("Page size must be a positive number");
                }
                mPageSize = pageSize;
                return this;
            }

            public Config build() {
                if (mPageSize < 1) {
                    throw new IllegalArgumentException("Page size must be a positive number");
                }
                // Paging's defaults: prefetch a page ahead, load three pages first.
                return new Config(mPageSize, mPageSize, mPageSize * 3);
            }
        }
    }

    private final PositionalDataSource<T> mDataSource;
    private final Config mConfig;
    private final Executor mMainThreadExecutor;
    private final Executor mFetchExecutor;
    private final BoundaryCallback<T> mBoundaryCallback;
    private final ArrayList<T> mItems = new ArrayList<>();
    private final CopyOnWriteArrayList<Callback> mCallbacks = new CopyOnWriteArrayList<>();
    private boolean mEndReached;
    private boolean mAppending;
    private volatile int mLastLoad;
    private volatile boolean mDetached;

    PagedList(PositionalDataSource<T> dataSource, Config config, Executor mainThreadExecutor,
            Executor fetchExecutor, BoundaryCallback<T> boundaryCallback) {
        mDataSource = dataSource;
        mConfig = config;
        mMainThreadExecutor = mainThreadExecutor;
        mFetchExecutor = fetchExecutor;
        mBoundaryCallback = boundaryCallback;
        dataSource.addInvalidatedCallback(new DataSource.InvalidatedCallback() {
            @Override
            public void onInvalidated() {
                mDetached = true;
            }
        });
    }

    /**
     * Runs the first load on the calling thread, around the given position (the last one read from
     * the list this one replaces, as paging does), then reports the boundaries on the main thread.
     * Having no placeholders, the list also loads the rows before that load, so it starts at 0.
     */
    void loadInitial(int initialPosition) {
        mLastLoad = initialPosition;
        final List<T> result = new ArrayList<>();
        final int[] start = new int[1];
        mDataSource.loadInitial(
                new PositionalDataSource.LoadInitialParams(initialPosition, mConfig.initialLoadSizeHint, mConfig.pageSize, false),
                new PositionalDataSource.LoadInitialCallback<T>() {
                    @Override
                    public void onResult(List<T> data, int position, int totalCount) {
                        onResult(data, position);
                    }

                    @Override
                    public void onResult(List<T> data, int position) {
                        result.addAll(data);
                        start[0] = position;
                    }
                });
        mEndReached = result.size() < mConfig.initialLoadSizeHint;
        if (start[0] > 0) {
            mDataSource.loadRange(new PositionalDataSource.LoadRangeParams(0, start[0]),
                    new PositionalDataSource.LoadRangeCallback<T>() {
                        @Override
                        public void onResult(List<T> data) {
                            result.addAll(0, data);
                        }
                    });
        }
        mItems.addAll(result);
        // As in paging, a load whose source was invalidated meanwhile reports no boundaries.
        if (mBoundaryCallback == null || mDataSource.isInvalid()) {
            return;
        }
        final T front = result.isEmpty() ? null : result.get(0);
        final T end = result.isEmpty() ? null : result.get(result.size() - 1);
        final boolean endReached = mEndReached;
        mMainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (front == null) {
                    mBoundaryCallback.onZeroItemsLoaded();
                    return;
                }
                mBoundaryCallback.onItemAtFrontLoaded(front);
                if (endReached) {
                    mBoundaryCallback.onItemAtEndLoaded(end);
                }
            }
        });
    }

    @Override
    public T get(int index) {
        return mItems.get(index);
    }

    @Override
    public int size() {
        return mItems.size();
    }

    /** The position last read, from which a list that replaces this one loads. */
    public Integer getLastKey() {
        return mLastLoad;
    }

    /** Loads the next page when the index is within the prefetch distance of the end. */
    public void loadAround(int index) {
        mLastLoad = index;
        if (mEndReached || mAppending || mDetached
                || index < mItems.size() - mConfig.prefetchDistance) {
            return;
        }
        mAppending = true;
        final int start = mItems.size();
        mFetchExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final List<T> page = new ArrayList<>();
                mDataSource.loadRange(new PositionalDataSource.LoadRangeParams(start, mConfig.pageSize),
                        new PositionalDataSource.LoadRangeCallback<T>() {
                            @Override
                            public void onResult(List<T> data) {
                                page.addAll(data);
                            }
                        });
                mMainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        appendPage(page);
                    }
                });
            }
        });
    }

    private void appendPage(List<T> page) {
        mAppending = false;
        if (mDetached) {
            return;
        }
        int position = mItems.size();
        mItems.addAll(page);
        mEndReached = page.size() < mConfig.pageSize;
        if (!page.isEmpty()) {
            for (Callback callback : mCallbacks) {
                callback.onInserted(position, page.size());
            }
        }
        if (mEndReached && mBoundaryCallback != null && !mItems.isEmpty()) {
            mBoundaryCallback.onItemAtEndLoaded(mItems.get(mItems.size() - 1));
        }
    }

    public void addWeakCallback(List<T> previousSnapshot, Callback callback) {
        mCallbacks.add(callback);
    }

    public void removeWeakCallback(Callback callback) {
        mCallbacks.remove(callback);
    }
}
