package com.zomato.ui.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.LiveDataBinding;
import android.databinding.Observable;
import android.support.annotation.Nullable;
import android.view.View;

import com.library.zomato.ordering.BR;

/**
 * The part that the hand-kept row bindings share: one variable, the view model (BR.viewModel),
 * observed in slot 0, so that a change of any of its properties rebinds the whole row. The bound
 * views carry the tags binding_1 to binding_(count - 1); the root carries layout/name_0.
 */
public abstract class ViewModelBinding<VM extends Observable> extends LiveDataBinding {
    private static final int BR_VIEW_MODEL = BR.viewModel;

    protected final Object[] views;
    private VM viewModel;
    private boolean dirty;

    protected ViewModelBinding(DataBindingComponent bindingComponent, View root, int count) {
        super(bindingComponent, root, 1);
        views = mapBindings(bindingComponent, root, count, null, null);
        for (Object view : views) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    /** The root view, after checking that it is the root of the given layout. */
    protected static View checkRootTag(View root, String layout) {
        if (!("layout/" + layout + "_0").equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return root;
    }

    public void setViewModel(@Nullable VM viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Nullable
    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR_VIEW_MODEL) {
            return false;
        }
        setViewModel((VM) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        bindViews(viewModel);
    }

    /** Sets the views from the view model, which may be null. */
    protected abstract void bindViews(@Nullable VM viewModel);
}
