/*
 * Drives the info bar from the section that an InfoBarViewModel returns: bindViews sets the bar's
 * own visibility, the review count text and its visibility, the rating star's visibility, and
 * click handlers for reviews, menu, map and more info. The constructor takes five text views from
 * indices 1 to 5 of the inherited views array. The menu, map and more-info views get no text here,
 * only handlers.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.items.InfoBarViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_info_bar: info bar: review count, menu, map and more info, each tap going to the section view model. */
public class ItemResInfoBarBinding extends ViewModelBinding<InfoBarViewModel> {
    public final TextView reviewsText;
    public final TextView ratingStar;
    public final TextView menuText;
    public final TextView mapText;
    public final TextView moreInfoText;

    public ItemResInfoBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 6);
        reviewsText = (TextView) views[1];
        ratingStar = (TextView) views[2];
        menuText = (TextView) views[3];
        mapText = (TextView) views[4];
        moreInfoText = (TextView) views[5];
    }

    @Override
    protected void bindViews(InfoBarViewModel viewModel) {
        // A null view model hides the root and the review and rating views with GONE; a non-null
        // one must return a non-null section, since each call dereferences getSection() directly.
        getRoot().setVisibility(viewModel != null ? viewModel.getSection().getHeaderVisibility() : View.GONE);
        TextViewBindingAdapter.setText(reviewsText, viewModel != null ? viewModel.getSection().getReviewCountText() : null);
        reviewsText.setVisibility(viewModel != null ? viewModel.getSection().getReviewsVisibility() : View.GONE);
        // Each handler calls getSection() when tapped, not when bound, so a tap reaches whichever
        // section the view model returns at that moment.
        reviewsText.setOnClickListener(viewModel != null ? v -> viewModel.getSection().onReviewsClicked() : null);
        ratingStar.setVisibility(viewModel != null ? viewModel.getSection().getRatingVisibility() : View.GONE);
        menuText.setOnClickListener(viewModel != null ? v -> viewModel.getSection().onMenuClicked() : null);
        mapText.setOnClickListener(viewModel != null ? v -> viewModel.getSection().onMapClicked() : null);
        moreInfoText.setOnClickListener(viewModel != null ? v -> viewModel.getSection().onMoreInfoClicked() : null);
    }

    public static ItemResInfoBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResInfoBarBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResInfoBarBinding(bindingComponent, checkRootTag(view, "item_res_info_bar"));
    }
}
