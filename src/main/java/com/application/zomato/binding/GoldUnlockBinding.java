/*
 * Binds an observable GoldUnlockData to a ConstraintLayout holding an image inside a FrameLayout
 * plus title and subtitle texts, and sets the root's alpha from the data. Each property
 * notification from the data sets its own dirty bit. executeBindings then reads and updates only
 * the views whose mask contains a pending bit. Replacing the data (0x1) or a full rebind (0x20)
 * refreshes all of them. Outline clipping on the image and its container is applied only on the
 * full-rebind pass.
 */
package com.application.zomato.binding;

import android.databinding.DataBindingComponent;
import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.application.zomato.red.nitro.unlockflow.viewmodel.GoldUnlockData;
import com.library.zomato.ordering.BR;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class GoldUnlockBinding extends LiveDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final ImageView image;
    @NonNull
    public final FrameLayout container;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final NitroTextView titleText;
    @NonNull
    public final NitroTextView subtitleText;
    // variables
    @Nullable
    private GoldUnlockData data;
    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GoldUnlockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The 5 slots map as: root 0, container 1, image 2, subtitle 3, title 4. The subtitle
        // comes before the title in this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.image = (ImageView) bindings[2];
        this.image.setTag(null);
        this.container = (FrameLayout) bindings[1];
        this.container.setTag(null);
        this.titleText = (NitroTextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (NitroTextView) bindings[3];
        this.subtitleText.setTag(null);
        // Here root is the constructor parameter, which shadows the field of the same name.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit here is 0x20, not 0x2, because 0x2 through 0x10 are used for
            // single properties.
            mDirtyFlags = 0x20L;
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
        // Only variable id 771 is accepted. Any other id returns false.
        if (771 == variableId) {
            setData((GoldUnlockData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable GoldUnlockData Data) {
        // Slot 0 observes the new data, so its per-property notifications reach onDataChanged
        // through onFieldChange.
        updateRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(771);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((GoldUnlockData) object, fieldId);
        }
        return false;
    }
    // maps each changed property of the data to the dirty flag of the bindings that read it
    private boolean onDataChanged(GoldUnlockData Data, int fieldId) {
        // Bit map: 0x1 is data replaced or fieldId 0, 0x2 is alpha (460), 0x4 is the image URL
        // (456), 0x8 is the subtitle (458), 0x10 is the title (459) and 0x20 is a full rebind.
        // Unknown ids return false and schedule nothing.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.profileViewAlpha: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.profileImage: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.profileSubtitle: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.profileTitle: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        String dataImageUrl = null;
        String dataTitle = null;
        String dataSubtitle = null;
        float dataAlpha = 0;

        // variable values
        GoldUnlockData data = this.data;

        // 0x3F is the union of all six bits. Each mask below is one property bit plus 0x1 and
        // 0x20; for example, 0x25 = 0x20 | 0x4 | 0x1 for the image URL.
        if ((dirtyFlags & 0x3FL) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                if (data != null) {
                    // read data.imageUrl
                    dataImageUrl = data.getImageUrl();
                }
            }
            // For example, a title notification sets only 0x10. The snapshot 0x10 matches 0x31 but
            // not 0x25, 0x29 or 0x23, so only getTitle is called and only the title text is set.
            if ((dirtyFlags & 0x31L) != 0) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (data != null) {
                    // read data.subtitle
                    dataSubtitle = data.getSubtitle();
                }
            }
            // Alpha is read whenever the alpha bit, data replacement or a full rebind is pending.
            // With null data it keeps its default of 0.
            if ((dirtyFlags & 0x23L) != 0) {
                if (data != null) {
                    // read data.alpha
                    dataAlpha = data.getAlpha();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x23L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                // View.setAlpha exists only from API level 11, so older platforms skip this step.
                // With null data, 0 is passed here.
                this.root.setAlpha(dataAlpha);
            }
        }
        // Outline clipping depends on no data value, so it is set only on full-rebind passes.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            com.zomato.ui.android.mvvm.viewmodel.ViewModelBindingAdapter.setClipToOutline(this.image, true);
            com.zomato.ui.android.mvvm.viewmodel.ViewModelBindingAdapter.setClipToOutline(this.container, true);
        }
        // With null data, loadImage still runs, with a null URL.
        if ((dirtyFlags & 0x25L) != 0) {
            // api target 1

            com.zomato.ui.android.mvvm.binding.ImageBindingAdapter.loadImage(this.image, dataImageUrl);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.titleText, dataTitle);
        }
        // The subtitle is refreshed on its own bit (0x8), on data replacement and on a full
        // rebind, independently of the title.
        if ((dirtyFlags & 0x29L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.subtitleText, dataSubtitle);
        }
    }

}
