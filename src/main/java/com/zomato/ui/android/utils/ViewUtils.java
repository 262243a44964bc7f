package com.zomato.ui.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zomato.commons.helpers.ResourceUtils;

import java.util.Arrays;
import java.util.List;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static int getScreenWidth() {
        return ResourceUtils.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return ResourceUtils.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Lets the content run under the status bar, whose colour the app then sets. */
    public static void prepareWindow(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public static void applyElevation(View view, float elevation, boolean clipToOutline) {
        ViewCompat.setElevation(view, elevation);
        view.setClipToOutline(clipToOutline);
    }

    public static void setBackground(View view, Drawable drawable) {
        ViewCompat.setBackground(view, drawable);
    }

    public static void setRoundedBackground(View view, int color, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        setBackground(view, drawable);
    }

    /** A background of one colour with eight corner radii (x and y of each corner, clockwise from top left). */
    public static void setBackgroundWithCornerRadii(View view, int color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(radii);
        setBackground(view, drawable);
    }

    /** As above, with a one-pixel border in strokeColor and a touch ripple in rippleColor. */
    public static void setBackgroundWithCornerRadii(View view, int color, float[] radii, int strokeColor, int rippleColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(radii);
        drawable.setStroke(1, strokeColor);
        setBackground(view, new RippleDrawable(ColorStateList.valueOf(rippleColor), drawable, null));
    }

    /**
     * Sets the alpha of the views inside the parent, down to its leaves, leaving out the view
     * skipped and the views kept: those keep their alpha. The groups themselves keep theirs, so a
     * later call with another alpha reaches every view that an earlier call set.
     */
    public static void setAlphaForChildren(ViewGroup parent, float alpha, View skipped, View[] kept) {
        List<View> left = Arrays.asList(kept == null ? new View[0] : kept);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child == skipped || left.contains(child)) {
                continue;
            }
            if (child instanceof ViewGroup) {
                setAlphaForChildren((ViewGroup) child, alpha, skipped, kept);
            } else {
                child.setAlpha(alpha);
            }
        }
    }

    /**
     * The icon font glyph for an icon code: a hex code point such as "e90a" becomes that character;
     * anything else is taken as the glyph itself.
     */
    public static String getIconFontCharacter(String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        try {
            return new String(Character.toChars(Integer.parseInt(code, 16)));
        } catch (IllegalArgumentException e) {
            return code;
        }
    }

    /** The icon font glyph for an icon code, as getIconFontCharacter gives it. */
    public static String getIconFontString(String code) {
        return getIconFontCharacter(code);
    }
}
