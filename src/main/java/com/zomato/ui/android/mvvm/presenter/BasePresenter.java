package com.zomato.ui.android.mvvm.presenter;

import android.os.Bundle;

/**
 * A screen's presenter: it takes the screen's arguments and talks to the screen through its
 * listener. Once destroyed it does nothing more.
 */
public abstract class BasePresenter<L extends BasePresenter.PresenterListener> {
    protected L listener;
    protected Bundle bundle;
    private boolean destroyed;

    protected BasePresenter(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    /** Loads the screen's data and hands it to the listener. */
    public abstract void provideData();

    public void onDestroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public interface PresenterListener {
        void onDataFetchStarted();
    }
}
