/*
 * Stand-in for android.arch.paging 1.0 (not served here): the part of DataSource that the app and
 * Room's LimitOffsetDataSource call. A source loads pages of one snapshot of the data; when the
 * data changes it is invalidated, and its Factory makes a fresh one.
 */
package android.arch.paging;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DataSource<Key, Value> {

    public abstract static class Factory<Key, Value> {
        public abstract DataSource<Key, Value> create();
    }

    public interface InvalidatedCallback {
        void onInvalidated();
    }

    private final AtomicBoolean mInvalid = new AtomicBoolean(false);
    private final CopyOnWriteArrayList<InvalidatedCallback> mOnInvalidatedCallbacks = new CopyOnWriteArrayList<>();

    DataSource() {
    }

    public void addInvalidatedCallback(InvalidatedCallback onInvalidatedCallback) {
        mOnInvalidatedCallbacks.add(onInvalidatedCallback);
    }

    public void removeInvalidatedCallback(InvalidatedCallback onInvalidatedCallback) {
        mOnInvalidatedCallbacks.remove(onInvalidatedCallback);
    }

    public void invalidate() {
        if (mInvalid.compareAndSet(false, true)) {
            for (InvalidatedCallback callback : mOnInvalidatedCallbacks) {
                callback.onInvalidated();
            }
        }
    }

    public boolean isInvalid() {
        return mInvalid.get();
    }
}
