/*
 * Binds a feed type view model to an icon and a label inside a linear layout. Setting the view
 * model, or an _all notification from it, sets bit 1, and a full invalidation sets bit 2.
 * executeBindings copies the icon code, text and text colour into the views whenever either bit is
 * set. Notifications for single properties are ignored, so a view model that changes one field
 * must announce _all for the row to update.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.snippets.feed.FeedTypeView;

public class FeedTypeBinding extends LiveDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final IconFont iconView;
    @NonNull
    private final NitroTextView textView;
    @NonNull
    private final LinearLayout rootLayout;

    @Nullable
    private FeedTypeView.FeedTypeViewModel viewModel;
    /**
     * Bit 1 means the view model was replaced or all its properties changed, and 2 is a full
     * invalidation; mask 3 in executeBindings covers both.
     */
    private long dirtyFlags = -1;

    public FeedTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three slots, all found by binding tag: 0 is the root, 1 is the icon and 2 is the label.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.iconView = ((IconFont) bindings[1]);
        this.iconView.setTag(null);
        this.textView = ((NitroTextView) bindings[2]);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 2 is enough to pass the mask-3 test in executeBindings, so everything is
            // re-read.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((FeedTypeView.FeedTypeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FeedTypeView.FeedTypeViewModel viewModel) {
        // Registers the view model as observed slot 0 so that onFieldChange receives its
        // notifications.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange((FeedTypeView.FeedTypeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(FeedTypeView.FeedTypeViewModel ninjaFeedTypeViewModel, int fieldId) {
        // Only _all is handled; other property ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step keeps changes that arrive during
        // binding for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String viewModeliconCode = null;
        String viewModeltext = null;
        FeedTypeView.FeedTypeViewModel viewModel = this.viewModel;
        int viewModeltextColor = 0;

        if ((dirtyFlags & 3) != 0) {
            // With a null view model, the strings stay null and the colour stays 0, a fully
            // transparent colour int, so the icon gets no text and a transparent colour.
            if (viewModel != null) {
                viewModeltext = viewModel.getText();
                viewModeliconCode = viewModel.getIconCode();
                viewModeltextColor = viewModel.getTextColor();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.iconView, viewModeliconCode);
            // Only the icon receives the view model's colour; the label keeps the colour it
            // already has.
            this.iconView.setTextColor(viewModeltextColor);
            TextViewBindingAdapter.setText(this.textView, viewModeltext);
        }
    }

    @NonNull
    public static FeedTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FeedTypeBinding) DataBindingUtil.inflate(inflater, R.layout.feed_type, root, attachToRoot, bindingComponent);
    }

}
