/*
 * Builds one kind of row, menu thumbnails, for a list of EmptyItem rows. The holder factory
 * answers only view type 104: it inflates the thumbnail layout, binds it to a new
 * MenuThumbViewModel and wraps the view, binding and view model in a MenuThumbViewHolder. The
 * ItemSelectionListener given to the constructor is handed to every such view model.
 */
package com.zomato.restaurantkit.newRestaurant.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.databinding.ItemResMenuThumbBinding;
import com.zomato.restaurantkit.newRestaurant.data.EmptyItem;
import com.zomato.restaurantkit.newRestaurant.recycler.viewholders.MenuThumbViewHolder;
import com.zomato.restaurantkit.newRestaurant.viewmodels.MenuThumbViewModel;
import com.zomato.ui.android.mvvm.recyclerview.BindingRecyclerAdapter;
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder;

public class MenuThumbAdapter extends BindingRecyclerAdapter<EmptyItem> {
    ItemSelectionListener itemSelectionListener;
    public interface ItemSelectionListener {
        void onSelectionChanged(String[] typeNames, int pos,String[] typeNamesV2);
    }

    public MenuThumbAdapter( ItemSelectionListener itemSelectionListener) {
        this.itemSelectionListener = itemSelectionListener;
    }

    @Override
    protected BindingViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        // Only type 104 gets a holder; every other type falls through the switch and gets null.
        switch (viewType) {
            case 104:
                return createMenuThumbHolder(parent);
        }
        return null;
    }

    private BindingViewHolder createMenuThumbHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_menu_thumb, parent, false);
        // Each holder gets its own view model, but all of them share the one listener.
        MenuThumbViewModel thumbCallback = new MenuThumbViewModel(itemSelectionListener);
        ItemResMenuThumbBinding binding = ItemResMenuThumbBinding.bind(view);
        binding.setViewModel(thumbCallback);
        return new MenuThumbViewHolder(view, binding, thumbCallback);
    }
}
