/*
 * Stand-in for android.arch.paging 1.0 (not served here): builds a LiveData of PagedLists over a
 * DataSource.Factory. While observed, it builds a PagedList on the background executor from a new
 * DataSource, and builds another each time that source is invalidated (for Room: each time one of
 * its tables changes), loaded around the position last read from the list before.
 */
package android.arch.paging;

import android.arch.core.executor.ArchTaskExecutor;
import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;

import java.util.concurrent.Executor;

public final class LivePagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> mDataSourceFactory;
    private final PagedList.Config mConfig;
    private PagedList.BoundaryCallback<Value> mBoundaryCallback;
    private final Executor mFetchExecutor = ArchTaskExecutor.getIOThreadExecutor();

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        mDataSourceFactory = dataSourceFactory;
        mConfig = config;
    }

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, int pageSize) {
        this(dataSourceFactory, new PagedList.Config.Builder().setPageSize(pageSize).build());
    }

    public LivePagedListBuilder<Key, Value> setBoundaryCallback(PagedList.BoundaryCallback<Value> boundaryCallback) {
        mBoundaryCallback = boundaryCallback;
        return this;
    }

    public LiveData<PagedList<Value>> build() {
        final Executor fetchExecutor = mFetchExecutor;
        return new ComputableLiveData<PagedList<Value>>(fetchExecutor) {
            private DataSource<Key, Value> mDataSource;
            private PagedList<Value> mList;
            private final DataSource.InvalidatedCallback mCallback = new DataSource.InvalidatedCallback() {
                @Override
                public void onInvalidated() {
                    invalidate();
                }
            };

            @Override
            @SuppressWarnings("unchecked")
            protected PagedList<Value> compute() {
                PagedList<Value> list;
                do {
                    if (mDataSource != null) {
                        mDataSource.removeInvalidatedCallback(mCallback);
                    }
                    mDataSource = mDataSourceFactory.create();
                    mDataSource.addInvalidatedCallback(mCallback);
                    list = new PagedList<>((PositionalDataSource<Value>) mDataSource, mConfig,
                            ArchTaskExecutor.getMainThreadExecutor(), fetchExecutor, mBoundaryCallback);
                    list.loadInitial(mList == null ? 0 : mList.getLastKey());
                } while (mDataSource.isInvalid());
                mList = list;
                return list;
            }
        }.getLiveData();
    }
}
