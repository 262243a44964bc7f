/*
 * Binds a bank-offer row: the constructor takes two text views from the inherited views array, and
 * bindViews sets the whole row's click handler and both texts from a BankOfferViewModel. Both
 * static bind overloads pass the view through checkRootTag with the layout name before building
 * the binding.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.BankOfferViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_bank_offer: bank offer: section title and offer; a tap on the row goes to the view model. */
public class ItemResBankOfferBinding extends ViewModelBinding<BankOfferViewModel> {
    public final TextView sectionTitleText;
    public final TextView titleText;

    public ItemResBankOfferBinding(DataBindingComponent bindingComponent, View root) {
        // Count 3 covers index 0 plus the two text views read at indices 1 and 2.
        super(bindingComponent, root, 3);
        sectionTitleText = (TextView) views[1];
        titleText = (TextView) views[2];
    }

    @Override
    protected void bindViews(BankOfferViewModel viewModel) {
        // The handler sits on the root, so a tap anywhere in the row calls onClick; a null model
        // removes it.
        getRoot().setOnClickListener(viewModel != null ? v -> viewModel.onClick() : null);
        TextViewBindingAdapter.setText(sectionTitleText, viewModel != null ? viewModel.getSectionTitle() : null);
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
    }

    public static ItemResBankOfferBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResBankOfferBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResBankOfferBinding(bindingComponent, checkRootTag(view, "item_res_bank_offer"));
    }
}
