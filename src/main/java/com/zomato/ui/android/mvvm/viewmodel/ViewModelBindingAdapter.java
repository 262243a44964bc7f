package com.zomato.ui.android.mvvm.viewmodel;

import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import com.zomato.commons.images.ImageLoader;

import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.simpleRvActivity.SimpleRvActivityViewModel;
import com.zomato.ui.android.utils.ViewUtils;

/** Binding adapters for sizes, margins, backgrounds and icon texts of bound views. */
public final class ViewModelBindingAdapter {
    private ViewModelBindingAdapter() {
    }

    /** Loads the image at the URL into the view. */
    public static void bindImage(ImageView imageView, String url) {
        ImageLoader.loadImage(imageView, url);
    }

    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = width;
            view.setLayoutParams(params);
        }
    }

    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /** The start margin of the first item of a row. */
    public static void setFirstItemMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        if (params != null) {
            params.setMarginStart(margin);
            params.leftMargin = margin;
            view.setLayoutParams(params);
        }
    }

    /** The end margin of the last item of a row. */
    public static void setLastItemMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        if (params != null) {
            params.setMarginEnd(margin);
            params.rightMargin = margin;
            view.setLayoutParams(params);
        }
    }

    public static void setBottomMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        if (params != null) {
            params.bottomMargin = margin;
            view.setLayoutParams(params);
        }
    }

    /** The top padding, in px; the other sides keep theirs. */
    public static void setPaddingWrapper(View view, float topPadding) {
        view.setPadding(view.getPaddingLeft(), (int) topPadding, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setImageUrl(ImageView imageView, String url) {
        ImageLoader.loadImage(imageView, url);
    }

    /** Gives the list this spacing once, however often it is bound. */
    public static void setItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration decoration) {
        if (decoration != null) {
            recyclerView.removeItemDecoration(decoration);
            recyclerView.addItemDecoration(decoration);
        }
    }

    public static void setClipToOutline(View view, boolean clip) {
        view.setClipToOutline(clip);
    }

    /** Rounds the view's corners by clipping it to a rounded outline. */
    public static void setCornerRadius(View view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /** A background of one colour with eight corner radii; null radii give square corners. */
    public static void setCornerRadiiBackground(View view, float[] radii, int color) {
        ViewUtils.setBackgroundWithCornerRadii(view, color, radii);
    }

    public static void setRoundedBackground(View view, float radius, int fillColor, int strokeColor, float strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(radius);
        drawable.setStroke(Math.round(strokeWidth), strokeColor);
        ViewCompat.setBackground(view, drawable);
    }

    /** A background with a dashed border in dashColor and a touch ripple in feedbackColor. */
    public static void setDashedBackground(TextView view, int backgroundColor, float[] radii, int dashColor, int feedbackColor) {
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        if (radii != null) {
            drawable.setCornerRadii(radii);
        }
        drawable.setStroke(Math.max(1, Math.round(density)), dashColor, 4 * density, 2 * density);
        ViewCompat.setBackground(view, new RippleDrawable(ColorStateList.valueOf(feedbackColor), drawable, null));
    }

    /**
     * Text with icon font glyphs: with placeholders, each "$" in the text becomes the next icon;
     * without, the icons follow the text.
     */
    public static void setIconFontText(NitroIconFontTextView view, String text, String[] icons, int[] colors,
                                       float[] sizes, boolean placeholders) {
        if (placeholders) {
            view.setTextWithIcons(text, icons, colors, sizes);
        } else {
            view.setTextAndIcons(text, icons, colors, sizes);
        }
    }

    /** A card's footer: its text with the icons in place of each "$". */
    public static void setFooterIcons(NitroIconFontTextView view, String text, String[] icons, int[] colors,
                                      float[] sizes, boolean placeholders) {
        setIconFontText(view, text, icons, colors, sizes, placeholders);
    }

    /** Gives the list its screen view model's adapter; no view model takes the adapter away. */
    public static void bindRecyclerView(RecyclerView recyclerView, SimpleRvActivityViewModel viewModel) {
        RecyclerView.Adapter adapter = viewModel == null ? null : (RecyclerView.Adapter) viewModel.getAdapter();
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
    }

    private static ViewGroup.MarginLayoutParams marginParams(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params : null;
    }
}
