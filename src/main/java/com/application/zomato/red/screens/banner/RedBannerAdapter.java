/*
 * Shows banner cards in a RecyclerView, each card half the screen wide. The constructor and
 * setBanners store the list and rebuild the base adapter's data through loadBanners.
 * getViewHolderByType inflates and sizes a card, and onBindViewHolder passes the entry at that
 * position to BannerViewHolder.bind. bind fills the card, logs a one-time impression per entry and
 * wires taps to a deep link. It then picks a restaurant layout with rating, cuisines and a
 * RedVisitsView row, or a plain layout for other banner types, and a null entry hides its card.
 */
package com.application.zomato.red.screens.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zomato.commons.analytics.AnalyticsTracker;
import com.application.zomato.main.utils.ViewSizeUtils;
import com.application.zomato.data.Restaurant2;
import com.application.zomato.ordering.R;
import com.application.zomato.red.screens.search.SearchRedModels;
import com.zomato.commons.images.ImageLoader;
import com.zomato.commons.logging.CrashLogger;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.helpers.StringUtils;
import com.zomato.ui.android.CustomViews.ZRatingView;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.ui.android.recyclerview.BaseRecyclerViewAdapter;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zdatakit.deeplink.DeepLinkHandler;

import java.util.List;

public class RedBannerAdapter extends BaseRecyclerViewAdapter {

    Context context;

    /**
     * List that onBindViewHolder reads; the base adapter holds per-entry copies made by
     * loadBanners, so both must be rebuilt together, as setBanners does.
     */
    List<SearchRedModels.RedBannerData> banners;

    public RedBannerAdapter(Context context, List<SearchRedModels.RedBannerData> banners) {
        super(context);
        this.context = context;
        this.banners = banners;
        // Must run after banners is assigned, because loadBanners iterates that field.
        loadBanners();
    }

    /**
     * Rebuilds the base adapter's data from the current list, one copy per entry. clearData runs
     * first so repeated calls do not append duplicates. An empty list leaves no items, a null entry
     * stays null, and a null list throws in the for-each.
     */
    private void loadBanners() {
        clearData();
        for(SearchRedModels.RedBannerData data : banners) {
            addSingleData(data == null ? null : new SearchRedModels.RedBannerData(data));
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_red_banner, parent, false);

        CardView cardView = (CardView) v.findViewById(R.id.cardview);
        // Card width is half the screen width with a small margin on each side, and height fills
        // the row; e.g. on a 1080 px wide screen each card is 540 px plus margins.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewUtils.getScreenWidth() / 2, RecyclerView.LayoutParams.MATCH_PARENT);
        layoutParams.rightMargin = ResourceUtils.getDimensionPixelSize(R.dimen.padding_small);
        layoutParams.leftMargin = ResourceUtils.getDimensionPixelSize(R.dimen.padding_small);
        cardView.setLayoutParams(layoutParams);
        // One params object, half the screen wide and banner-height tall, is given to both the
        // image and the gradient so the overlay matches the image exactly.
        RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(ViewUtils.getScreenWidth()/2, ViewSizeUtils.getBannerHeight(context));
        v.findViewById(R.id.restaurant_image).setLayoutParams(rLayoutParams);
        v.findViewById(com.library.zomato.ordering.R.id.gradient).setLayoutParams(rLayoutParams);

        return new BannerViewHolder(v);
    }

