/*
 * Binds the page header's NitroTextView to two optional sources: a TitleModel observed in slot 0
 * and a FeedbackViewModel observed in slot 1. Each setter, and each observed whole-object change,
 * ORs a bit into mDirtyFlags under the lock and requests a rebind. executeBindings then takes and
 * clears the flags and sets the text once, from whichever source wins.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.LiveDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.library.zomato.ordering.BR;
import com.zomato.library.payments.paymentmethods.viewmodel.header.TitleModel;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.feedback.FeedbackViewModel;

/**
 * The binding of page_header_layout, a page's header: its text is the title model's title, or
 * without one the view model's title. Kept by hand as the data binding compiler would write it.
 * Dirty bits: 0x1 the title, 0x2 the view model, 0x4 a full rebind.
 */
public class PageHeaderBinding extends LiveDataBinding {
    @NonNull
    public final NitroTextView pageHeaderText;
    @Nullable
    private TitleModel mTitle;
    @Nullable
    private FeedbackViewModel mViewModel;
    /**
     * Starts at -1 so the binding counts as pending until the constructor's invalidateAll narrows
     * the flags to 0x4.
     */
    private long mDirtyFlags = -1;

    public PageHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // Two views are mapped: the root at index 0 and the header text at index 1.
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
            // This assigns rather than ORs, because the full-rebind bit alone is enough.
            // executeBindings tests all three bits with the mask 0x7, so 0x4 rewrites the text
            // even with neither source set.
            mDirtyFlags = 0x4L;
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
        if (BR.title == variableId) {
            setTitle((TitleModel) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((FeedbackViewModel) variable);
            return true;
        }
        return false;
    }

    public void setTitle(@Nullable TitleModel title) {
        // Slot 0 observes the title, matching localFieldId 0 in onFieldChange.
        updateRegistration(0, title);
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Nullable
    public TitleModel getTitle() {
        return mTitle;
    }

    public void setViewModel(@Nullable FeedbackViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        // Only a whole-object notification (BR._all) from either source marks it dirty; a change
        // to a single property id returns false and rebinds nothing. Slot 0 sets 0x1 and slot 1
        // sets 0x2.
        if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
            synchronized (this) {
                mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a change arriving while the
            // text is written sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleModel title = mTitle;
        FeedbackViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            // The title model wins even when its title is null. With a title model whose
            // getTitle() returns null, the view model's title is not consulted and the text
            // becomes null.
            String text = title != null ? title.getTitle() : viewModel != null ? viewModel.getTitle() : null;
            TextViewBindingAdapter.setText(this.pageHeaderText, text);
        }
    }

    @NonNull
    public static PageHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of page_header_layout is accepted; any other tag throws.
        if (!"layout/page_header_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PageHeaderBinding(bindingComponent, view);
    }
}
