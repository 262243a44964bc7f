/*
 * Binds one search suggestion row to its view model and forwards taps on the row to it. The
 * inflate and bind factories build the binding. bindViews then copies the title and subtitle from
 * the view model, along with the visibility of the subtitle and of both dividers. A null view
 * model hides those views and clears the text.
 */
package com.application.zomato.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.application.zomato.ordering.R;
import com.application.zomato.search.nitrosearchsuggestions.viewmodels.SearchSuggestionItemViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of search_suggestion_item: a suggestion row (top divider binding_1, title binding_2,
 * subtitle binding_3, bottom divider binding_4) whose tap goes to the view model.
 */
public class SearchSuggestionItemBinding extends ViewModelBinding<SearchSuggestionItemViewModel> {

    public SearchSuggestionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        // The listener is set once on the root and reads the view model at tap time, so a later
        // change of view model needs no new listener; a tap while none is set does nothing.
        root.setOnClickListener(v -> {
            SearchSuggestionItemViewModel viewModel = getViewModel();
            if (viewModel != null) {
                viewModel.onClick();
            }
        });
    }

    @Override
    protected void bindViews(@Nullable SearchSuggestionItemViewModel viewModel) {
        ((View) views[1]).setVisibility(viewModel == null ? View.GONE : viewModel.getTopDividerVisibility());
        ((TextView) views[2]).setText(viewModel == null ? null : viewModel.getTitle());
        // Text and visibility come from separate getters, so the view model may hide a subtitle
        // that still has text.
        TextView subtitle = (TextView) views[3];
        subtitle.setText(viewModel == null ? null : viewModel.getSubtitle());
        subtitle.setVisibility(viewModel == null ? View.GONE : viewModel.getSubtitleVisibility());
        ((View) views[4]).setVisibility(viewModel == null ? View.GONE : viewModel.getBottomDividerVisibility());
    }

    @NonNull
    public static SearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // The layout must map to this class in the data binding mapper, since the generic result
        // is returned as a SearchSuggestionItemBinding.
        return DataBindingUtil.inflate(inflater, R.layout.search_suggestion_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchSuggestionItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new SearchSuggestionItemBinding(bindingComponent, checkRootTag(view, "search_suggestion_item"));
    }
}
