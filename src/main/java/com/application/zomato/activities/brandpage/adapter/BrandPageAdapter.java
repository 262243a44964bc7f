/*
 * Feeds the brand page list. Each RecyclerViewItem in the inherited recyclerViewData carries an
 * integer type, and getViewHolderByType and onBindViewHolder switch on the same codes to inflate
 * and fill a matching holder: 1 header, 3 restaurant, 5 loader, 6 footer, 7 padded item, 8 spacer,
 * 9 image row. Restaurant holders receive the click listener and brand name given to the
 * constructor. removeRestaurants, removeLoader and addLoader edit the list in place. addLoader
 * sets loaderShown to true and removeLoader sets it back to false.
 */
package com.application.zomato.activities.brandpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.activities.brandpage.item.BrandPageDummyItem;
import com.application.zomato.activities.brandpage.item.BrandPageTextItem;
import com.application.zomato.activities.brandpage.item.header.BrandPageHeaderItem;
import com.application.zomato.activities.brandpage.item.restaurant.BrandRestaurantItem;
import com.application.zomato.activities.brandpage.listener.RestaurantClickListener;
import com.application.zomato.activities.brandpage.viewholder.BrandHeaderViewHolder;
import com.application.zomato.activities.brandpage.viewholder.CcpViewHolder;
import com.application.zomato.activities.brandpage.viewholder.DummyViewHolder;
import com.application.zomato.activities.brandpage.viewholder.LoaderViewHolder;
import com.application.zomato.activities.brandpage.viewholder.RestaurantSnippetViewHolder;
import com.application.zomato.ordering.R;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.android.binding.ItemBinding;
import com.zomato.ui.android.mvvm.viewmodel.item.ItemViewModel;
import com.zomato.ui.android.recyclerview.BaseRecyclerViewAdapter;
import com.zomato.ui.android.recyclerview.RecyclerViewItem;

import java.util.Iterator;

public class BrandPageAdapter extends BaseRecyclerViewAdapter {
    /**
     * Only stored and returned through getBottomOffset and setBottomOffset; nothing in this
     * adapter uses it for layout.
     */
    private int bottomOffset;
    /**
     * Height in pixels given to spacer rows. While it is 0, the spacer keeps the height set in
     * dummy_header_view.
     */
    private int dummyHeight;
    private String brandName;


    /**
     * Number of entries that getVisibleItemCount subtracts from the list size. It starts at 2 and
     * only setHasFooter changes it.
     */
    private int trailingCount = 2;
    private boolean hasFooter = false;
    /**
     * Public and written directly by addLoader and removeLoader, so callers can read it without a
     * getter.
     */
    public boolean loaderShown;

    private RestaurantClickListener clickListener;


    /**
     * A null brandName is stored as an empty string, so every RestaurantSnippetViewHolder gets a
     * non-null name. When hasFooter is false, trailingCount keeps its initial 2.
     */
    public BrandPageAdapter(Context context, RestaurantClickListener clickListener, boolean hasFooter, String brandName) {
        super(context);
        this.clickListener = clickListener;
        if(brandName == null)
            brandName = "";
        this.brandName = brandName;
        if (hasFooter) {
            setHasFooter(hasFooter);
        }

    }

