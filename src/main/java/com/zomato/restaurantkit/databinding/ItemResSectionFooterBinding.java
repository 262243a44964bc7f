/*
 * Connects a section footer row to its view model. The constructor takes the two TextViews at
 * indices 1 and 2 of views, and bindViews copies the model's title, arrow visibility and click
 * handling onto them. Both bind overloads pass the root through checkRootTag with the layout name
 * before building the binding, and the one-argument overload uses the default binding component.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.SectionFooterViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_section_footer: section button: its title and arrow; a tap on the row goes to the view model. */
public class ItemResSectionFooterBinding extends ViewModelBinding<SectionFooterViewModel> {
    public final TextView titleText;
    public final TextView arrowText;

    public ItemResSectionFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        titleText = (TextView) views[1];
        arrowText = (TextView) views[2];
    }

    @Override
    protected void bindViews(SectionFooterViewModel viewModel) {
        // A null model clears the listener, so a reused row with no model stops forwarding taps.
        // Otherwise each call installs a new lambda bound to the model current at that call.
        getRoot().setOnClickListener(viewModel != null ? v -> viewModel.onClick() : null);
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
        arrowText.setVisibility(viewModel != null ? viewModel.getArrowVisibility() : View.GONE);
    }

    public static ItemResSectionFooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResSectionFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResSectionFooterBinding(bindingComponent, checkRootTag(view, "item_res_section_footer"));
    }
}
