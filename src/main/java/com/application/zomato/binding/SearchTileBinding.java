/*
 * Binds a suggestion tile whose only job is to report a tap: the root's click listener tells the
 * current view model it was selected, and bindViews writes nothing.
 */
package com.application.zomato.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.ordering.R;
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SearchSuggestionViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of search_tile: a suggestion tile (the root) whose tap selects the view model's
 * suggestion.
 */
public class SearchTileBinding extends ViewModelBinding<SearchSuggestionViewModel> {

    public SearchTileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The view model is read at tap time, so a tile rebound to another suggestion reports that
        // one; with none set, the tap is dropped.
        root.setOnClickListener(v -> {
            SearchSuggestionViewModel viewModel = getViewModel();
            if (viewModel != null) {
                viewModel.notifySelected();
            }
        });
    }

    /** The tile shows no data of the view model. */
    @Override
    protected void bindViews(@Nullable SearchSuggestionViewModel viewModel) {
    }

    @NonNull
    public static SearchTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.search_tile, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchTileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // checkRootTag is given this layout's name before the view is wrapped, so bind expects the
        // root view of search_tile.
        return new SearchTileBinding(bindingComponent, checkRootTag(view, "search_tile"));
    }
}
