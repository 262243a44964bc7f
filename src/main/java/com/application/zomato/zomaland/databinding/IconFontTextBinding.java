/*
 * Fills an inflated item_iconfont_textview from an IconFontTextViewModel. The static bind checks
 * the root's tag and then wraps it. bindViews is where the model's icon glyph, icon colour and
 * text reach views[1] and views[2]. A null model blanks both texts.
 */
package com.application.zomato.zomaland.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.zomaland.viewmodel.IconFontTextViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

/**
 * Binding of item_iconfont_textview: the icon (binding_1) in its colour and the text (binding_2).
 */
public class IconFontTextBinding extends ViewModelBinding<IconFontTextViewModel> {
    public IconFontTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is passed to ViewModelBinding together with the root. bindViews below reads
        // indexes 1 and 2 of views.
        super(bindingComponent, root, 3);
    }

    @Override
    protected void bindViews(@Nullable IconFontTextViewModel viewModel) {
        NitroIconFontTextView icon = (NitroIconFontTextView) views[1];
        // A null model clears the glyph.
        icon.setText(viewModel == null ? null : viewModel.getIconFont());
        // The colour is set only when a model is present, so binding null keeps the last colour on
        // the recycled view.
        if (viewModel != null) {
            icon.setTextColor(viewModel.getIconColor());
        }
        ((NitroTextView) views[2]).setText(viewModel == null ? null : viewModel.getText());
    }

    @NonNull
    public static IconFontTextBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IconFontTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the item_iconfont_textview root tag that checkRootTag looks for.
        return new IconFontTextBinding(bindingComponent, checkRootTag(view, "item_iconfont_textview"));
    }
}
