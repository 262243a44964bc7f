package com.application.zomato.user.drawer;

import android.view.View;

import com.application.zomato.app.AppLogger;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;

/**
 * Which sections and rows of the navigation drawer show. Signed out, the drawer offers sign-in and
 * the pages open to everyone; signed in, it offers the user's own sections (drafts, orders,
 * tickets, wallet, free meals, account) instead of sign-in.
 */
public class UserViewModel extends BaseViewModel {
    private boolean signedIn;
    private boolean zomalandVisible;

    /** Reads again whether a user is signed in, and updates the drawer. */
    public void refresh() {
        signedIn = AppLogger.isLoggedIn();
        notifyChange();
    }

    /** The zomaland section shows only while the tabs response's zomaland data says visible. */
    public void setZomalandVisible(boolean zomalandVisible) {
        this.zomalandVisible = zomalandVisible;
        notifyChange();
    }

    private int signedInOnly() {
        return signedIn ? View.VISIBLE : View.GONE;
    }

    public int getSectionContainer1Visibility() {
        return signedIn ? View.GONE : View.VISIBLE;
    }

    public int getSectionContainer3Visibility() {
        return signedInOnly();
    }

    public int getSectionContainer5Visibility() {
        return zomalandVisible ? View.VISIBLE : View.GONE;
    }

    public int getSectionContainer7Visibility() {
        return View.VISIBLE;
    }

    public int getSectionContainer9Visibility() {
        return signedInOnly();
    }

    public int getSectionContainer14Visibility() {
        return View.VISIBLE;
    }

    public int getRow16Visibility() {
        return signedInOnly();
    }

    public int getSectionContainer18Visibility() {
        return signedInOnly();
    }

    public int getSectionContainer20Visibility() {
        return signedInOnly();
    }

    public int getDrawerItem24Visibility() {
        return signedInOnly();
    }

    public int getSectionContainer26Visibility() {
        return View.VISIBLE;
    }

    public int getSectionContainer29Visibility() {
        return View.VISIBLE;
    }

    public int getSectionContainer31Visibility() {
        return signedInOnly();
    }

    public int getDrawerItem39Visibility() {
        return signedInOnly();
    }
}
