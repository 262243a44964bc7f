package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.PhotosVideosViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/**
 * Binding of item_res_photos_videos: photo carousel: the photos' captions.
 */
public class ItemResPhotosVideosBinding extends ViewModelBinding<PhotosVideosViewModel> {
    @NonNull
    public final TextView captionsText;

    public ItemResPhotosVideosBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        captionsText = (TextView) views[1];
    }

    @Override
    protected void bindViews(@Nullable PhotosVideosViewModel viewModel) {
        TextViewBindingAdapter.setText(captionsText, viewModel != null ? viewModel.getCaptions() : null);
    }

    @NonNull
    public static ItemResPhotosVideosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResPhotosVideosBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ItemResPhotosVideosBinding(bindingComponent, checkRootTag(view, "item_res_photos_videos"));
    }
}
