/*
 * Binds the report-an-error row; only its root is tracked, bindViews ignores the
 * ReportErrorViewModel, and the static bind overloads pass the view through checkRootTag and
 * construct the binding.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodels.ReportErrorViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_report_an_error: report-an-error row. */
public class ItemResReportAnErrorBinding extends ViewModelBinding<ReportErrorViewModel> {
    public ItemResReportAnErrorBinding(DataBindingComponent bindingComponent, View root) {
        // Count 1 covers just the root; no field is read from the views array.
        super(bindingComponent, root, 1);
    }

    /**
     * Empty, so no tap handler or text is set from the model here.
     */
    @Override
    protected void bindViews(ReportErrorViewModel viewModel) {
    }

    public static ItemResReportAnErrorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResReportAnErrorBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResReportAnErrorBinding(bindingComponent, checkRootTag(view, "item_res_report_an_error"));
    }
}
