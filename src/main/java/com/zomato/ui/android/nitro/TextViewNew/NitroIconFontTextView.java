/*
 * Builds spanned text that mixes plain characters with icon strings and shows it in the view.
 * setTextAndIcons appends icons after the text, and setTextWithIcons swaps each "$" for the next
 * icon. Both go through appendIcon, which colours and sizes an icon by its index into the colours
 * and sizes arrays. setFormattedText renders HTML, and setSpan bolds matches of a query in
 * whatever text is already shown.
 */
package com.zomato.ui.android.nitro.TextViewNew;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import java.util.Locale;

/** A text view that mixes text with icon font glyphs, each glyph with its own colour and size. */
public class NitroIconFontTextView extends NitroTextView {
    private static final char ICON_PLACEHOLDER = '$';

    public NitroIconFontTextView(Context context) {
        super(context);
    }

    public NitroIconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NitroIconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The text followed by the icons, each after a space. */
    public void setTextAndIcons(String text, String[] icons, int[] colors, float[] sizes) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        // Null icons add nothing; text "Open" with icons {"X","Y"} gives "Open X Y", where icon i
        // is styled by colors[i] and sizes[i].
        for (int i = 0; icons != null && i < icons.length; i++) {
            builder.append(' ');
            appendIcon(builder, icons[i], colors, sizes, i);
        }
        setText(builder);
    }

    /** The text with each "$" replaced by the next icon. */
    public void setTextWithIcons(String text, String[] icons, int[] colors, float[] sizes) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int icon = 0;
        // "A $ B $ C $" with two icons gives "A X B Y C $". The icon counter, not the character
        // position, picks the colour and size, and null text shows empty.
        for (int i = 0; text != null && i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ICON_PLACEHOLDER && icons != null && icon < icons.length) {
                appendIcon(builder, icons[icon], colors, sizes, icon);
                icon++;
            } else {
                builder.append(c);
            }
        }
        setText(builder);
    }

    /** Text with HTML markup (bold, colours, line breaks); null shows nothing. */
    public void setFormattedText(String text, BufferType type) {
        // A null type falls back to NORMAL before it reaches setText.
        CharSequence formatted = text == null ? "" : Html.fromHtml(text);
        setText(formatted, type == null ? BufferType.NORMAL : type);
    }

    /** Sets in bold each place where the query occurs in the text, ignoring case. */
    public void setSpan(String query) {
        CharSequence text = getText();
        if (TextUtils.isEmpty(query) || TextUtils.isEmpty(text)) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        String lower = text.toString().toLowerCase(Locale.getDefault());
        String needle = query.toLowerCase(Locale.getDefault());
        // Each search resumes after the previous match, so matches don't overlap: query "aa" bolds
        // 0–2 and 2–4 in "aaaa", but only 0–2 in "aaa".
        for (int at = lower.indexOf(needle); at >= 0; at = lower.indexOf(needle, at + needle.length())) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), at, at + needle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder, BufferType.SPANNABLE);
    }

    private static void appendIcon(SpannableStringBuilder builder, String icon, int[] colors, float[] sizes, int i) {
        int start = builder.length();
        builder.append(icon == null ? "" : icon);
        if (colors != null && i < colors.length) {
            builder.setSpan(new ForegroundColorSpan(colors[i]), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Sizes are pixels (no dip flag) and are truncated, so 14.7 becomes 14; zero, negative or
        // missing sizes leave the view's own size.
        if (sizes != null && i < sizes.length && sizes[i] > 0) {
            builder.setSpan(new AbsoluteSizeSpan((int) sizes[i]), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
