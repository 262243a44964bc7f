/*
 * Binds one observable GoldImageData to a FrameLayout that holds an ImageView, and loads the
 * data's image URL into that image. Calling setData, or a whole-object change reported by the
 * data, sets a dirty bit and asks for a rebind. executeBindings later takes a snapshot of the
 * bits, clears them, reads the URL and passes it to ImageBindingAdapter.loadImage. The constructor
 * maps the views and calls invalidateAll, so the first pass runs even if no data is ever set.
 */
package com.application.zomato.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.application.zomato.ordering.R;
import com.application.zomato.red.nitro.unlockflow.viewmodel.GoldImageData;
import com.library.zomato.ordering.BR;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;

public class GoldImageBinding extends LiveDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final ImageView image;
    @NonNull
    private final FrameLayout container;
    // variables
    @Nullable
    private GoldImageData data;
    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GoldImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the inflated layout and returns 2 views indexed by their binding tag:
        // index 0 is the root FrameLayout and index 1 is the image, which the casts below rely on.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.image = (ImageView) bindings[1];
        // Clearing the tags removes the binding markers that mapBindings used to find the views,
        // so those markers do not stay on the views.
        this.image.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Running invalidateAll last schedules the first pass only after both views are assigned.
        // With no data set, that pass calls loadImage with a null URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 means the data was replaced or changed, and bit 0x2 means a full rebind.
            // Assigning 0x2 instead of OR-ing it drops other pending bits, but 0x2 alone already
            // passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 775 is accepted. Any other id returns false, which tells the caller
        // this binding has no such variable.
        if (775 == variableId) {
            setData((GoldImageData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable GoldImageData Data) {
        // Registering at local slot 0 moves the change observer from the old data object to the
        // new one. That slot number is why onFieldChange routes local id 0 to onDataChanged.
        updateRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(775);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((GoldImageData) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(GoldImageData Data, int fieldId) {
        // Only a whole-object notification (BR._all) marks the image dirty. Any other property id
        // returns false and schedules nothing.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. Changes that arrive while this pass runs
        // set fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        String dataImageUrl = null;

        // variable values
        GoldImageData data = this.data;

        if ((dirtyFlags & 0x3L) != 0) {
            // With null data, dataImageUrl stays null and loadImage below is still called with
            // null.
            if (data != null) {
                // read data.imageUrl
                dataImageUrl = data.getImageUrl();
            }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            ImageBindingAdapter.loadImage(this.image, dataImageUrl);
        }
    }
    @NonNull
    public static GoldImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses the default DataBindingComponent and delegates to the four-argument
        // inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoldImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, com.application.zomato.ordering.R.layout.layout_gold_image, root, attachToRoot, bindingComponent);
    }

}
