/*
 * Keeps the search suggestions screen's list and empty view in step with its view model.
 * setViewModel registers the model for property changes and marks it dirty, and onFieldChange
 * marks dirt as the model reports changes. executeBindings runs on the rebind that requestRebind
 * schedules; it takes and clears the flags under the lock and rewrites only the views the set bits
 * concern. Every read and write of the flags is synchronized on the binding, because they are
 * shared between the setters and the binding pass.
 */
package com.application.zomato.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.LiveDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.application.zomato.ordering.R;
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SearchSuggestionsRecyclerActivity;
import com.library.zomato.ordering.BR;

/**
 * The binding of layout search_suggestions_fragment, kept by hand as the data binding compiler
 * would write it: the suggestion list (adapter and touch listener of the view model) and the
 * empty view ("start typing"), whose visibility follows property topTextVisibility. Dirty bits:
 * 1 the view model or all of it, 2 topTextVisibility, 4 invalidate all.
 */
public class SearchSuggestionsFragmentBinding extends LiveDataBinding {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyView;
    @Nullable
    private SearchSuggestionsRecyclerActivity viewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 4 alone, which
     * still makes both blocks of executeBindings run.
     */
    private long dirtyFlags = -1;

    public SearchSuggestionsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings finds the three views of the layout: index 0 is the root, 1 the list and 2
        // the empty view, matching the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        this.rootLayout = (FrameLayout) bindings[0];
        // Each view's lookup tag is cleared once mapped; setRootTag below then marks the root as
        // belonging to this binding.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.emptyView = (TextView) bindings[2];
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static SearchSuggestionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.search_suggestions_fragment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchSuggestionsFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry exactly this layout's tag; a null or any other tag throws rather
        // than binding the wrong views.
        if (!"layout/search_suggestions_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchSuggestionsFragmentBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SearchSuggestionsRecyclerActivity) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable SearchSuggestionsRecyclerActivity viewModel) {
        // Slot 0 is the single observed slot reserved by the constructor's super call; registering
        // here replaces any earlier model's listener, and a null model just drops it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public SearchSuggestionsRecyclerActivity getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            // BR._all means the model reported a change of every property, so it is treated like a
            // new model and sets bit 1, which redoes the adapter, touch listener and text. Any
            // other unknown property returns false, so no rebind is scheduled for it.
            if (fieldId == BR._all) {
                dirtyFlags |= 1;
            } else if (fieldId == BR.topTextVisibility) {
                dirtyFlags |= 2;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchSuggestionsRecyclerActivity viewModel = this.viewModel;
        // Mask 5 is bits 1 and 4: a new model or a full invalidate. A topTextVisibility change
        // alone (flags 2) skips this block and keeps the current adapter.
        if ((dirtyFlags & 5) != 0) {
            recyclerView.setAdapter(viewModel == null ? null : viewModel.getAdapter());
            recyclerView.setOnTouchListener(viewModel == null ? null : viewModel.getTouchListener());
            emptyView.setText(viewModel == null ? null : viewModel.getStartTypingText());
        }
        // Mask 7 takes any bit, so visibility is redone on every pass; for example, flags 2 from
        // onFieldChange reach only this line.
        if ((dirtyFlags & 7) != 0) {
            emptyView.setVisibility(viewModel == null ? View.GONE : viewModel.getEmptyViewVisibility());
        }
    }
}
