package com.zomato.ui.android.snippets.feed;

import android.content.Context;
import android.databinding.BaseObservable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zomato.ui.android.binding.FeedTypeBinding;

/** The line above a feed post that says what kind of post it is: an icon and a text in one colour. */
public class FeedTypeView extends FrameLayout {
    private final FeedTypeBinding binding;

    public FeedTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = FeedTypeBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(FeedTypeData data) {
        binding.setViewModel(data == null ? null : new FeedTypeViewModel(data));
        binding.executePendingBindings();
    }

    /** The kind of post: its icon (an icon font code), its text and their colour. */
    public static class FeedTypeData {
        private final String iconCode;
        private final String text;
        private final int textColor;

        public FeedTypeData(String iconCode, String text, int textColor) {
            this.iconCode = iconCode;
            this.text = text;
            this.textColor = textColor;
        }
    }

    public static class FeedTypeViewModel extends BaseObservable {
        private final FeedTypeData data;

        public FeedTypeViewModel(FeedTypeData data) {
            this.data = data;
        }

        public String getIconCode() {
            return data.iconCode;
        }

        public String getText() {
            return data.text;
        }

        public int getTextColor() {
            return data.textColor;
        }
    }
}
