package com.zomato.ui.android.mvvm.viewmodel;

import android.databinding.BaseObservable;

/** The base of the app's view models: observable by their bindings, released with their screen. */
public abstract class BaseViewModel extends BaseObservable {

    /** Makes the view model of a screen. */
    public interface Factory {
    }

    /** What a presenter made by a screen calls back on. */
    public interface Callback {
    }

    /** Called when the screen goes; subclasses release what they hold. */
    public void onDestroy() {
    }
}
