/*
 * Binds the filter-list dialog layout to a FilterFragmentViewModel and two LinearLayoutManager
 * variables, keeping the apply button, the two recycler lists and the clear and close buttons in
 * step with the model. Setters and model property notifications only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and pushes only the affected
 * values into the views. Clicks on the clear and close buttons arrive in _internalCallbackOnClick
 * by numeric source id and are forwarded to the model when one is set. Instances come from the
 * static inflate and bind helpers, which check the root view's layout tag.
 */
package com.library.zomato.ordering.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class FragmentFilterListDialogBinding extends android.databinding.LiveDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.library.zomato.ordering.R.id.dummyFocussableView, 6);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.text_view_title, 7);
        sViewsWithIds.put(com.library.zomato.ordering.R.id.list_container, 8);
    }
    // views
    @android.support.annotation.NonNull
    public final com.zomato.ui.android.buttons.ZUKButton buttonApplyFilters;
    @android.support.annotation.NonNull
    public final android.view.View dummyFocussableView;
    @android.support.annotation.NonNull
    public final com.library.zomato.ordering.crystal.v4.view.BindableRecyclerView expandedList;
    @android.support.annotation.NonNull
    public final com.library.zomato.ordering.crystal.v4.view.BindableRecyclerView list;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout listContainer;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout rootFrame;
    @android.support.annotation.NonNull
    public final com.zomato.ui.android.buttons.ZTextButton textButtonClear;
    @android.support.annotation.NonNull
    public final com.zomato.ui.android.IconFonts.IconFont textButtonClose;
    @android.support.annotation.NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView textViewTitle;
    // variables
    @android.support.annotation.Nullable
    private com.library.zomato.ordering.nitro.tabbed.filter.FilterFragmentViewModel mModel;
    @android.support.annotation.Nullable
    private android.support.v7.widget.LinearLayoutManager mCollapsedLayoutManager;
    @android.support.annotation.Nullable
    private android.support.v7.widget.LinearLayoutManager mFilterLayoutManager;
    // listeners
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mClearClickListener;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCloseClickListener;

    public FragmentFilterListDialogBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // The 1 is the number of observable locals this binding tracks; only local id 0, the
        // model, is ever registered, through updateRegistration in setModel.
        super(bindingComponent, root, 1);
        // The 9 is the size of the bindings array and must exceed the highest slot used, 8, or the
        // casts below would read past the end.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.buttonApplyFilters = (com.zomato.ui.android.buttons.ZUKButton) bindings[5];
        // Clears the marker tag that mapBindings used to find this view, so the view's tag is free
        // again once the binding exists.
        this.buttonApplyFilters.setTag(null);
        this.dummyFocussableView = (android.view.View) bindings[6];
        this.expandedList = (com.library.zomato.ordering.crystal.v4.view.BindableRecyclerView) bindings[4];
        this.expandedList.setTag(null);
        this.list = (com.library.zomato.ordering.crystal.v4.view.BindableRecyclerView) bindings[3];
        this.list.setTag(null);
        this.listContainer = (android.widget.FrameLayout) bindings[8];
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.textButtonClear = (com.zomato.ui.android.buttons.ZTextButton) bindings[2];
        this.textButtonClear.setTag(null);
        this.textButtonClose = (com.zomato.ui.android.IconFonts.IconFont) bindings[1];
        this.textButtonClose.setTag(null);
        this.textViewTitle = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[7];
        // Stores this binding on the root view so that the data binding library can later find it
        // from the view.
        setRootTag(root);
        // listeners
        mClearClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCloseClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Called from the constructor so the first executeBindings pass writes every view,
        // including the fixed click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone is already part of every mask tested
                // in executeBindings (0x61, 0x41, 0x42, 0x44, 0x49, 0x51 and 0x40), so this one
                // bit forces every view update on the next pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is still waiting for executeBindings; with sIncludes
        // null there are no included bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.library.zomato.ordering.BR.model == variableId) {
            setModel((com.library.zomato.ordering.nitro.tabbed.filter.FilterFragmentViewModel) variable);
        }
        else if (com.library.zomato.ordering.BR.collapsedLayoutManager == variableId) {
            setCollapsedLayoutManager((android.support.v7.widget.LinearLayoutManager) variable);
        }
        else if (com.library.zomato.ordering.BR.filterLayoutManager == variableId) {
            setFilterLayoutManager((android.support.v7.widget.LinearLayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, Model) moves the property listener from the old model to the new one,
     * so that its changes reach onFieldChange as local id 0. Bit 0x1 is in masks 0x61, 0x41, 0x49
     * and 0x51, so every model-derived value is read again on the next pass.
     */
    public void setModel(@android.support.annotation.Nullable com.library.zomato.ordering.nitro.tabbed.filter.FilterFragmentViewModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.library.zomato.ordering.BR.model);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.library.zomato.ordering.nitro.tabbed.filter.FilterFragmentViewModel getModel() {
        return mModel;
    }
    /**
     * Bit 0x2 appears only in mask 0x42, so changing this variable re-runs
     * expandedList.setLayoutManager and reads nothing from the model.
     */
    public void setCollapsedLayoutManager(@android.support.annotation.Nullable android.support.v7.widget.LinearLayoutManager CollapsedLayoutManager) {
        this.mCollapsedLayoutManager = CollapsedLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.library.zomato.ordering.BR.collapsedLayoutManager);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public android.support.v7.widget.LinearLayoutManager getCollapsedLayoutManager() {
        return mCollapsedLayoutManager;
    }
    /**
     * Bit 0x4 appears only in mask 0x44, so this re-runs list.setLayoutManager and nothing else.
     */
    public void setFilterLayoutManager(@android.support.annotation.Nullable android.support.v7.widget.LinearLayoutManager FilterLayoutManager) {
        this.mFilterLayoutManager = FilterLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.library.zomato.ordering.BR.filterLayoutManager);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public android.support.v7.widget.LinearLayoutManager getFilterLayoutManager() {
        return mFilterLayoutManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is ever registered, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.library.zomato.ordering.nitro.tabbed.filter.FilterFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into its dirty bit and returns true so the base class schedules a
     * rebind; other property ids return false and leave the views alone. Example: a
     * clearVisibility notification sets 0x8, so the next pass runs only the 0x49 branches, calls
     * getClearVisibility again and updates textButtonClear, while the apply button is left as it
     * is.
     */
    private boolean onChangeModel(com.library.zomato.ordering.nitro.tabbed.filter.FilterFragmentViewModel Model, int fieldId) {
        if (fieldId == com.library.zomato.ordering.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // clear button visibility
        else if (fieldId == com.library.zomato.ordering.BR.clearVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // collapsed list visibility
        else if (fieldId == com.library.zomato.ordering.BR.showCollapsedRV) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // apply button enabled state
        else if (fieldId == com.library.zomato.ordering.BR.applyEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when model is null: apply disabled, null
        // title, listener and adapters, the clear button GONE, expandedList GONE and list VISIBLE.
        int modelAdapterEmptyViewVisibility = 0;
        java.lang.String modelApplyText = null;
        android.view.View.OnClickListener modelApplyClickListener = null;
        boolean modelClearVisibility = false;
        boolean modelShowCollapsedRV = false;
        boolean modelApplyEnabled = false;
        com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.FilterDialogAdapter modelFilterDialogAdapter = null;
        com.library.zomato.ordering.nitro.tabbed.filter.FilterFragmentViewModel model = mModel;
        android.support.v7.widget.LinearLayoutManager collapsedLayoutManager = mCollapsedLayoutManager;
        android.support.v7.widget.LinearLayoutManager filterLayoutManager = mFilterLayoutManager;
        com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.FilterDialogAdapter modelCollapsedDialogAdapter = null;

        // 0x7f covers all seven request bits, so the getter reads below are skipped only when
        // nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x61 is applyEnabled (0x20), model replaced (0x1) or full invalidate (0x40).
                if ((dirtyFlags & 0x61L) != 0) {
                        if (model != null) {
                            // read model.applyEnabled
                            modelApplyEnabled = model.getApplyEnabled();
                        }
                }
                // These four values have no bit of their own, so they are read again only after
                // setModel, a BR._all notification or invalidateAll; onChangeModel returns false
                // for any other property id.
                if ((dirtyFlags & 0x41L) != 0) {

                        if (model != null) {
                            // read model.applyText
                            modelApplyText = model.getApplyText();
                            // read model.filterDialogAdapter
                            modelFilterDialogAdapter = model.getFilterDialogAdapter();
                            // read model.applyClickListener
                            modelApplyClickListener = model.getApplyClickListener();
                            // read model.collapsedDialogAdapter
                            modelCollapsedDialogAdapter = model.getCollapsedDialogAdapter();
                        }
                }
                // 0x49 is clearVisibility (0x8), model replaced or full invalidate; the boolean
                // becomes 0 (VISIBLE) when true and 8 (GONE) when false.
                if ((dirtyFlags & 0x49L) != 0) {


                        if (model != null) {
                            // read model.clearVisibility
                            modelClearVisibility = model.getClearVisibility();
                        }
                    if((dirtyFlags & 0x49L) != 0) {
                        if(modelClearVisibility) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read model.clearVisibility ? 0 : 8
                    modelAdapterEmptyViewVisibility = ((modelClearVisibility) ? (0) : (8));
                }
                // 0x51 is showCollapsedRV (0x10), model replaced or full invalidate.
                if ((dirtyFlags & 0x51L) != 0) {

                        if (model != null) {
                            // read model.showCollapsedRV
                            modelShowCollapsedRV = model.getShowCollapsedRV();
                        }
                    if((dirtyFlags & 0x51L) != 0) {
                        if(modelShowCollapsedRV) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }
            }
    }

        if ((dirtyFlags & 0x61L) != 0) {

                this.buttonApplyFilters.setEnabled(modelApplyEnabled);
        }
        // When model is null both adapters and the click listener are set to null here, which
        // detaches them from the views.
        if ((dirtyFlags & 0x41L) != 0) {

                this.buttonApplyFilters.setOnClickListener(modelApplyClickListener);
                this.buttonApplyFilters.setTitle(modelApplyText);
                this.expandedList.setAdapter(modelCollapsedDialogAdapter);
                this.list.setAdapter(modelFilterDialogAdapter);
        }
        if ((dirtyFlags & 0x42L) != 0) {

                this.expandedList.setLayoutManager(collapsedLayoutManager);
        }
        if ((dirtyFlags & 0x51L) != 0) {

                // The two lists are mutually exclusive: showCollapsedRV true gives expandedList 0
                // (VISIBLE) and list 8 (GONE), and false gives the reverse.
                this.expandedList.setVisibility(((modelShowCollapsedRV) ? (0) : (8)));
                this.list.setVisibility(((modelShowCollapsedRV) ? (8) : (0)));
        }
        if ((dirtyFlags & 0x44L) != 0) {

                this.list.setLayoutManager(filterLayoutManager);
        }
        // The clear and close listeners are final fields, so they are attached only on a full
        // invalidate and not on every model change.
        if ((dirtyFlags & 0x40L) != 0) {

                this.textButtonClear.setOnClickListener(mClearClickListener);
                this.textButtonClose.setOnClickListener(mCloseClickListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {

                this.textButtonClear.setVisibility(modelAdapterEmptyViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * mModel is read once into a local, so the null check and the call use the same object even if
     * setModel runs at the same time; with no model set the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.library.zomato.ordering.nitro.tabbed.filter.FilterFragmentViewModel model = mModel;



        switch(sourceId) {
            // Source id 2 is the clear listener created in the constructor.
            case 2: {
                // model.onClearClicked()
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onClearClicked();
                }
                break;
            }
            // Source id 1 is the close listener created in the constructor.
            case 1: {
                // model.onCloseClicked()
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onCloseClicked();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentFilterListDialogBinding inflate(@NonNull android.view.LayoutInflater layoutInflater , @Nullable android.view.ViewGroup root , boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload lets DataBindingUtil
        // inflate the layout and create the binding.
        return inflate(layoutInflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFilterListDialogBinding inflate(@NonNull android.view.LayoutInflater layoutInflater , @Nullable android.view.ViewGroup root , boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentFilterListDialogBinding)android.databinding.DataBindingUtil.inflate(layoutInflater, com.library.zomato.ordering.R.layout.fragment_filter_list_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFilterListDialogBinding inflate(@NonNull android.view.LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFilterListDialogBinding inflate(@NonNull android.view.LayoutInflater layoutInflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then passes the view to bind, which
        // checks its tag.
        return bind(layoutInflater.inflate(com.library.zomato.ordering.R.layout.fragment_filter_list_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFilterListDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFilterListDialogBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's tag, for example one inflated from another
        // layout, with a RuntimeException that shows the tag it found.
        if (!"layout/fragment_filter_list_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFilterListDialogBinding(bindingComponent, view);
    }
    
}
