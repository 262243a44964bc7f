/*
 * Binds the item row layout to an ItemViewModel. The constructor maps the root, clears its tag and
 * queues a rebind. setViewModel, or setVariable with BR.viewModel, stores the model and registers
 * it in observer slot 0. No dirty flags are kept, so hasPendingBindings reports nothing pending
 * and executeBindings writes nothing.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.ordering.R;
import com.library.zomato.ordering.BR;
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel;

/**
 * The binding of layout item: a plain row that holds its ItemViewModel. Kept by hand as the data
 * binding compiler would write it; the layout binds no expression, so a rebind has nothing to set.
 */
public class ItemBinding extends LiveDataBinding {
    @Nullable
    private ItemViewModel viewModel;

    public ItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, is reserved for the view model.
        super(bindingComponent, root, 1);
        // A count of 1 maps just the root, which becomes bindings[0]; its layout tag is cleared
        // once it has been read.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from the item layout, for example a view tagged
        // layout/page_header_layout_0, by throwing a RuntimeException.
        if (!"layout/item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (BR.viewModel == variableId) {
            setViewModel((ItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ItemViewModel viewModel) {
        // The model is registered before it is stored. onFieldChange returns false, so a property
        // change of the model never marks anything for a rebind.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
    }

    @Nullable
    public ItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
