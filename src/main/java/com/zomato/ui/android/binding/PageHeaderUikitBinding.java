/*
 * Binds the UI kit page header's text to a FeedbackViewModel's title, with the view model observed
 * in slot 0. setViewModel, and a whole-object change of the model, ORs bit 0x1 into mDirtyFlags
 * and requests a rebind. executeBindings clears the flags and writes the title, or null when no
 * view model is set.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.LiveDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.library.zomato.ordering.BR;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.feedback.FeedbackViewModel;

/**
 * The binding of page_header_layout_uikit, the UI kit's page header: its text is the view model's
 * title. Kept by hand as the data binding compiler would write it. Dirty bits: 0x1 the view model,
 * 0x2 a full rebind.
 */
public class PageHeaderUikitBinding extends LiveDataBinding {
    @NonNull
    public final NitroTextView pageHeaderText;
    @Nullable
    private FeedbackViewModel mViewModel;
    /**
     * Starts at -1 so the binding stays pending until the constructor's invalidateAll sets the
     * flags to 0x2.
     */
    private long mDirtyFlags = -1;

    public PageHeaderUikitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot is declared here, while mapBindings below maps two views: the root and
        // the header text.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        this.pageHeaderText = (NitroTextView) bindings[1];
        this.pageHeaderText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 mask in executeBindings, so a full rebind rewrites the text
            // even with no view model set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((FeedbackViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable FeedbackViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public FeedbackViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Other property ids return false. Only a whole-object notification (BR._all) from the
        // view model in slot 0 causes the text to be set again.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so bits set while the text is being
            // written are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.pageHeaderText, viewModel != null ? viewModel.getTitle() : null);
        }
    }

    @NonNull
    public static PageHeaderUikitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of page_header_layout_uikit is accepted; any other tag throws a
        // RuntimeException.
        if (!"layout/page_header_layout_uikit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PageHeaderUikitBinding(bindingComponent, view);
    }
}
