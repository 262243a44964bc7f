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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.application.zomato.ordering.R;
import com.application.zomato.search.nitrosearchsuggestions.viewmodels.SearchSuggestionItemViewModel;
import com.library.zomato.ordering.BR;

/**
 * The binding of layout search_suggestion_item, kept by hand as the data binding compiler would
 * write it: a suggestion row (dividers, title, subtitle) whose tap goes to the view model. Dirty
 * bits: 1 the view model or all of it, 2 invalidate all.
 */
public class SearchSuggestionItemBinding extends LiveDataBinding implements OnClickListener.Listener {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final View bottomDivider;
    @Nullable
    private SearchSuggestionItemViewModel viewModel;
    private final View.OnClickListener callback1;
    private long dirtyFlags = -1;

    public SearchSuggestionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topDivider = (View) bindings[1];
        this.topDivider.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[3];
        this.subtitle.setTag(null);
        this.bottomDivider = (View) bindings[4];
        this.bottomDivider.setTag(null);
        setRootTag(root);
        callback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @NonNull
    public static SearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.search_suggestion_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchSuggestionItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/search_suggestion_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchSuggestionItemBinding(bindingComponent, view);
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
            setViewModel((SearchSuggestionItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable SearchSuggestionItemViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public SearchSuggestionItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchSuggestionItemViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 3) != 0) {
            topDivider.setVisibility(viewModel == null ? View.GONE : viewModel.getTopDividerVisibility());
            title.setText(viewModel == null ? null : viewModel.getTitle());
            subtitle.setText(viewModel == null ? null : viewModel.getSubtitle());
            subtitle.setVisibility(viewModel == null ? View.GONE : viewModel.getSubtitleVisibility());
            bottomDivider.setVisibility(viewModel == null ? View.GONE : viewModel.getBottomDividerVisibility());
        }
        if ((dirtyFlags & 2) != 0) {
            rootLayout.setOnClickListener(callback1);
        }
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SearchSuggestionItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onClick();
        }
    }
}
