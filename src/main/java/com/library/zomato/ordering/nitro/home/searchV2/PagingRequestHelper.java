/*
 * Coordinates paged loads by request type. runIfNotRunning marks a type RUNNING under a lock,
 * tells listeners, and runs the request. The request's callback then records SUCCESS or FAILED and
 * tells listeners again. A failed request is kept per type, so retryAllFailed can pass it to the
 * retry executor, which sends it through runIfNotRunning once more. The status, error and failed
 * arrays are indexed by RequestType ordinal and shared by all three paths under the one lock.
 * Listeners get snapshot copies and are called outside the lock.
 */
package com.library.zomato.ordering.nitro.home.searchV2;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Keeps at most one request of each type (initial, before, after) running, tells its listeners the
 * status of every type whenever one changes, and runs failed requests again on retryAllFailed.
 */
public class PagingRequestHelper {

    public enum RequestType {
        INITIAL, BEFORE, AFTER
    }

    public enum Status {
        RUNNING, SUCCESS, FAILED
    }

    public interface Request {
        void run(Callback callback);

        /** Each request reports its end exactly once, through one of these. */
        interface Callback {
            void recordSuccess();

            void recordFailure(Throwable throwable);
        }
    }

    public interface Listener {
        void onStatusChange(StatusReport report);
    }

    public static final class StatusReport {
        private final Status[] statuses;
        private final Throwable[] errors;

        StatusReport(Status[] statuses, Throwable[] errors) {
            this.statuses = statuses;
            this.errors = errors;
        }

        public boolean hasRunning() {
            return has(Status.RUNNING);
        }

        public boolean hasError() {
            return has(Status.FAILED);
        }

        /**
         * Indexed by ordinal like the helper's arrays; for example, AFTER reads index 2.
         */
        public Status get(RequestType type) {
            return statuses[type.ordinal()];
        }

        /**
         * Null unless the last run of that type failed; starting a new run of the type clears it.
         */
        public Throwable getErrorFor(RequestType type) {
            return errors[type.ordinal()];
        }

        private boolean has(Status status) {
            for (Status s : statuses) {
                if (s == status) {
                    return true;
                }
            }
            return false;
        }
    }

    private final Object lock = new Object();
    private final Executor retryService;
    /**
     * The constructor sets every type to SUCCESS, so a fresh report has neither a running request
     * nor an error.
     */
    private final Status[] statuses = new Status[RequestType.values().length];
    private final Throwable[] errors = new Throwable[RequestType.values().length];
    private final Request[] failed = new Request[RequestType.values().length];
    /**
     * Copy-on-write lets dispatch iterate while another thread adds or removes listeners, without
     * taking the lock.
     */
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public PagingRequestHelper(Executor retryService) {
        this.retryService = retryService;
        Arrays.fill(statuses, Status.SUCCESS);
    }

    public boolean addListener(Listener listener) {
        return listeners.add(listener);
    }

    public boolean removeListener(Listener listener) {
        return listeners.remove(listener);
    }

    /** Runs the request unless one of its type is running; returns whether it ran. */
    public boolean runIfNotRunning(final RequestType type, final Request request) {
        StatusReport report;
        synchronized (lock) {
            // A call for a type already running returns false, and its request is dropped rather
            // than queued.
            if (statuses[type.ordinal()] == Status.RUNNING) {
                return false;
            }
            statuses[type.ordinal()] = Status.RUNNING;
            errors[type.ordinal()] = null;
            failed[type.ordinal()] = null;
            // The snapshot is taken inside the lock, and dispatch runs after the lock is released,
            // so listener code never runs while the lock is held.
            report = report();
        }
        dispatch(report);
        // The request runs on the calling thread. It may report at once or later from another
        // thread; either way the callback writes under the same lock.
        request.run(new Request.Callback() {
            private boolean called;

            @Override
            public void recordSuccess() {
                finish(false, null);
            }

            @Override
            public void recordFailure(Throwable throwable) {
                finish(true, throwable);
            }

            private void finish(boolean failure, Throwable throwable) {
                StatusReport report;
                synchronized (lock) {
                    // A second report through one callback throws IllegalStateException. The flag
                    // belongs to that callback, so each run gets its own.
                    if (called) {
                        throw new IllegalStateException("already called recordSuccess or recordFailure");
                    }
                    called = true;
                    statuses[type.ordinal()] = failure ? Status.FAILED : Status.SUCCESS;
                    errors[type.ordinal()] = throwable;
                    // Keeping the request on failure is what lets retryAllFailed run it again;
                    // success drops it.
                    failed[type.ordinal()] = failure ? request : null;
                    report = report();
                }
                dispatch(report);
            }
        });
        return true;
    }

    /** Runs every failed request again on the retry executor; returns whether there was one. */
    public boolean retryAllFailed() {
        final Request[] toRetry = new Request[failed.length];
        boolean any = false;
        synchronized (lock) {
            for (int i = 0; i < failed.length; i++) {
                toRetry[i] = failed[i];
                // Slots are emptied inside the lock, so two concurrent retryAllFailed calls cannot
                // both take the same request.
                failed[i] = null;
                any |= toRetry[i] != null;
            }
        }
        for (int i = 0; i < toRetry.length; i++) {
            final Request request = toRetry[i];
            if (request == null) {
                continue;
            }
            final RequestType type = RequestType.values()[i];
            retryService.execute(new Runnable() {
                @Override
                public void run() {
                    // This goes through the same running check, so a retry never starts while
                    // another request of that type is running.
                    runIfNotRunning(type, request);
                }
            });
        }
        return any;
    }

    private StatusReport report() {
        // The clones hold copies that the helper's later writes don't reach, so a report already
        // sent stays as it was.
        return new StatusReport(statuses.clone(), errors.clone());
    }

    private void dispatch(StatusReport report) {
        for (Listener listener : listeners) {
            listener.onStatusChange(report);
        }
    }
}
