package com.newrelic.agent.android.instrumentation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for New Relic's BitmapFactory instrumentation (New Relic isn't served): it decodes
 * through BitmapFactory, as the instrumented call does, without the timing.
 */
public final class BitmapFactoryInstrumentation {

    private BitmapFactoryInstrumentation() {
    }

    public static Bitmap decodeResource(Resources resources, int id) {
        return BitmapFactory.decodeResource(resources, id);
    }
}
