/*
 * Binds one row of the collapsed filter list to a FilterItemViewModel: the row shows the category
 * name from vm.data and a selection text that is shown only when the item is selected. A single
 * content bit (0x1) is set by setVm or by a BR._all notification, and a full-invalidate bit (0x2)
 * also sets the click listeners and the rounded background. executeBindings takes and clears the
 * bits and updates the views. Tapping the row calls onCollapsedClick, and tapping the selection
 * text calls clearSelectedData, each only when a view model is set.
 */
package com.library.zomato.ordering.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class FragmentFilterListDialogCollapsedFilterItemBinding extends android.databinding.LiveDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the separator, which has no binding expression, slot 3 in the bindings array so it
        // can still be exposed as a field.
        sViewsWithIds.put(com.application.zomato.ordering.R.id.separator, 3);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    private final com.zomato.ui.android.nitro.TextViewNew.NitroTextView selectionText;
    @android.support.annotation.NonNull
    public final com.zomato.ui.android.SeparatorNew.NitroZSeparator separator;
    @android.support.annotation.NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView text;
    // variables
    @android.support.annotation.Nullable
    private com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.FilterItemViewModel mVm;
    // listeners
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCollapsedClickListener;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mClearSelectionClickListener;

    public FragmentFilterListDialogCollapsedFilterItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        // The array has 4 slots, one more than the highest index used, 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectionText = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[2];
        this.selectionText.setTag(null);
        this.separator = (com.zomato.ui.android.SeparatorNew.NitroZSeparator) bindings[3];
        this.text = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[1];
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCollapsedClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        mClearSelectionClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Makes the first executeBindings pass write the text, the visibility, the listeners and
        // the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is part of mask 0x3, so it refreshes the vm-derived values, and it is also
                // tested alone for the one-time listener and background setup.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than vm returns false, so callers can tell that the variable was not used.
        if (com.library.zomato.ordering.BR.vm == variableId) {
            setVm((com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.FilterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@android.support.annotation.Nullable com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.FilterItemViewModel Vm) {
        // Moves the property listener to the new view model under local id 0 and marks bit 0x1, so
        // text, selection text and visibility are all read again.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.library.zomato.ordering.BR.vm);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.FilterItemViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.FilterItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks the row dirty; a notification for a single property
     * returns false, so the row changes only after notifyChange or setVm.
     */
    private boolean onChangeVm(com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.FilterItemViewModel Vm, int fieldId) {
        if (fieldId == com.library.zomato.ordering.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset happen under the lock so that a change arriving during the pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With vm null these defaults apply: selectionText GONE and both texts null.
        boolean vmSelectedVisibility = false;
        int selectionTextGONEVmSelectedVisibility0 = 0;
        com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.FilterItemViewModel vm = mVm;
        com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.AllFilterData vmData = null;
        java.lang.CharSequence vmTextForSelection = null;
        java.lang.String vmDataCategoryName = null;

        // Bit 0x1 (vm changed) or 0x2 (full invalidate) means every vm-derived value is read
        // again.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm.data
                    vmData = vm.data;
                    // read vm.selectedVisibility
                    vmSelectedVisibility = vm.getSelectedVisibility();
                    // read vm.textForSelection
                    vmTextForSelection = vm.getTextForSelection();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmSelectedVisibility) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {


                    // read vm.selectedVisibility ? View.VISIBLE : View.GONE
                    selectionTextGONEVmSelectedVisibility0 = ((vmSelectedVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


                // read vm.data.categoryName
                vmDataCategoryName = ((vm == null) || (vmData == null)) ? null : vmData.getCategoryName();
        }

        if ((dirtyFlags & 0x3L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.selectionText, (vmTextForSelection));
            this.selectionText.setVisibility(selectionTextGONEVmSelectedVisibility0);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.text, vmDataCategoryName);
        }
        // The click listeners and the background built from resource dimensions and colors do not
        // depend on vm, so they are applied only on a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

                this.rootLayout.setOnClickListener(mCollapsedClickListener);
                this.selectionText.setOnClickListener(mClearSelectionClickListener);
                com.zomato.ui.android.mvvm.viewmodel.ViewModelBindingAdapter.setRoundedBackground(this.selectionText, (float) this.selectionText.getResources().getDimension(com.library.zomato.ordering.R.dimen.corner_radius_huge), (int)getColorFromResource(selectionText, com.application.zomato.ordering.R.color.color_white), (int)getColorFromResource(selectionText, com.application.zomato.ordering.R.color.z_color_green), (float) this.selectionText.getResources().getDimension(com.library.zomato.ordering.R.dimen.separator_height));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.FilterItemViewModel vm = mVm;



        switch(sourceId) {
            // Source id 2 is the listener on selectionText, which clears the item's selection.
            case 2: {
                // vm.clearSelectedData()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clearSelectedData();
                }
                break;
            }
            // Source id 1 is the listener on the row's root layout.
            case 1: {
                // vm.onCollapsedClick()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onCollapsedClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentFilterListDialogCollapsedFilterItemBinding inflate(@NonNull android.view.LayoutInflater layoutInflater , @Nullable android.view.ViewGroup root , boolean attachToRoot) {
        // Fills in the default binding component and delegates to DataBindingUtil through the
        // four-argument overload.
        return inflate(layoutInflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFilterListDialogCollapsedFilterItemBinding inflate(@NonNull android.view.LayoutInflater layoutInflater , @Nullable android.view.ViewGroup root , boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentFilterListDialogCollapsedFilterItemBinding)android.databinding.DataBindingUtil.inflate(layoutInflater, com.application.zomato.ordering.R.layout.fragment_filter_list_dialog_collapsed_filter_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFilterListDialogCollapsedFilterItemBinding inflate(@NonNull android.view.LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFilterListDialogCollapsedFilterItemBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the view to bind, which checks its layout tag.
        return bind(layoutInflater.inflate(com.application.zomato.ordering.R.layout.fragment_filter_list_dialog_collapsed_filter_item, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFilterListDialogCollapsedFilterItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFilterListDialogCollapsedFilterItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this row layout's tag by throwing a RuntimeException
        // that includes the tag it found.
        if (!"layout/fragment_filter_list_dialog_collapsed_filter_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFilterListDialogCollapsedFilterItemBinding(bindingComponent, view);
    }
    
}