    /**
     * trailingCount becomes 3 with a footer and 2 without. The constructor calls this only when
     * hasFooter is true.
     */
    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
        trailingCount = hasFooter ? 3 : 2;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int type) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (type) {
            case 1:
                viewHolder = createHeaderViewHolder(parent);
                break;
            case 3:
                viewHolder = createRestaurantViewHolder(parent);
                break;
            case 5:
                viewHolder = createLoaderViewHolder(parent);
                break;
            case 6:
                viewHolder = createFooterViewHolder(parent);
                break;
            case 7:
                viewHolder = createPaddedViewHolder(parent);
                break;
            case 8:
                viewHolder = createDummyViewHolder(parent);
                break;
            case 9:
                viewHolder = createCcpViewHolder();
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                bindHeader(holder, position);
                break;
            case 3:
                bindRestaurant(holder, position);
                break;
            case 5:
                bindLoader(holder,position);
                break;
            case 8:
                bindDummyHeader(holder,position);
                break;
            case 9:
                bindCcp(holder, position);
                default:
                    break;
        }
    }

    private void bindLoader(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * The item is cast to BrandPageDummyItem, so a type-8 position holding any other class throws
     * ClassCastException before the height is applied.
     */
    private void bindDummyHeader(RecyclerView.ViewHolder holder, int position) {
        DummyViewHolder dummyViewHolder = (DummyViewHolder) holder;
        BrandPageDummyItem data = (BrandPageDummyItem) recyclerViewData.get(position);
        if(dummyHeight!=0)
        dummyViewHolder.setDummyHeight(dummyHeight);
    }

    private void bindCcp(RecyclerView.ViewHolder holder, int position) {
        CcpViewHolder ccpViewHolder = (CcpViewHolder) holder;
        if (recyclerViewData.get(position) instanceof BrandPageTextItem) {
            BrandPageTextItem data = (BrandPageTextItem) recyclerViewData.get(position);
            ccpViewHolder.bindImage(data.getText());
        }
    }

    /**
     * Passes the position along with the item, so the holder's tap handler reports the position as
     * it was at bind time.
     */
    private void bindRestaurant(RecyclerView.ViewHolder holder, int position) {
        BrandRestaurantItem data = (BrandRestaurantItem) recyclerViewData.get(position);
        RestaurantSnippetViewHolder restaurantSnippetViewHolder = (RestaurantSnippetViewHolder) holder;
        restaurantSnippetViewHolder.bindRestaurant(position, data);
    }

    private void bindHeader(RecyclerView.ViewHolder holder, int position) {
        BrandHeaderViewHolder brandHeaderViewHolder = (BrandHeaderViewHolder) holder;
        BrandPageHeaderItem data = (BrandPageHeaderItem) recyclerViewData.get(position);
        brandHeaderViewHolder.bind(data);
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout params,
     * and RecyclerView falls back to the LayoutManager's defaults.
     */
    private RecyclerView.ViewHolder createCcpViewHolder() {
        View view = LayoutInflater.from(getCurrentContext()).inflate(R.layout.brand_ccp_layout, null, false);
        return new CcpViewHolder(view);
    }

    private RecyclerView.ViewHolder createDummyViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getCurrentContext()).inflate(R.layout.dummy_header_view, parent, false);
        return new DummyViewHolder(view);
    }

    private RecyclerView.ViewHolder createRestaurantViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getCurrentContext()).inflate(R.layout.brand_restaurant_snippet, parent, false);

        // Every restaurant holder shares the context, listener and brand name fixed when the
        // adapter was built.
        return new RestaurantSnippetViewHolder(getCurrentContext(),view,clickListener,brandName);
    }

    private RecyclerView.ViewHolder createLoaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getCurrentContext()).inflate(R.layout.mid_loader, parent, false);
        return new LoaderViewHolder(view);
    }

    private RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        // Takes the inflater from the parent's context rather than getCurrentContext(), as the
        // padded holder also does.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_page_header, parent, false);
        return new BrandHeaderViewHolder(view);
    }

    private RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getCurrentContext()).inflate(R.layout.progress_footer, parent, false);
        // RecyclerView.ViewHolder is abstract, so the footer uses an empty anonymous subclass and
        // needs no binding.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    private RecyclerView.ViewHolder createPaddedViewHolder(ViewGroup parent) {
        // Binds an ItemViewModel built from null, then sets the left and right padding to
        // nitro_side_padding while keeping the layout's own top and bottom padding.
        ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.setViewModel(new ItemViewModel(null));
        binding.getRoot().setPadding(
                ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding),
                binding.getRoot().getPaddingTop(),
                ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding),
                binding.getRoot().getPaddingBottom());
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    /**
     * Returns the list size minus trailingCount. For example, 12 entries with a footer give 9, and
     * null data gives 0. A list shorter than trailingCount gives a negative count, such as 1 entry
     * without a footer giving -1.
     */
    public int getVisibleItemCount() {
        return recyclerViewData == null ? 0 : (recyclerViewData.size() - trailingCount);
    }

    public void removeRestaurants() {
        if(recyclerViewData!=null) {
            // Iterator.remove deletes during the walk. Removing through the list inside a for-each
            // would throw ConcurrentModificationException on the standard list classes.
            Iterator<RecyclerViewItem> it = recyclerViewData.iterator();
            while (it.hasNext()) {
                RecyclerViewItem item = it.next();
                if (item.getType() == 3) {
                    it.remove();
                }
            }
            // Does one full refresh after all removals, because the removed rows need not be
            // adjacent.
            notifyDataSetChanged();
        }
    }

    public void removeLoader() {
        if(recyclerViewData!=null) {
            // Removes every type-5 row, so the repeated loaders that addLoader can append with no
            // guard all go at once.
            Iterator<RecyclerViewItem> it = recyclerViewData.iterator();
            while (it.hasNext()) {
                RecyclerViewItem item = it.next();
                if (item.getType() == 5) {
                    it.remove();
                }
            }
            loaderShown = false;
        }
    }

    public void addLoader() {
        if(recyclerViewData!=null) {
            loaderShown=true;
            // The loader is appended after the last existing entry, whatever type that entry is.
            recyclerViewData.add(new RecyclerViewItem(5));
            notifyDataSetChanged();
        }
    }

    public int getBottomOffset() {
        return bottomOffset;
    }

    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }
}
