package com.application.zomato.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.LiveDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.application.zomato.ordering.R;
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SearchSuggestionViewModel;
import com.library.zomato.ordering.BR;

/**
 * The binding of layout search_tile, kept by hand as the data binding compiler would write it: a
 * suggestion tile whose tap selects the view model's suggestion. Dirty bits: 1 the view model, 2
 * invalidate all.
 */
public class SearchTileBinding extends LiveDataBinding implements OnClickListener.Listener {
    @NonNull
    public final TextView tile;
    @Nullable
    private SearchSuggestionViewModel viewModel;
    private final View.OnClickListener callback1;
    private long dirtyFlags = -1;

    public SearchTileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.tile = (TextView) bindings[0];
        this.tile.setTag(null);
        setRootTag(root);
        callback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @NonNull
    public static SearchTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.search_tile, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchTileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/search_tile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchTileBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
            setViewModel((SearchSuggestionViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable SearchSuggestionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public SearchSuggestionViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            tile.setOnClickListener(callback1);
        }
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SearchSuggestionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.notifySelected();
        }
    }
}
