package com.application.zomato.searchsnippet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.application.zomato.admodels.AdSnippetData;
import com.application.zomato.admodels.placement.PlacementItem;
import com.application.zomato.ordering.R;
import com.application.zomato.search.ads.data.SearchAdItem;
import com.application.zomato.search.v2.models.SearchResultItem;
import com.application.zomato.searchsnippet.data.SnippetDataHolder;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.restaurantkit.newRestaurant.models.MagicCellData;

import java.util.ArrayList;
import java.util.List;

/**
 * The search results list: one row per result, each held by a RestaurantSnippetHolder that shows
 * it by its kind (restaurant, native ad, reveal ad, sponsored block or magic cell). A tapped
 * reveal ad is handed to the snippet action listener.
 */
public class ExpandableAdapter extends BaseExpandableListAdapter implements RestaurantSnippetHolder.RevealClickListener {
    private final Context context;
    private final SnippetDataHolder.SnippetCallback snippetCallback;
    private final List<Object> items = new ArrayList<>();
    private String searchQuery;
    private TableFinderData bookingData;
    private SnippetActionListener snippetActionListener;

    public ExpandableAdapter(Context context, SnippetDataHolder.SnippetCallback snippetCallback) {
        this.context = context;
        this.snippetCallback = snippetCallback;
    }

    public void setSnippetActionListener(SnippetActionListener snippetActionListener) {
        this.snippetActionListener = snippetActionListener;
    }

    public void setBookingData(TableFinderData bookingData) {
        this.bookingData = bookingData;
        notifyDataSetChanged();
    }

    public void updateData(List<?> items, String searchQuery) {
        this.items.clear();
        this.items.addAll(items);
        this.searchQuery = searchQuery;
        notifyDataSetChanged();
    }

    @Override
    public void onRevealClicked(PlacementItem placementItem) {
        if (snippetActionListener != null) {
            snippetActionListener.onAdDataChanged(placementItem);
        }
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        RestaurantSnippetHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.search_result_snippet, parent, false);
            holder = new RestaurantSnippetHolder(view, this);
            view.addOnAttachStateChangeListener(holder);
            view.setTag(holder);
        } else {
            holder = (RestaurantSnippetHolder) view.getTag();
        }
        Object item = items.get(groupPosition);
        if (item instanceof SearchResultItem) {
            holder.bindSnippet((SearchResultItem) item, groupPosition, snippetCallback, false, bookingData, 0, true);
        } else if (item instanceof AdSnippetData) {
            holder.showAdLayout(view, (AdSnippetData) item);
        } else if (item instanceof PlacementItem) {
            holder.showRevealAd(view, (PlacementItem) item);
        } else if (item instanceof SearchAdItem) {
            holder.bindSearchAd(view, (SearchAdItem) item, searchQuery);
        } else if (item instanceof MagicCellData) {
            holder.showRestaurantSnippet(view, (MagicCellData) item);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
