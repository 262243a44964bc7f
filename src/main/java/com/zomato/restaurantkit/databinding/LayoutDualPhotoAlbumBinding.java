/*
 * Binds a pair of album tiles. leftText and rightText are taken from views at indices 1 and 2, and
 * bindViews fills them from the model's left and right titles. Only the titles are bound here. The
 * bind overloads pass the root through checkRootTag with layout_dual_photo_album before
 * constructing.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.DualPhotoAlbumViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of layout_dual_photo_album: two album tiles. */
public class LayoutDualPhotoAlbumBinding extends ViewModelBinding<DualPhotoAlbumViewModel> {
    public final TextView leftText;
    public final TextView rightText;

    public LayoutDualPhotoAlbumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        leftText = (TextView) views[1];
        rightText = (TextView) views[2];
    }

    @Override
    protected void bindViews(DualPhotoAlbumViewModel viewModel) {
        // A null model sets both titles to null, so a reused row never keeps the previous pair's
        // names.
        TextViewBindingAdapter.setText(leftText, viewModel != null ? viewModel.getLeftTitle() : null);
        TextViewBindingAdapter.setText(rightText, viewModel != null ? viewModel.getRightTitle() : null);
    }

    public static LayoutDualPhotoAlbumBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutDualPhotoAlbumBinding bind(View view, DataBindingComponent bindingComponent) {
        return new LayoutDualPhotoAlbumBinding(bindingComponent, checkRootTag(view, "layout_dual_photo_album"));
    }
}
