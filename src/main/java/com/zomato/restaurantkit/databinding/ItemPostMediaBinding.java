/*
 * Binds a video post row. Slot 1 of the inherited views array is the title text and slot 2 a
 * LinearLayout for cuisines. bindViews fills only the title and clears it when the model is null.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.PostMediaViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_post_media: video post: title and cuisines, which the view holder fills. */
public class ItemPostMediaBinding extends ViewModelBinding<PostMediaViewModel> {
    public final TextView titleText;
    /**
     * bindViews never touches this container, so rebinding with another model leaves the earlier
     * cuisine views in place until the code that fills it clears them.
     */
    public final LinearLayout cuisineContainer;

    public ItemPostMediaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        titleText = (TextView) views[1];
        cuisineContainer = (LinearLayout) views[2];
    }

    @Override
    protected void bindViews(PostMediaViewModel viewModel) {
        TextViewBindingAdapter.setText(titleText, viewModel != null ? viewModel.getTitle() : null);
    }

    public static ItemPostMediaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPostMediaBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemPostMediaBinding(bindingComponent, checkRootTag(view, "item_post_media"));
    }
}
