/*
 * Binds the photo row to a PhotosVideosViewModel, copying its captions into the one text view that
 * the constructor reads from index 1 of the inherited views array. The static bind overloads pass
 * the view through checkRootTag and build the binding.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.viewmodels.PhotosVideosViewModel;
import com.zomato.ui.android.databinding.ViewModelBinding;

/** Binding of item_res_photos_videos: photo carousel: the photos' captions. */
public class ItemResPhotosVideosBinding extends ViewModelBinding<PhotosVideosViewModel> {
    public final TextView captionsText;

    public ItemResPhotosVideosBinding(DataBindingComponent bindingComponent, View root) {
        // Count 2 is the root plus the captions view.
        super(bindingComponent, root, 2);
        captionsText = (TextView) views[1];
    }

    @Override
    protected void bindViews(PhotosVideosViewModel viewModel) {
        // Captions arrive as a single text from getCaptions; a null view model sets null.
        TextViewBindingAdapter.setText(captionsText, viewModel != null ? viewModel.getCaptions() : null);
    }

    public static ItemResPhotosVideosBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemResPhotosVideosBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemResPhotosVideosBinding(bindingComponent, checkRootTag(view, "item_res_photos_videos"));
    }
}
