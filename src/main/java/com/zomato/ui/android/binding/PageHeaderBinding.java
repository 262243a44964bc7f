package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.LiveDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.ordering.R;
import com.zomato.library.payments.paymentmethods.viewmodel.header.TitleModel;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

/**
 * The binding of page_header_layout, a page's header: its text is the title model's title. Kept by
 * hand as the data binding compiler would write it. Dirty bits: 0x1 the title, 0x2 a full rebind.
 */
public class PageHeaderBinding extends LiveDataBinding {
    @NonNull
    public final NitroTextView pageHeaderText;
    @Nullable
    private TitleModel mTitle;
    private long mDirtyFlags = -1;

    public PageHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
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
        if (720 == variableId) {
            setTitle((TitleModel) variable);
            return true;
        }
        return false;
    }

    public void setTitle(@Nullable TitleModel title) {
        updateRegistration(0, title);
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(720);
        super.requestRebind();
    }

    @Nullable
    public TitleModel getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleModel title = mTitle;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.pageHeaderText, title != null ? title.getTitle() : null);
        }
    }

    @NonNull
    public static PageHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/page_header_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PageHeaderBinding(bindingComponent, view);
    }
}
