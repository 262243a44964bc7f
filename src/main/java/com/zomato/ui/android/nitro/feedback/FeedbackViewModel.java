package com.zomato.ui.android.nitro.feedback;

import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;

/** A page header: its title, subtitle and a line of feedback under them. */
public class FeedbackViewModel extends BaseViewModel {
    private final String title;
    private final String subtitle;
    private final String feedback;

    public FeedbackViewModel(String title, String subtitle, String feedback) {
        this.title = title;
        this.subtitle = subtitle;
        this.feedback = feedback;
    }

    public String getTitle() {
        return title;
    }
}
