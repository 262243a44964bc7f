package com.zomato.ui.android.simpleRvActivity;

import com.zomato.ui.android.mvvm.recyclerview.RecyclerViewAdapter;

/** The view model of a list screen whose rows are data-bound ({@link RecyclerViewAdapter}). */
public abstract class SimpleRvViewModel extends SimpleRvActivity<RecyclerViewAdapter> {
}
