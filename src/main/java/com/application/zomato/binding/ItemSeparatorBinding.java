/*
 * Gives the separator row a binding with nothing to update. No object is observed, setting the
 * view model only stores it, and each pass merely clears the pending bits.
 */
package com.application.zomato.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.LiveDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.user.profile.viewModel.ItemSeparatorViewModel;
import com.library.zomato.ordering.BR;

/**
 * Binds the separator row, a line with no data; its view model is held for the row.
 */
public class ItemSeparatorBinding extends LiveDataBinding {

    @Nullable
    private ItemSeparatorViewModel vm;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSeparatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed slots, so no object is registered for change notifications.
        super(bindingComponent, root, 0);
        // A single view, the root, whose locating tag is cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks a full rebind, so the binding reports pending bindings until executeBindings
            // runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.vm == variableId) {
            setVm((ItemSeparatorViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable ItemSeparatorViewModel Vm) {
        // Stores the model without marking anything dirty or asking for a rebind, since no view
        // shows its data.
        this.vm = Vm;
    }

    @Nullable
    public ItemSeparatorViewModel getVm() {
        return vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound values the pass only clears the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemSeparatorBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSeparatorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects with a RuntimeException any view not tagged as this layout's root.
        if (!"layout/item_seperator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSeparatorBinding(bindingComponent, view);
    }
}
