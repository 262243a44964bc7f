/*
 * Binds a view model to a layout whose root is a RecyclerView. Setting the view model or
 * invalidating marks dirty bits and requests a rebind. executeBindings then takes and clears the
 * bits under the lock and hands the view model's adapter, or null, to the list.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.LiveDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.application.zomato.newRestaurant.viewmodel.HorizontalRvViewModel;
import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;

/**
 * Binds a horizontal list to its view model: the list shows the view model's adapter.
 */
public class HorizontalRvListBinding extends LiveDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private HorizontalRvViewModel vm;
    // bit flags: 0x1 vm, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HorizontalRvListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed fields, here only the view model in slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit, which replaces the all-ones start value and still
            // makes executeBindings set the adapter.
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
            setVm((HorizontalRvViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable HorizontalRvViewModel Vm) {
        // Registers the view model in slot 0; onFieldChange ignores its changes, so only a new
        // view model rebinds the list.
        updateRegistration(0, Vm);
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Nullable
    public HorizontalRvViewModel getVm() {
        return vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HorizontalRvViewModel vm = this.vm;
        // 0x3 covers both the view model bit and the full-rebind bit, so either one resets the
        // adapter, and a null view model clears it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(vm != null ? vm.getAdapter() : null);
        }
    }

    @NonNull
    public static HorizontalRvListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller attaches the root, and no parent's layout
        // params are applied.
        return DataBindingUtil.inflate(inflater, R.layout.horizontal_rv_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HorizontalRvListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails at once rather than binding
        // the wrong layout.
        if (!"layout/horizontal_rv_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HorizontalRvListBinding(bindingComponent, view);
    }
}
