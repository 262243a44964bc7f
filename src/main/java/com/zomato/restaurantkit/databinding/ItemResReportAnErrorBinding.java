package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodels.ReportErrorViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of item_res_report_an_error: report-an-error row.
 */
public class ItemResReportAnErrorBinding extends ViewModelBinding<ReportErrorViewModel> {
    public ItemResReportAnErrorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bindViews(@Nullable ReportErrorViewModel viewModel) {
    }

    @NonNull
    public static ItemResReportAnErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResReportAnErrorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ItemResReportAnErrorBinding(bindingComponent, checkRootTag(view, "item_res_report_an_error"));
    }
}
