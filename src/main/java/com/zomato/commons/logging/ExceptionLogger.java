package com.zomato.commons.logging;

/** Logs exceptions that a view or screen catches and goes on from. */
public final class ExceptionLogger {

    private ExceptionLogger() {
    }

    public static void log(Throwable throwable) {
        logException(throwable);
    }

    public static void logException(Throwable throwable) {
        CrashLogger.logException(throwable);
    }
}
