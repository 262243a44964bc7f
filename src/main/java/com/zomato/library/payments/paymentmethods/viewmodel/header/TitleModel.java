package com.zomato.library.payments.paymentmethods.viewmodel.header;

import android.databinding.BaseObservable;

/** A page's title, shown by the page header. */
public class TitleModel extends BaseObservable {
    private final String title;

    public TitleModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
