package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.BankOfferViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of item_res_bank_offer: bank offer: section title and offer.
 */
public class ItemResBankOfferBinding extends ViewModelBinding<BankOfferViewModel> {
    @NonNull
    public final TextView sectionTitleText;

    @NonNull
    public final TextView titleText;

    public ItemResBankOfferBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        sectionTitleText = (TextView) views[1];
        titleText = (TextView) views[2];
    }

    @Override
    protected void bindViews(@Nullable BankOfferViewModel viewModel) {
        TextViewBindingAdapter.setText(sectionTitleText, viewModel != null ? viewModel.getSectionTitle() : null);
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
    }

    @NonNull
    public static ItemResBankOfferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResBankOfferBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ItemResBankOfferBinding(bindingComponent, checkRootTag(view, "item_res_bank_offer"));
    }
}
