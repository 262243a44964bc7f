package com.zomato.ui.android.nitro.TextViewNew;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import com.application.zomato.ordering.R;

/** The app's text view: text colours by type, and long text cut with a "read more" link. */
public class NitroTextView extends AppCompatTextView {
    /** Text sizes in sp by text type. */
    private static final int[] TEXT_TYPE_SIZES = {12, 14, 16};
    private static final int READ_MORE_LINES = 2;

    public NitroTextView(Context context) {
        super(context);
    }

    /** A text view made in code, sized by its text type (see getTextType) in the main colour. */
    public NitroTextView(Context context, int textType) {
        super(context);
        setTextSize(getTextType(textType));
        setTextColorType(0);
    }

    public NitroTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NitroTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The text size in sp of a text type (0 small, 1 regular, 2 large). */
    public static int getTextType(int type) {
        return TEXT_TYPE_SIZES[Math.max(0, Math.min(type, TEXT_TYPE_SIZES.length - 1))];
    }

    /** 0 main text colour, 1 secondary, 2 accent. */
    public void setTextColorType(int type) {
        int color = type == 2 ? R.color.uikit_text_accent
                : type == 1 ? R.color.uikit_text_secondary : R.color.uikit_text_primary;
        setTextColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * Shows the text; when it runs past two lines (or the view's max lines) it is cut at the end of
     * the last line and ends with the ellipsis and the read-more link, in textSizeSp (see getTextType).
     * Tapping the link calls the listener. Gravity BOTTOM puts the link at the end of the last line.
     */
    public void setTextWithReadMore(final String text, final String readMore, int gravity, final String ellipsis,
                                    final View.OnClickListener listener, final int textSizeSp) {
        setText(text);
        post(new Runnable() {
            @Override
            public void run() {
                Layout layout = getLayout();
                int lines = getMaxLines() > 0 && getMaxLines() < Integer.MAX_VALUE ? getMaxLines() : READ_MORE_LINES;
                if (layout == null || layout.getLineCount() <= lines || !text.contentEquals(getText())) {
                    return;
                }
                String suffix = ellipsis + " " + readMore;
                int end = Math.max(0, layout.getLineEnd(lines - 1) - suffix.length());
                SpannableStringBuilder cut = new SpannableStringBuilder(text.substring(0, end).trim()).append(ellipsis);
                int start = cut.length();
                cut.append(" ").append(readMore);
                cut.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        listener.onClick(widget);
                    }

                    @Override
                    public void updateDrawState(TextPaint paint) {
                        paint.setColor(ContextCompat.getColor(getContext(), R.color.uikit_text_accent));
                    }
                }, start, cut.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                cut.setSpan(new AbsoluteSizeSpan(textSizeSp, true), start, cut.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                setMovementMethod(LinkMovementMethod.getInstance());
                setText(cut);
            }
        });
    }
}
