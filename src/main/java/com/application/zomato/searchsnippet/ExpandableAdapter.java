/*
 * Lays out the flat result list first, one childless group per element, then each
 * ExpandableGroupWrapper as a title group with its results as children; every position maps by
 * subtracting the flat list's size. Views come in two kinds, a snippet row inflated with its
 * RestaurantSnippetHolder in the tag and a plain title TextView, kept apart by group type so
 * recycling never mixes them. Snippet taps go to the constructor's callback, booking taps to the
 * adapter listener.
 */
package com.application.zomato.searchsnippet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.application.zomato.admodels.AdSnippetData;
import com.application.zomato.admodels.placement.PlacementItem;
import com.application.zomato.ordering.R;
import com.application.zomato.search.ads.data.SearchAdItem;
import com.application.zomato.search.v2.models.SearchResultItem;
import com.application.zomato.searchsnippet.data.SnippetDataHolder;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.restaurantkit.newRestaurant.models.MagicCellData;
import com.zomato.zdatakit.restaurantModals.Restaurant;

import java.util.ArrayList;
import java.util.List;

/**
 * The search results list: one row per result, each held by a RestaurantSnippetHolder that shows
 * it by its kind (restaurant, native ad, reveal ad, sponsored block or magic cell). A tapped
 * reveal ad is handed to the snippet action listener. Groups of further results follow, each a
 * title row with its results under it; a booking tap on any result goes to the adapter listener.
 */
public class ExpandableAdapter extends BaseExpandableListAdapter implements RestaurantSnippetHolder.RevealClickListener {
    private final Context context;
    private final SnippetDataHolder.SnippetCallback snippetCallback;
    /**
     * Results and ad kinds side by side; getGroupView binds each by its class.
     */
    private final List<Object> items = new ArrayList<>();
    private String searchQuery;
    private TableFinderData bookingData;
    private SnippetActionListener snippetActionListener;
    private final List<ExpandableGroupWrapper> groups = new ArrayList<>();
    private AdapterListener adapterListener;
    /**
     * Relays taps from every bound row; the listeners are read at tap time, so they may be set
     * after binding, and a missing one drops the tap.
     */
    private final SnippetDataHolder.SnippetCallback rowCallback = new SnippetDataHolder.SnippetCallback() {
        @Override
        public void onSnippetClicked(SearchResultItem item, int position) {
            if (snippetCallback != null) {
                snippetCallback.onSnippetClicked(item, position);
            }
        }

        @Override
        public void onBookClicked(SearchResultItem item) {
            if (adapterListener != null) {
                adapterListener.onBookClicked(item.getRestaurant(), item);
            }
        }
    };

    public ExpandableAdapter(Context context, SnippetDataHolder.SnippetCallback snippetCallback) {
        this.context = context;
        this.snippetCallback = snippetCallback;
    }

    public void setSnippetActionListener(SnippetActionListener snippetActionListener) {
        this.snippetActionListener = snippetActionListener;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public void setBookingData(TableFinderData bookingData) {
        this.bookingData = bookingData;
        // Rebinds the shown rows, since each bind passes the booking data.
        notifyDataSetChanged();
    }

    /**
     * Copies the elements, so later changes to the caller's list are not seen.
     */
    public void updateData(List<?> items, String searchQuery) {
        this.items.clear();
        this.items.addAll(items);
        this.searchQuery = searchQuery;
        notifyDataSetChanged();
    }

    public void updateData(List<Object> items, List<ExpandableGroupWrapper> groups, String searchQuery) {
        // Groups are replaced before the delegated call notifies, so one notification covers both
        // lists.
        this.groups.clear();
        this.groups.addAll(groups);
        updateData(items, searchQuery);
    }

    @Override
    public void onRevealClicked(PlacementItem placementItem) {
        // Dropped when no snippet action listener is set.
        if (snippetActionListener != null) {
            snippetActionListener.onAdDataChanged(placementItem);
        }
    }

    @Override
    public int getGroupCount() {
        // For example, 3 results and 2 groups give 5 groups; position 4 is groups.get(1).
        return items.size() + groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Flat elements have no children; a group with a null result list has none either.
        return groupPosition < items.size() ? 0 : groups.get(groupPosition - items.size()).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupPosition < items.size() ? items.get(groupPosition) : groups.get(groupPosition - items.size());
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupPosition < items.size() ? null : groups.get(groupPosition - items.size()).getItems().get(childPosition);
    }

    @Override
    public int getGroupTypeCount() {
        return 2;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Type 0 for flat rows and 1 for titles, which lets the TextView cast below trust
        // convertView.
        return groupPosition < items.size() ? 0 : 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, hence not stable across updates.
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
        if (groupPosition >= items.size()) {
            // Title rows are plain TextViews made in code, padded by padding_side on all four
            // sides.
            TextView title = convertView == null ? new TextView(context) : (TextView) convertView;
            int padding = context.getResources().getDimensionPixelSize(R.dimen.padding_side);
            title.setPadding(padding, padding, padding, padding);
            title.setText(groups.get(groupPosition - items.size()).getTitle());
            return title;
        }
        View view = snippetView(convertView, parent);
        RestaurantSnippetHolder holder = (RestaurantSnippetHolder) view.getTag();
        // Element kinds are tried in this order; rows of every kind use the same inflated snippet
        // layout.
        Object item = items.get(groupPosition);
        if (item instanceof SearchResultItem) {
            // The position passed on is the index among all flat rows, ads included.
            holder.bindSnippet((SearchResultItem) item, groupPosition, rowCallback, false, bookingData, 0, true);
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
        // Children are SearchResultItems by the group's type, and pass their index within their
        // own group as position, so a number can repeat across groups.
        View view = snippetView(convertView, parent);
        ((RestaurantSnippetHolder) view.getTag()).bindSnippet((SearchResultItem) getChild(groupPosition, childPosition),
                childPosition, rowCallback, false, bookingData, 0, true);
        return view;
    }

    /**
     * Reuses a recycled row as it is; a new row gets its holder, with this adapter as reveal
     * listener, listening to attach and detach.
     */
    private View snippetView(View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.search_result_snippet, parent, false);
            RestaurantSnippetHolder holder = new RestaurantSnippetHolder(view, this);
            view.addOnAttachStateChangeListener(holder);
            view.setTag(holder);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /** Told of a booking tap on a result. */
    public interface AdapterListener {
        void onBookClicked(Restaurant restaurant, SearchResultItem item);
    }
}
