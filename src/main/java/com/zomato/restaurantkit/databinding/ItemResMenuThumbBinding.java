/*
 * Binds a menu-thumbnails row to a MenuThumbViewModel, but only the title is set from the model;
 * the thumbnail container is exposed as a public field and bindViews never touches it. The
 * constructor reads the title and the container from indices 1 and 2 of the inherited views array,
 * and the static bind overloads run the view through checkRootTag first.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.MenuThumbViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_menu_thumb: menus: a title and the thumbnails, which the view holder fills. */
public class ItemResMenuThumbBinding extends ViewModelBinding<MenuThumbViewModel> {
    public final TextView titleText;
    public final LinearLayout thumbContainer;

    public ItemResMenuThumbBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        titleText = (TextView) views[1];
        // The cast to LinearLayout requires the view at index 2 to be one.
        thumbContainer = (LinearLayout) views[2];
    }

    @Override
    protected void bindViews(MenuThumbViewModel viewModel) {
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
    }

    public static ItemResMenuThumbBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResMenuThumbBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResMenuThumbBinding(bindingComponent, checkRootTag(view, "item_res_menu_thumb"));
    }
}
