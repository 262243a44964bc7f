package com.application.zomato.newRestaurant.adapter;

import android.view.ViewGroup;

import com.zomato.restaurantkit.newRestaurant.adapter.RestaurantAdapter;
import com.zomato.restaurantkit.newRestaurant.data.ButtonItem;
import com.zomato.restaurantkit.newRestaurant.data.ButtonType;
import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener;
import com.zomato.restaurantkit.newRestaurant.items.common.SectionHeaderItem;
import com.zomato.restaurantkit.newRestaurant.viewmodels.SectionFooterViewModel;
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder;
import com.zomato.ui.android.mvvm.recyclerview.RecyclerItem;
import com.zomato.zdatakit.restaurantModals.Cuisine;
import com.zomato.zdatakit.restaurantModals.PostMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The restaurant page's rows. A generic post (type 1006) shows as a post card. A change notified
 * with a new item as its payload puts that item in the row and binds it to the row's holder. A
 * section's "See all" button gives way to the section's other rows.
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

    /** Puts the rows in place of the button of that type; nothing when the page has no such button. */
    public void replaceButton(ButtonType type, List<? extends RecyclerItem> rows) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ButtonItem && ((ButtonItem) items.get(i)).getButtonType() == type) {
                items.remove(i);
                items.addAll(i, rows);
                notifyItemRemoved(i);
                notifyItemRangeInserted(i, rows.size());
                return;
            }
        }
    }

    /** The position of the section header with this title, or -1. */
    public int indexOfHeader(String title) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof SectionHeaderItem && title.equals(((SectionHeaderItem) items.get(i)).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected SectionFooterViewModel createFooterCallback() {
        return new SectionFooterViewModel(listener);
    }
}
