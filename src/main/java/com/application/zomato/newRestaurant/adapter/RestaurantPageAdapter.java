package com.application.zomato.newRestaurant.adapter;

import android.view.ViewGroup;

import com.zomato.restaurantkit.newRestaurant.adapter.RestaurantAdapter;
import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener;
import com.zomato.restaurantkit.newRestaurant.viewmodels.SectionFooterViewModel;
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder;
import com.zomato.ui.android.mvvm.recyclerview.RecyclerItem;
import com.zomato.zdatakit.restaurantModals.Cuisine;
import com.zomato.zdatakit.restaurantModals.PostMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The restaurant page's rows. A generic post (type 1006) shows as a post card. A change notified
 * with a new item as its payload puts that item in the row and binds it to the row's holder.
 */
public class RestaurantPageAdapter extends RestaurantAdapter {
    private static final int TYPE_GENERIC_POST = 1006;
    private static final int TYPE_POST_CARD = 123;

    public RestaurantPageAdapter(RestaurantActionListener listener) {
        super(listener);
    }

    @Override
    protected BindingViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        return super.getViewHolderByType(parent, viewType == TYPE_GENERIC_POST ? TYPE_POST_CARD : viewType);
    }

    @Override
    protected String[] getCuisineNames(ArrayList<Cuisine> wrappers) {
        String[] names = new String[wrappers == null ? 0 : wrappers.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = wrappers.get(i).getName();
        }
        return names;
    }

    @Override
    protected String[] getHighlightNames(ArrayList<PostMedia> medias) {
        String[] names = new String[medias == null ? 0 : medias.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = medias.get(i).getTitle();
        }
        return names;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean handlePartialBind(List<Object> payloads, BindingViewHolder holder, int position) {
        if (payloads == null || payloads.isEmpty() || !(payloads.get(payloads.size() - 1) instanceof RecyclerItem)) {
            return false;
        }
        RecyclerItem item = (RecyclerItem) payloads.get(payloads.size() - 1);
        items.set(position, item);
        holder.bind(item);
        return true;
    }

    @Override
    protected SectionFooterViewModel createFooterCallback() {
        return new SectionFooterViewModel(listener);
    }
}