    /**
     * Binds the entry from banners itself, not the copy loadBanners gave the base adapter, so the
     * tracked flag set during bind persists on the caller's objects across rebinds; position must
     * lie within banners.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BannerViewHolder) holder).bind(banners.get(position));
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        View itemRoot;
        ImageView restaurantImage;
        ZTextView nameText;
        ZTextView localityText;
        CardView cardView;
        View gradientView;
        RelativeLayout includedLayout;
        ZRatingView ratingView;
        ZTextView cuisinesText;
        RedVisitsView visitsView;
        ZTextView descriptionText;

        public BannerViewHolder(View itemRoot) {
            super(itemRoot);
            this.itemRoot = itemRoot;

            restaurantImage = (ImageView) itemRoot.findViewById(R.id.restaurant_image);
            nameText = (ZTextView) itemRoot.findViewById(R.id.restaurant_name);
            localityText = (ZTextView) itemRoot.findViewById(R.id.restaurant_locality);
            descriptionText = (ZTextView) itemRoot.findViewById(R.id.description);

            cardView = (CardView) itemRoot.findViewById(R.id.cardview);
            gradientView = itemRoot.findViewById(com.library.zomato.ordering.R.id.gradient);
            // The gradient starts hidden and is hidden again whenever an image load starts;
            // nothing in this holder shows it.
            gradientView.setVisibility(View.GONE);

            includedLayout = (RelativeLayout) itemRoot.findViewById(R.id.included_layout);

            ratingView = (ZRatingView) itemRoot.findViewById(R.id.rating_view);
            cuisinesText = (ZTextView) itemRoot.findViewById(com.library.zomato.ordering.R.id.restaurant_cuisines);
            visitsView = new RedVisitsView(itemRoot.findViewById(R.id.red_visits_container));
        }

        public void bind(final SearchRedModels.RedBannerData data) {
            if(data != null) {
                // A recycled holder may have hidden its card for a null entry, so visibility is
                // restored on every non-null bind.
                cardView.setVisibility(View.VISIBLE);
                // The listener is replaced on every bind so it captures the current entry, not one
                // a recycled holder showed earlier.
                includedLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigation happens only for a non-empty action URL, while the tap event
                        // is tracked either way.
                        if(!StringUtils.isEmpty((CharSequence) data.getActionUrl())) {
                            DeepLinkHandler.handle(context, data.getActionUrl());
                        }
                        AnalyticsTracker.trackEvent("RedBannerTapped", data.getTrackingData());
                    }
                });
                // Track the impression only once per banner
                if(!data.isTracked()) {
                    AnalyticsTracker.trackEvent("RedBannerShown", data.getTrackingData());
                    data.setTracked(true);
                }

                // A failure while starting the load is logged and binding continues, so the text
                // fields still fill.
                try {
                    ImageLoader.loadImage(restaurantImage, null, data.getImageUrl(), 0, new ImageLoader.ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(View view) {
                            gradientView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingFailed(View view) {
                            // Fall back to a bundled drawable
                            try {
                                // If this fallback load also throws, the error is logged instead
                                // of escaping the callback.
                                ImageLoader.loadImage(restaurantImage, null, "drawable://2131231146");
                            } catch (Throwable e) {
                                CrashLogger.logException(e);
                            }
                        }

                        @Override
                        public void onLoadingComplete(View view, Bitmap loadedImage) {

                        }
                    });
                } catch (Exception e) {
                    CrashLogger.logException(e);
                }

                nameText.setText(data.getName());
                // Locality goes into the description by default; for restaurants with a locality
                // it moves to localityText and the description is hidden.
                descriptionText.setText(data.getLocality());
                descriptionText.setVisibility(View.VISIBLE);
                
                // Banners that are not restaurants hide the restaurant-specific views
                if(!data.getType().equalsIgnoreCase("restaurant")) {
                    // These are hidden explicitly because a recycled holder may still show them
                    // from a restaurant banner; the type match ignores case, so "Restaurant" also
                    // counts as a restaurant.
                    ratingView.setVisibility(View.GONE);
                    visitsView.setVisible(false);
                    cuisinesText.setVisibility(View.GONE);
                    localityText.setVisibility(View.GONE);
                    return;
                }

                if(StringUtils.isEmpty((CharSequence) data.getLocality())) {
                    localityText.setVisibility(View.GONE);
                } else {
                    localityText.setText(data.getLocality());
                    localityText.setVisibility(View.VISIBLE);
                    descriptionText.setVisibility(View.GONE);
                }

                // Without restaurant details the card keeps the banner's own image and name and
                // hides rating, visits and cuisines.
                final Restaurant2 restaurant2 = data.getRestaurant();
                if(restaurant2 != null) {
                    ratingView.setVisibility(View.VISIBLE);
                    ratingView.setRating(restaurant2.getUserRating());
                    // Starts a second load into the same image view with the restaurant thumbnail,
                    // after the banner image load started above.
                    ImageLoader.loadImage(restaurantImage, null, restaurant2.getThumbimage());

                    visitsView.bindVisits(restaurant2.getRedData());
                    // bindVisits may show the branding icon through setBrandingImage, so it is
                    // hidden again here and these two calls must stay in this order.
                    visitsView.setBrandingVisible(false);

                    // The banner name stays when the restaurant name is empty.
                    if(!StringUtils.isEmpty((CharSequence) restaurant2.getName()))
                        nameText.setText(restaurant2.getName());

                    if(!StringUtils.isEmpty((CharSequence) restaurant2.getCuisines())) {
                        // Establishment type, a hyphen, then cuisines; e.g. "Cafe" and "Italian,
                        // Pizza" give "Cafe-Italian, Pizza".
                        cuisinesText.setText(restaurant2.getEstablishmentType() + "-" +restaurant2.getCuisines());
                        cuisinesText.setVisibility(View.VISIBLE);
                    } else {
                        cuisinesText.setVisibility(View.GONE);
                    }
                } else {
                    ratingView.setVisibility(View.GONE);
                    visitsView.setVisible(false);
                    cuisinesText.setVisibility(View.GONE);
                }

            } else {
                // A null entry still takes a position, but its card is hidden.
                cardView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the list, rebuilds the base adapter's copies and forces a full rebind; impression
     * flags live on the new entries, so entries not yet tracked there log again.
     */
    public void setBanners(List<SearchRedModels.RedBannerData> banners) {
        this.banners = banners;
        loadBanners();
        notifyDataSetChanged();
    }
}
