/*
 * Binds the search screen layout to a SearchResultsView, whose only use is to be handed to the
 * search edit text as its interaction target. setViewModel stores and observes it in local field 0
 * and sets bit 1, invalidateAll sets bit 2, and executeBindings reruns setInteraction when either
 * bit is set. The constructor maps eight slots: the root and the search edit text come from tags,
 * and six containers come by id.
 */
package com.application.zomato.binding;

import android.databinding.DataBindingComponent;
import android.databinding.LiveDataBinding;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.search.v2.view.results.SearchResultsView;
import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.views.SearchEditTextLayout;

public class SearchLayoutBinding extends LiveDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 7 are filled from views with these ids, while slots 0 and 1 come from tagged
     * views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private SearchResultsView viewModel;

    private long dirtyFlags = -1L;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final SearchEditTextLayout searchEditText;

    @NonNull
    public final FrameLayout searchSuggestionContainer;

    @NonNull
    public final LinearLayout topContainer;

    @NonNull
    public final FrameLayout typeAheadContainer;

    @NonNull
    public final FrameLayout layoutContainer;

    @NonNull
    public final FrameLayout mapContainer;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_container, 2);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.coordinator_parent, 3);
        sViewsWithIds.put(R.id.top_container, 4);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.layout_container, 5);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.search_suggestion_container, 6);
        sViewsWithIds.put(com.application.zomato.ordering.R.id.type_ahead_container, 7);
    }

    public SearchLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[3];
        this.searchEditText = (SearchEditTextLayout) bindings[1];
        this.searchEditText.setTag(null);
        this.layoutContainer = (FrameLayout) bindings[5];
        this.mapContainer = (FrameLayout) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchSuggestionContainer = (FrameLayout) bindings[6];
        this.topContainer = (LinearLayout) bindings[4];
        this.typeAheadContainer = (FrameLayout) bindings[7];
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Assigning 2 drops a pending bit 1, but the executeBindings mask 3 covers both bits, so the
     * next pass still passes on the current view model.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Only BR.viewModel is accepted, and a value of any type other than SearchResultsView for it
     * throws ClassCastException. Other ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((SearchResultsView) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Registering in slot 0 before storing moves observation from any previous view model to the
     * new one, so its whole-object changes reach onChangeViewModel.
     */
    public void setViewModel(@Nullable SearchResultsView viewModel) {
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0 :
                return this.onChangeViewModel((SearchResultsView) object, fieldId);
            default :
                return false;
        }
    }

    /**
     * Only a whole-object change (BR._all) marks bit 1. Single property changes are ignored,
     * because the binding passes on the object itself and reads none of its properties.
     */
    private boolean onChangeViewModel(SearchResultsView object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * The dirty bits are taken and cleared under the lock, so a change during the pass sets new
     * bits for a later pass. setInteraction receives the view model even when it is null.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SearchResultsView viewModel = this.viewModel;
        if ((dirtyFlags & 3L) != 0L) {
            this.searchEditText.setInteraction(viewModel);
        }
    }
}
