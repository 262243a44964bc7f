package com.zomato.ui.android.mvvm.viewmodel.item;

import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;

/** The view model of one list row: it is given the row's item and refreshes its binding. */
public class ItemViewModel extends BaseViewModel {
    private Object item;

    public ItemViewModel() {
    }

    public ItemViewModel(Object item) {
        this.item = item;
    }

    /** Subclasses read the fields they show from the item. */
    public void setItem(Object item) {
        this.item = item;
        notifyChange();
    }
}
