/*
 * Stand-in for android.arch.paging 1.0 (not served here): a DataSource addressed by position, the
 * base of Room's LimitOffsetDataSource. Loads are synchronous here: the callbacks hand the rows back
 * to the PagedList that asked for them.
 */
package android.arch.paging;

import java.util.List;

public abstract class PositionalDataSource<T> extends DataSource<Integer, T> {

    public static class LoadInitialParams {
        public final int requestedStartPosition;
        public final int requestedLoadSize;
        public final int pageSize;
        public final boolean placeholdersEnabled;

        public LoadInitialParams(int requestedStartPosition, int requestedLoadSize, int pageSize,
                boolean placeholdersEnabled) {
            this.requestedStartPosition = requestedStartPosition;
            this.requestedLoadSize = requestedLoadSize;
            this.pageSize = pageSize;
            this.placeholdersEnabled = placeholdersEnabled;
        }
    }

    public static class LoadRangeParams {
        public final int startPosition;
        public final int loadSize;

        public LoadRangeParams(int startPosition, int loadSize) {
            this.startPosition = startPosition;
            this.loadSize = loadSize;
        }
    }

    public abstract static class LoadInitialCallback<T> {
        /**
         * The PagedList here takes both forms alike, drops totalCount and checks nothing, while
         * paging throws when the position or count it is given does not fit the data.
         */
        public abstract void onResult(List<T> data, int position, int totalCount);

        public abstract void onResult(List<T> data, int position);
    }

    public abstract static class LoadRangeCallback<T> {
        public abstract void onResult(List<T> data);
    }

    public abstract void loadInitial(LoadInitialParams params, LoadInitialCallback<T> callback);

    public abstract void loadRange(LoadRangeParams params, LoadRangeCallback<T> callback);

    public static int computeInitialLoadPosition(LoadInitialParams params, int totalCount) {
        int position = params.requestedStartPosition;
        int initialLoadSize = params.requestedLoadSize;
        int pageSize = params.pageSize;
        int pageStart = position / pageSize * pageSize;
        // maximum start pos is that which will encompass end of list
        int maximumLoadPage = ((totalCount - initialLoadSize + pageSize - 1) / pageSize) * pageSize;
        pageStart = Math.min(maximumLoadPage, pageStart);
        return Math.max(0, pageStart);
    }

    public static int computeInitialLoadSize(LoadInitialParams params, int initialLoadPosition, int totalCount) {
        return Math.min(totalCount - initialLoadPosition, params.requestedLoadSize);
    }
}
