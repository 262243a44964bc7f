package com.zomato.ui.android.simpleRvActivity;

import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.overlay.OverlayData;

/** What a list screen's layout binds: the list's adapter, and the overlay that may cover it. */
public abstract class SimpleRvActivityViewModel extends BaseViewModel {

    /** The list's RecyclerView adapter. */
    public abstract Object getAdapter();

    public abstract OverlayData getOverlayData();
}
