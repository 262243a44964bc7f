/*
 * Binds a layout whose root ConstraintLayout holds a Container, exposed as restaurantRecyclerView,
 * with no variables and no observed fields, so a bind pass does nothing but clear the dirty flag.
 * The constructor maps two slots: the root comes from its tag and the container comes by id.
 * invalidateAll then schedules that pass.
 */
package com.application.zomato.binding;

import android.databinding.DataBindingComponent;
import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.ordering.R;
import com.library.zomato.ordering.video.toro.widget.Container;

public class RestaurantRecyclerBinding extends LiveDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    public final Container restaurantRecyclerView;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.restaurantRecyclerView, 1);
    }

    public RestaurantRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.restaurantRecyclerView = (Container) bindings[1];
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts every variable id and value by returning true without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No field is ever registered, since the superclass is given 0, so no change can request a
     * rebind through here.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
