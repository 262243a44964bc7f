/*
 * Binds an observable GoldRenewalData to a FrameLayout holding title and subtitle texts and a link
 * button, and forwards taps on the link to the data. executeBindings copies the title, subtitle
 * and link text whenever bit 0x1 (data set or changed) or bit 0x2 (full rebind) is pending. The
 * click listener is attached only on the full-rebind pass. That listener calls back into
 * _internalCallbackOnClick, which reads the current data at tap time, so replacing the data never
 * requires attaching the listener again.
 */
package com.application.zomato.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.application.zomato.ordering.R;
import com.application.zomato.red.nitro.unlockflow.viewmodel.GoldRenewalData;
import com.library.zomato.ordering.BR;
import com.zomato.ui.android.buttons.ZLinkButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class GoldRenewalBinding extends LiveDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final NitroTextView titleText;
    @NonNull
    private final NitroTextView subtitleText;
    @NonNull
    private final ZLinkButton linkButton;
    @NonNull
    public final FrameLayout container;
    // variables
    @Nullable
    private GoldRenewalData data;
    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final View.OnClickListener clickListener;

    public GoldRenewalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The 4 slots map as: root FrameLayout 0, title 1, subtitle 2, link button 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.titleText = (NitroTextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (NitroTextView) bindings[2];
        this.subtitleText.setTag(null);
        this.linkButton = (ZLinkButton) bindings[3];
        this.linkButton.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit. It is the only bit that attaches the click listener in
            // executeBindings.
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
        // Only variable id 775 is accepted. Any other id returns false.
        if (775 == variableId) {
            setData((GoldRenewalData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable GoldRenewalData Data) {
        // Slot 0 observes the new data object, and onFieldChange routes local id 0 to
        // onDataChanged.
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
                return onDataChanged((GoldRenewalData) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(GoldRenewalData Data, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification marks the texts dirty. Other property ids return
            // false.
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
        synchronized(this) {
            // The snapshot is taken and the bits are cleared under the lock, so concurrent setData
            // calls set new bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        String dataSubtitle = null;
        String dataTitle = null;
        String dataLinkText = null;

        // variable values
        GoldRenewalData data = this.data;

        if ((dirtyFlags & 0x3L) != 0) {
            // With null data, all three strings stay null and are still passed to the text setters
            // and to setLinkText.
            if (data != null) {
                // read data.subtitle
                dataSubtitle = data.getSubtitle();
                // read data.title
                dataTitle = data.getTitle();
                // read data.linkText
                dataLinkText = data.getLinkText();
            }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.titleText, dataTitle);
            TextViewBindingAdapter.setText(this.subtitleText, dataSubtitle);
            this.linkButton.setLinkText(dataLinkText);
        }
        // The listener is attached only on full-rebind passes, which here means the first pass
        // after construction or a call to invalidateAll. It reads the data at tap time, so data
        // changes do not re-attach it.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.linkButton.setOnClickListener(this.clickListener);
        }
    }
    /**
     * sourceId is not checked because this binding creates only one callback, with id 1. The field
     * is copied into a local variable so that a concurrent setData cannot change it between the
     * null check and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // data
        GoldRenewalData data = this.data;
        // data != null
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {



            // A tap while no data is set does nothing.
            data.onLinkClicked();
        }
    }
    @NonNull
    public static GoldRenewalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoldRenewalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates layout_gold_renewal with the given component and casts the result to this
        // binding.
        return (GoldRenewalBinding)DataBindingUtil.inflate(inflater, R.layout.layout_gold_renewal, root, attachToRoot, bindingComponent);
    }

}
