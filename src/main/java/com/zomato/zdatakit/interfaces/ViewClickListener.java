package com.zomato.zdatakit.interfaces;

import android.support.annotation.Nullable;
import android.view.View;

/** Hears a tap on a view. */
public interface ViewClickListener {
    void onClick(@Nullable View view);
}
