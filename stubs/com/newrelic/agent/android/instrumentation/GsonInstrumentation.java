package com.newrelic.agent.android.instrumentation;

import com.google.gson.Gson;

/**
 * Stand-in for New Relic's Gson instrumentation (New Relic isn't served): it serialises through
 * the Gson given, as the instrumented call does, without the timing.
 */
public final class GsonInstrumentation {

    private GsonInstrumentation() {
    }

    public static String toJson(Gson gson, Object src) {
        return gson.toJson(src);
    }
}
