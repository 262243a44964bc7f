/*
 * Connects one item_search_suggestion_trending row to a TrendingData. The constructor maps six
 * views and calls invalidateAll; setViewmodel marks bit 1 and requests a rebind, and
 * executeBindings then copies every field of the view model onto the views in a single pass. Only
 * setViewmodel starts an update, since nothing inside TrendingData is observed, and a null view
 * model leaves the views showing whatever they last held.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.searchV2.data.TrendingData;
import com.zomato.commons.images.ImageLoader;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

/**
 * Binds a TrendingData to item_search_suggestion_trending: image, title in its colour, tag line
 * (hidden when empty), the two dividers and the tap. Dirty bits: 1 the view model, 2 a full
 * invalidation.
 */
public class ItemSearchSuggestionTrendingBinding extends android.databinding.LiveDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final NitroTextView titleText;
    @NonNull
    public final NitroTextView descriptionText;
    @NonNull
    public final View categoryDividerTop;
    @NonNull
    public final View categoryDividerBottom;
    @Nullable
    private TrendingData mViewmodel;
    private long mDirtyFlags = -1;

    public ItemSearchSuggestionTrendingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, indices 0 to 5, matching the casts below: root, image, title, description and
        // the two dividers.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clearing the tags that mapBindings used to find these views leaves each view's tag free
        // for other use.
        this.mRootLayout.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.titleText = (NitroTextView) bindings[2];
        this.titleText.setTag(null);
        this.descriptionText = (NitroTextView) bindings[3];
        this.descriptionText.setTag(null);
        this.categoryDividerTop = (View) bindings[4];
        this.categoryDividerTop.setTag(null);
        this.categoryDividerBottom = (View) bindings[5];
        this.categoryDividerBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full invalidation; assignment replaces any pending bit 1, and either
            // bit alone passes the mask 3 test in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than viewmodel returns false and leaves the binding untouched.
        if (BR.viewmodel != variableId) {
            return false;
        }
        setViewmodel((TrendingData) variable);
        return true;
    }

    public void setViewmodel(@Nullable TrendingData Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Nullable
    public TrendingData getViewmodel() {
        return this.mViewmodel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of the view model is observed, so no change ever marks a bit here.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the bits together under the lock means a setViewmodel during the
            // update re-marks bit 1 for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TrendingData viewmodel = this.mViewmodel;
        // Example: after setViewmodel(null) the bits are 1, so the mask passes but the null check
        // returns at once; the row keeps its old image, texts and click listener, and the bits are
        // already cleared.
        if ((dirtyFlags & 3) == 0 || viewmodel == null) {
            return;
        }
        this.mRootLayout.setOnClickListener(viewmodel.getOnTrendingItemClick());
        // The image's existing layout params are changed in place to the view model's width and
        // height before the load starts.
        this.image.getLayoutParams().width = viewmodel.getImageWidth();
        this.image.getLayoutParams().height = viewmodel.getImageHeight();
        ImageLoader.loadImage(this.image, null, viewmodel.getImageUrl(), viewmodel.getImagePlaceHolder(), viewmodel.getImagePlaceHolder());
        this.titleText.setText(viewmodel.getTitle());
        this.titleText.setTextColor(viewmodel.getTitleTextColor());
        this.descriptionText.setText(viewmodel.getTag());
        // The visibility value goes straight to setVisibility, so the view model must hand back
        // View.VISIBLE, INVISIBLE or GONE.
        this.descriptionText.setVisibility(viewmodel.getDescriptionVisibility());
        // Only exactly 1 shows a divider; 0, 2 or any other value hides it with GONE, which also
        // frees its space.
        this.categoryDividerTop.setVisibility(viewmodel.getShowTopSeparator() == 1 ? View.VISIBLE : View.GONE);
        this.categoryDividerBottom.setVisibility(viewmodel.getShowBottomSeparator() == 1 ? View.VISIBLE : View.GONE);
    }

    @NonNull
    public static ItemSearchSuggestionTrendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil creates this binding class for the layout, so the constructor above runs
        // on the inflated tree.
        return DataBindingUtil.inflate(inflater, R.layout.item_search_suggestion_trending, root, attachToRoot);
    }

    @NonNull
    public static ItemSearchSuggestionTrendingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker is refused with a RuntimeException.
        if (!"layout/item_search_suggestion_trending_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchSuggestionTrendingBinding(bindingComponent, view);
    }
}
