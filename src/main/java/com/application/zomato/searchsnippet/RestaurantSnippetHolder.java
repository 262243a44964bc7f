/*
 * Drives one reusable search-result row that can show several layouts: a nitro restaurant snippet
 * handed to SnippetPresenter, a native express ad, a reveal placement ad, a search-ad carousel
 * through SearchAdBinder, or a magic cell. The constructor looks up every child view once and
 * builds the presenter. Each show or bind method then hides the other sections, mostly through
 * resetLayout, before making its own section visible, because the same row is rebound to different
 * item types. Attach and detach events are passed to the presenter and, once a search ad has been
 * bound, to SearchAdBinder. Reveal ads load their image asynchronously, compare the container tag
 * so a late callback cannot touch a row now holding another placement, and track each placement's
 * impression until it is flagged.
 */
package com.application.zomato.searchsnippet;

import android.content.Context;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.application.zomato.admodels.AdSnippetData;
import com.application.zomato.admodels.placement.PlacementItem;
import com.application.zomato.ads.ThirdPartyTrackingCalls;
import com.application.zomato.binding.NitroSnippetHelper;
import com.application.zomato.ordering.R;
import com.application.zomato.restaurant.CallOrderBookDailyMenuButton;
import com.application.zomato.search.ads.data.SearchAdItem;
import com.application.zomato.search.ads.views.binder.SearchAdBinder;
import com.application.zomato.search.v2.models.SearchResultItem;
import com.application.zomato.searchsnippet.data.SnippetDataHolder;
import com.application.zomato.searchsnippet.presenter.SnippetPresenter;
import com.application.zomato.views.customViews.DailyMenuSnippet;
import com.application.zomato.views.customViews.MagicCellView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.City;
import com.library.zomato.ordering.views.NoSwipeBannerViewPager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.helpers.StringUtils;
import com.zomato.commons.images.ImageLoader;
import com.zomato.commons.logging.jumbo.JumboTracker;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.restaurantkit.newRestaurant.models.MagicCellData;
import com.zomato.ui.android.CustomViews.ZRatingView;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.ui.android.internal.listeners.DebouncedClickListener;
import com.zomato.ui.android.utils.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;

public class RestaurantSnippetHolder implements View.OnAttachStateChangeListener {

    /**
     * Outer container whose padding is zeroed by every layout switch, so no padding from an
     * earlier binding carries over.
     */
    private final View resultsItemContainer;
    ImageView revealBackground;
    NoSwipeBannerViewPager adPager;
    RecyclerView adsRecyclerView;
    RecyclerView sponsoredRecyclerView;
    TextView sponsoredText;
    FrameLayout revealAdContainer;
    FrameLayout revealAdFrame;
    ImageView revealCollapsed;
    LinearLayout restaurantView;
    View ratingSeparator;
    View infoContainer;
    View keyValueContainer;
    View stampBadgeContainer;

    View revealGradient;
    TextView restaurantName;
    TextView distanceText;
    TextView localityText;
    TextView reviewCountText;
    TextView bookmarkCountText;
    TextView firstDot;
    TextView secondDot;
    TextView beenThereCountText;
    LinearLayout restaurantDetailsContainer;
    TextView sponsoredTextView;

    ZRatingView ratingView;
    ViewGroup ratingContainer;
    TextView openingSoonText;
    TextView establishmentNewText;
    TextView establishmentTypeText;
    TextView costNewText;
    TextView costForTwoKey;
    TextView timingsNewText;
    TextView timingsKey;
    TextView enrichmentNewText;
    TextView enrichmentKey;

    TextView timingDetailsTitle;
    TextView timingDetailsSubtitle;
    LinearLayout timingDetailsContainer;

    TextView offerNewText;
    TextView offersKey;

    TextView eventNewText;
    TextView eventKey;

    TextView reviewNewText;
    TextView dishNewText;

    DailyMenuSnippet dailyMenuSnippet;
    View dailyMenuSeparator;

    View imagesContainer;
    RoundedImageView firstImage;
    TextView menuText;
    RelativeLayout firstImageContainer;
    RoundedImageView secondImage;
    RoundedImageView thirdImage;
    RoundedImageView fourthImage;
    RelativeLayout fourthImageContainer;
    TextView photoTextOverlay;

    View reserveTableContainer;
    RecyclerView tableFinderSlotsRecycler;
    TextView tableFinderNoSlotsText;
    CallOrderBookDailyMenuButton orderBookDailyMenuButton;
    ZTextView moreLocationsText;
    View moreLocationsContainer;
    View detailsTopSeparator;
    ZTextView bookingConfirmationInfo;
    ImageView redImage;
    TextView redKnowMoreText;
    LinearLayout redContainer;
    FrameLayout searchAdContainer;
    FrameLayout adContainer;
    MagicCellView magicCellView;
    LinearLayout heroContainer;
    ZTextView sponsoredLabel;
    private View revealAdTag;
    private Context context;

    /**
     * Neither this map nor hasState is read or written by any method in this class.
     */
    HashMap<Integer, Parcelable> viewStates = new HashMap<>();
    private boolean hasState = false;
    /**
     * Receives taps on the reveal ad frame. It is assigned only in the constructor, from the
     * adapter, and stays null when no adapter is passed.
     */
    private RevealClickListener clickListener;
    private View nitroSnippetView;
    /**
     * Stays null until bindSearchAd receives non-empty data. Each such call replaces it with a new
     * binder, and no other bind method clears it, so attach and detach keep reaching the last
     * binder created.
     */
    SearchAdBinder searchAdBinder;
    /**
     * Created in the constructor through initPresenter, so it is never null when the attach and
     * detach callbacks run.
     */
    SnippetPresenter snippetPresenter;

    /**
     * The presenter is always notified; the ad binder is notified only if a search ad was bound at
     * some point.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        snippetPresenter.onViewAttachedToWindow(v);

        if (searchAdBinder != null) {
            searchAdBinder.onAttachToWindow();
        }
    }

    /**
     * Mirrors the attach callback: presenter first, then the ad binder when one exists.
     */
    @Override
    public void onViewDetachedFromWindow(View v) {
        snippetPresenter.onViewDetachedFromWindow(v);

        if (searchAdBinder != null) {
            searchAdBinder.onDetachFromWindow();
        }
    }

    /**
     * Tap callback for a reveal ad; it receives the same PlacementItem that bindRevealAd was
     * called with.
     */
    public interface RevealClickListener {
        void onRevealClicked(PlacementItem placementItem);
    }

    /**
     * Caches every child view once. Some views are looked up inside keyValueContainer or
     * infoContainer, so those containers must be found before their children.
     */
    public RestaurantSnippetHolder(View itemView, ExpandableAdapter expandableAdapter) {
        context = itemView.getContext();
        // A freshly built holder has no listener yet, so in practice only a non-null adapter
        // decides whether reveal taps are reported.
        if(clickListener == null && expandableAdapter != null){
            clickListener = expandableAdapter;
        }

        adPager = itemView.findViewById(R.id.ad_pager);
        adPager.canHaveFullWidth(false);
        adsRecyclerView = itemView.findViewById(R.id.ads_recycler_view);
        sponsoredRecyclerView = itemView.findViewById(R.id.sponsored_recycler_view);
        // Pages take 40% of the width when the current city uses the new ads format, and 80%
        // otherwise, including when no city is known.
        City city = LocationKit.Companion.getCity();
        if (city != null && city.hasNewAdsFormat())
            adPager.setPageWidthRatio(0.4f);
        else
            adPager.setPageWidthRatio(0.8f);
        sponsoredText = itemView.findViewById(R.id.sponsored_text);
        // Side inset on the left, medium gap above and small gap below the sponsored label; no
        // right inset.
        itemView.findViewById(R.id.sponsored_text)
                .setPadding(ResourceUtils.getDimensionPixelOffset(R.dimen.padding_side),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.padding_medium),
                        0,
                        ResourceUtils.getDimensionPixelOffset(R.dimen.padding_small));

        // Side padding on both ends, combined with clipToPadding false below, lets neighbouring
        // pages show inside the padding. The gap between pages is half the side padding, for
        // example 16 px side padding gives an 8 px margin.
        adPager.setPadding(ResourceUtils.getDimensionPixelOffset(R.dimen.padding_side),
                0,
                ResourceUtils.getDimensionPixelOffset(R.dimen.padding_side),
                0);
        adPager.setPageMargin(ResourceUtils.getDimensionPixelOffset(R.dimen.padding_side)/2);
        adPager.setOffscreenPageLimit(1);
        adPager.setClipToPadding(false);
        // The pager is forced to full screen width so the page-width ratio above applies to the
        // whole screen.
        adPager.getLayoutParams().width = ViewUtils.getScreenWidth();

        // These three lookups use the same ids as earlier ones and put the same views back into
        // the fields. The cast requires the sponsored label to be a ZTextView in the layout.
        sponsoredText = (ZTextView) itemView.findViewById(R.id.sponsored_text);
        sponsoredRecyclerView = itemView.findViewById(R.id.sponsored_recycler_view);
        adPager = itemView.findViewById(R.id.ad_pager);
        revealAdContainer = itemView.findViewById(R.id.container_search_item_reveal_ad);
        revealAdFrame = itemView.findViewById(R.id.frame_search_item_reveal_ad);
        revealBackground = itemView.findViewById(R.id.iv_search_adapter_reveal_background);
        revealCollapsed = itemView.findViewById(R.id.iv_search_adapter_reveal_collapsed);
        revealGradient = itemView.findViewById(R.id.view_search_results_reveal_gradient);
        revealAdTag = itemView.findViewById(R.id.reveal_ad_tag);

        restaurantView = itemView.findViewById(R.id.restaurant_view);

        resultsItemContainer = itemView.findViewById(R.id.container_search_results_item);

        ratingSeparator = itemView.findViewById(R.id.rest_rating_seperator);
        infoContainer = itemView.findViewById(com.library.zomato.ordering.R.id.info_container);
        keyValueContainer = itemView.findViewById(R.id.key_value_container);
        stampBadgeContainer = itemView.findViewById(R.id.stamp_badge_container);

        restaurantName = itemView.findViewById(R.id.restaurant_name);
        distanceText = itemView.findViewById(R.id.distance_friendly);
        localityText = itemView.findViewById(R.id.restaurant_locality);
        reviewCountText = itemView.findViewById(R.id.review_count_textview);
        bookmarkCountText = itemView.findViewById(R.id.bookmark_count_textview);
        firstDot = itemView.findViewById(R.id.first_dot);
        secondDot = itemView.findViewById(R.id.second_dot);
        beenThereCountText = itemView.findViewById(R.id.been_there_count_textview);
        restaurantDetailsContainer = itemView.findViewById(R.id.restaurant_details_textview);
        sponsoredTextView = itemView.findViewById(R.id.sponsored_textview);

        ratingView = itemView.findViewById(R.id.rating_view);
        ratingContainer = itemView.findViewById(R.id.restaurant_rating_container);
        ratingContainer.setPadding(0,
                ResourceUtils.getDimensionPixelOffset(R.dimen.padding_medium),
                0,
                ResourceUtils.getDimensionPixelOffset(R.dimen.padding_small));
        openingSoonText = itemView.findViewById(R.id.opening_soon);
        establishmentNewText = itemView.findViewById(R.id.estab_new_tv);
        establishmentTypeText = itemView.findViewById(R.id.establishment_type);

        costNewText = keyValueContainer.findViewById(R.id.cost_new_tv);
        costForTwoKey = keyValueContainer.findViewById(R.id.cost_for_two_key);

        timingsNewText = keyValueContainer.findViewById(R.id.timings_new_tv);
        timingsKey = keyValueContainer.findViewById(R.id.timings_key);

        enrichmentNewText = keyValueContainer.findViewById(R.id.enrichment_new_tv);
        enrichmentKey = keyValueContainer.findViewById(R.id.enrichment_key);

        timingDetailsTitle = itemView.findViewById(R.id.timing_details_title);
        timingDetailsSubtitle = itemView.findViewById(R.id.timing_details_subtitle);
        timingDetailsContainer = itemView.findViewById(R.id.timing_details_container);

        offerNewText = keyValueContainer.findViewById(R.id.offer_new_tv);
        offersKey = keyValueContainer.findViewById(R.id.offers_key);

        eventNewText = keyValueContainer.findViewById(R.id.event_new_tv);
        eventKey = keyValueContainer.findViewById(R.id.event_key);

        reviewNewText = infoContainer.findViewById(R.id.review_new_tv);
        dishNewText = infoContainer.findViewById(R.id.dish_new_tv);

        dailyMenuSnippet = itemView.findViewById(R.id.daily_menu_snippet);
        dailyMenuSeparator = itemView.findViewById(R.id.separator_search_snippet_daily_menu);

        imagesContainer = itemView.findViewById(R.id.restaurant_images_container);

        firstImage = itemView.findViewById(R.id.image_1);
        menuText = itemView.findViewById(R.id.menu_text);
        firstImageContainer = itemView.findViewById(R.id.image1_container);
        secondImage = itemView.findViewById(R.id.image_2);
        thirdImage = itemView.findViewById(R.id.image_3);
        fourthImage = itemView.findViewById(R.id.image_4);
        fourthImageContainer = itemView.findViewById(R.id.image4_container);
        photoTextOverlay = itemView.findViewById(R.id.photo_text_overlay);

        firstImage.setCornerRadius(ResourceUtils.getDimensionPixelOffset(R.dimen.corner_radius_small));
        secondImage.setCornerRadius(ResourceUtils.getDimensionPixelOffset(R.dimen.corner_radius_small));
        thirdImage.setCornerRadius(ResourceUtils.getDimensionPixelOffset(R.dimen.corner_radius_small));
        fourthImage.setCornerRadius(ResourceUtils.getDimensionPixelOffset(R.dimen.corner_radius_small));

        // Four thumbnails share one row: screen width minus two side paddings and three small
        // gaps, divided by four with integer truncation. Example: 1080 px screen, 16 px side and 8
        // px small padding gives (1080 - 24 - 32) / 4 = 256 px.
        int imageWidth = (ViewUtils.getScreenWidth() - 3 * ResourceUtils.getDimensionPixelOffset(R.dimen.padding_small) - 2 * ResourceUtils.getDimensionPixelOffset(R.dimen.padding_side))/4;
        // Only heights are set; each thumbnail gets a height equal to the computed width. The
        // first image is sized through its container.
        firstImageContainer.getLayoutParams().height = imageWidth;
        secondImage.getLayoutParams().height = imageWidth;
        thirdImage.getLayoutParams().height = imageWidth;
        fourthImage.getLayoutParams().height = imageWidth;


        // Table finder & call-order section
        reserveTableContainer = itemView.findViewById(R.id.reservetable_order_container);
        tableFinderSlotsRecycler = itemView.findViewById(R.id.table_finder_slots_recycler_view);
        tableFinderNoSlotsText = itemView.findViewById(R.id.table_finder_no_slots_restaurant_list_page);
        orderBookDailyMenuButton = itemView.findViewById(R.id.button_search_snippet_order_book_daily_menu);
        moreLocationsText = itemView.findViewById(R.id.list_item_more_locations);
        moreLocationsContainer = itemView.findViewById(R.id.list_item_more_locations_container);
        detailsTopSeparator = itemView.findViewById(R.id.restaurant_details_top_separator);
        bookingConfirmationInfo = itemView.findViewById(R.id.table_booking_confirmation_info);

        redImage = itemView.findViewById(com.library.zomato.ordering.R.id.red_imageview);
        redKnowMoreText = itemView.findViewById(R.id.red_know_more);
        redContainer = itemView.findViewById(R.id.red_view);
        searchAdContainer = itemView.findViewById(R.id.adview_container_search);
        adContainer = itemView.findViewById(R.id.adview_container);

        magicCellView = itemView.findViewById(R.id.magic_cell_view);

        heroContainer = itemView.findViewById(R.id.hero_container);
        sponsoredLabel = itemView.findViewById(R.id.tv_sponsored);

        nitroSnippetView = itemView.findViewById(R.id.nitro_search_snippet);

        // Must run last, after nitroSnippetView has been found, because the presenter is built
        // around that view.
        initPresenter();
    }

    /**
     * The helper and the presenter receive the same SnippetDataHolder instance, and the helper is
     * given that holder after the presenter is constructed.
     */
    private void initPresenter() {
        NitroSnippetHelper nitroSnippetHelper = NitroSnippetHelper.bind(nitroSnippetView);
        SnippetDataHolder dataHolder = new SnippetDataHolder();
        snippetPresenter = new SnippetPresenter(nitroSnippetView, nitroSnippetHelper, dataHolder);
        nitroSnippetHelper.setSnippetData(dataHolder);
    }

    /**
     * The view's tag remembers the last URL requested for it, so rebinding the same URL does not
     * start a second load. A null URL on a view with no tag counts as equal, so nothing is loaded.
     */
    private void loadRevealImage(final ImageView imageView, final String url){
        Object tag = imageView.getTag();
        String tagString = tag != null ? tag.toString() : null;
        if (!TextUtils.equals(url, tagString)) {
            ImageLoader.loadImage(imageView, url);
            imageView.setTag(url);
        }
    }

    /**
     * Shows a native express ad in place of the restaurant content. It hides sections by hand
     * instead of calling resetLayout, so restaurantView's padding, click listener and elevation
     * are left as they were. Returns the itemView passed in.
     */
    public View showAdLayout(View itemView, AdSnippetData adData) {
        heroContainer.setVisibility(View.GONE);
        restaurantView.setVisibility(View.VISIBLE);
        nitroSnippetView.setVisibility(View.GONE);
        itemView.setPadding(0, 0, 0, 0);
        resultsItemContainer.setPadding(0, 0, 0,0);
        sponsoredTextView.setVisibility(View.GONE);
        sponsoredText.setVisibility(View.GONE);
        sponsoredRecyclerView.setVisibility(View.GONE);
        magicCellView.setVisibility(View.GONE);
        ratingContainer.setVisibility(View.GONE);
        openingSoonText.setVisibility(View.GONE);
        ratingView.setVisibility(View.GONE);
        ratingSeparator.setVisibility(View.GONE);
        infoContainer.setVisibility(View.GONE);
        dailyMenuSeparator.setVisibility(View.GONE);
        dailyMenuSnippet.setVisibility(View.GONE);
        keyValueContainer.setVisibility(View.GONE);
        imagesContainer.setVisibility(View.GONE);
        reserveTableContainer.setVisibility(View.GONE);
        tableFinderSlotsRecycler.setVisibility(View.GONE);
        stampBadgeContainer.setVisibility(View.GONE);
        // Checking first only skips a redundant visibility call; the result is GONE either way.
        if(moreLocationsContainer.getVisibility()!=View.GONE) {
            moreLocationsContainer.setVisibility(View.GONE);
        }
        adsRecyclerView.setVisibility(View.GONE);
        adPager.setVisibility(View.GONE);
        revealAdContainer.setVisibility(View.GONE);
        detailsTopSeparator.setVisibility(View.GONE);
        timingDetailsContainer.setVisibility(View.GONE);
        // When the ad data holds no view, adContainer keeps its old children and searchAdContainer
        // keeps its previous visibility.
        NativeExpressAdView adView = adData.getAdView();

        if (adView != null)
        {
            // Any ad left from a previous binding is removed before the new one is added.
            adContainer.removeAllViews();
            adView.setTag(adContainer);
            // A view can have only one parent, and addView throws if the ad is still attached
            // elsewhere. Note that removeAllViews clears every child of that old parent, not just
            // the ad.
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null)
                parent.removeAllViews();
            adContainer.addView(adView);

            // The container is shown only when the ad has loaded and the ad view itself is
            // visible; otherwise the whole ad slot collapses.
            if ( adData.isAdLoaded() && adView.getVisibility() == View.VISIBLE ) {
                searchAdContainer.setVisibility(View.VISIBLE);
            } else {
                searchAdContainer.setVisibility(View.GONE);
            }
        }
        return itemView;
    }

    /**
     * Sizes the reveal frame. A full-width placement uses the snippet width divided by 1.59, for
     * example (1080 - 2 * 16) / 1.59 ≈ 659 px. Otherwise the placement's own height is used, and a
     * height of 0 falls back to WRAP_CONTENT. The frame's layout params must be
     * FrameLayout.LayoutParams for the cast.
     */
    private void updateRevealHeight(PlacementItem placementItem) {
        if (placementItem == null) return;
        int height;
        if (placementItem.isFullWidth())
            height = (int) (getSnippetWidth()/1.59f);
        else
            height = placementItem.getHeight();
        if (height==0)
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams)revealAdFrame.getLayoutParams());
        // New params are applied only when the height changes, which avoids a layout request on
        // every rebind.
        if (params.height!=height) {
            params.height = height;
            revealAdFrame.setLayoutParams(params);
        }
    }

    /**
     * Screen width less the nitro side padding on both sides, matching the width of the nitro
     * snippet cards.
     */
    private int getSnippetWidth() {
        return ViewUtils.getScreenWidth() - ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding) * 2;
    }

    /**
     * Resets the row and marks the container with the placement as an identity tag. A full-width
     * placement binds at once. Any other placement preloads its image first and binds only if the
     * preload succeeds. A null placement leaves the container hidden.
     */
    public View showRevealAd(View itemView, final PlacementItem placementItem) {
        resetLayout();
        heroContainer.setVisibility(View.GONE);
        revealAdContainer.setVisibility(View.VISIBLE);
        if (placementItem == null) {
            revealAdContainer.setVisibility(View.GONE);
        } else {
            revealAdContainer.setTag(placementItem);
            if (placementItem.isFullWidth()) {
                bindRevealAd(placementItem);
            } else {
                ImageLoader.preloadImage(placementItem.getImageUrl(), new ImageLoader.PreloadCallback(){
                    @Override
                    public void onComplete(boolean loaded) {
                        if (loaded) {
                            // The comparison is by reference, so a preload that finishes after the
                            // row has been given a different placement does nothing to the row.
                            if (revealAdContainer.getTag() == placementItem) {
                                bindRevealAd(placementItem);
                            }
                        } else {
                            // Hides the container only if the row still carries this placement.
                            if (revealAdContainer.getTag() == placementItem) {
                                revealAdContainer.setVisibility(View.GONE);
                            }
                            // The failure is reported even when the row has since moved on to
                            // another placement.
                            ImageLoader.handleLoadFailure(revealAdContainer.getContext(), placementItem.getImageUrl());
                        }
                    }
                });
            }
        }
        return itemView;
    }

    /**
     * Shows the container, sizes the frame and shows the ad tag only for non-full-width
     * placements. It then loads the image, wires the debounced tap and tracks the impression. It
     * can run inside an asynchronous preload callback.
     */
    private void bindRevealAd(final PlacementItem placementItem) {
        revealAdContainer.setVisibility(View.VISIBLE);
        updateRevealHeight(placementItem);
        if (revealAdTag != null)
            revealAdTag.setVisibility(placementItem.isFullWidth() ? View.GONE : View.VISIBLE);
        // The image load is posted to run after the current binding pass, once the new frame
        // height has been applied.
        revealAdFrame.post(new Runnable() {
            @Override
            public void run() {
                loadRevealImage(revealBackground, placementItem.getImageUrl());
            }
        });

        revealAdFrame.setOnClickListener(new DebouncedClickListener(new DebouncedClickListener.ClickCallback() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when no adapter supplied a listener.
                if (clickListener != null) {
                    clickListener.onRevealClicked(placementItem);
                }
            }
        }));

        trackImpressions(placementItem);
    }

    /**
     * Skips the placement if its impression is already flagged. Each non-empty impression URL
     * fires its own third-party call, and each response logs one internal impression. With no
     * tracking data or only empty URLs, one impression is logged at once and flagged.
     */
    private void trackImpressions(final PlacementItem placementItem) {
        if (placementItem.isImpressionTracked())
            return;
        // Stays true unless at least one impression URL is non-empty. With no such URL, the
        // impression is logged locally instead of waiting for a third-party response.
        boolean log = true;
        if (placementItem.getTrackingData()!=null) {
            for (String url: placementItem.getTrackingData().getImpressionUrls()) {
                if (!StringUtils.isEmpty((CharSequence)url)) {
                    log = false;
                    RetrofitHelper.createService(ThirdPartyTrackingCalls.class)
                            .impressionCall(url)
                            .enqueue(new Callback<Void>() {
                                @Override
                                public void onResponse(Call<Void> call,
                                                       Response<Void> response) {
                                    logImpression(placementItem);
                                    // The flag is set only after a response arrives, so binds that
                                    // happen while requests are still in flight send the calls
                                    // again.
                                    placementItem.setImpressionTracked(true);
                                }

                                @Override
                                public void onFailure(Call<Void> call, Throwable t) {
                                    // Clearing the flag on failure lets a later bind of the same
                                    // placement retry the tracking.
                                    placementItem.setImpressionTracked(false);
                                }
                            });
                }
            }
        }

        if (log) {
            logImpression(placementItem);
            placementItem.setImpressionTracked(true);
        }
    }

    /**
     * Logs a "jadtracking" event whose payload comes from the placement, tagged as an impression
     * in the collapsed state with the current location entity type and id.
     */
    private void logImpression(PlacementItem placementItem) {
        if (placementItem == null) return;
        JumboTracker.trackEvent("jadtracking",
                placementItem.buildTrackingString("impression", "collapsed", LocationKit.Companion.getEntityType(), LocationKit.Companion.getEntityId()),
                "",
                "");
    }

    /**
     * With null or empty data only restaurantView is hidden, and every other section keeps its
     * previous visibility. Otherwise the row is reset and a new binder fills heroContainer, which
     * resetLayout has just made visible. The itemView parameter is not used.
     */
    public void bindSearchAd(View itemView, SearchAdItem itemData, String searchQuery) {
        if (itemData == null || ListUtils.isEmpty(itemData.getItems())) {
            restaurantView.setVisibility(View.GONE);
        } else {
            resetLayout();
            searchAdBinder = new SearchAdBinder(heroContainer);
            searchAdBinder.bind(itemData, searchQuery);
        }
    }

    /**
     * Common baseline for reuse. The nitro view is hidden, the hero container is shown, and
     * restaurantView is visible with no padding, tap handler or elevation. Every optional section
     * is hidden, so a caller then shows only what it needs.
     */
    private void resetLayout() {
        nitroSnippetView.setVisibility(View.GONE);
        heroContainer.setVisibility(View.VISIBLE);

        restaurantView.setVisibility(View.VISIBLE);
        detailsTopSeparator.setVisibility(View.GONE);
        resultsItemContainer.setPadding(0, 0, 0,0);
        restaurantView.setPadding(0, 0, 0,0);
        restaurantView.setOnClickListener(null);
        ViewUtils.applyElevation(restaurantView, 0, false);
        sponsoredText.setVisibility(View.GONE);
        sponsoredTextView.setVisibility(View.GONE);
        sponsoredRecyclerView.setVisibility(View.GONE);
        ratingContainer.setVisibility(View.GONE);
        openingSoonText.setVisibility(View.GONE);
        ratingView.setVisibility(View.GONE);
        ratingSeparator.setVisibility(View.GONE);
        infoContainer.setVisibility(View.GONE);
        dailyMenuSeparator.setVisibility(View.GONE);
        dailyMenuSnippet.setVisibility(View.GONE);
        keyValueContainer.setVisibility(View.GONE);
        imagesContainer.setVisibility(View.GONE);
        reserveTableContainer.setVisibility(View.GONE);
        tableFinderSlotsRecycler.setVisibility(View.GONE);
        stampBadgeContainer.setVisibility(View.GONE);
        if(moreLocationsContainer.getVisibility()!=View.GONE) {
            moreLocationsContainer.setVisibility(View.GONE);
        }
        adsRecyclerView.setVisibility(View.GONE);
        adPager.setVisibility(View.GONE);
        searchAdContainer.setVisibility(View.GONE);
        revealAdContainer.setVisibility(View.GONE);
        magicCellView.setVisibility(View.GONE);
        timingDetailsContainer.setVisibility(View.GONE);
    }

    /**
     * Shows a magic cell in the restaurant area after hiding every other section by hand; itemView
     * is not used. With null data the cell stays hidden.
     */
    public void showRestaurantSnippet(View itemView, MagicCellData data) {
        heroContainer.setVisibility(View.GONE);
        restaurantView.setVisibility(View.VISIBLE);
        nitroSnippetView.setVisibility(View.GONE);
        resultsItemContainer.setPadding(0, 0, 0,0);
        restaurantView.setPadding(0, 0, 0,0);
        restaurantView.setOnClickListener(null);
        sponsoredText.setVisibility(View.GONE);
        detailsTopSeparator.setVisibility(View.GONE);
        sponsoredRecyclerView.setVisibility(View.GONE);
        ratingContainer.setVisibility(View.GONE);
        sponsoredTextView.setVisibility(View.GONE);
        openingSoonText.setVisibility(View.GONE);
        ratingView.setVisibility(View.GONE);
        ratingSeparator.setVisibility(View.GONE);
        infoContainer.setVisibility(View.GONE);
        dailyMenuSeparator.setVisibility(View.GONE);
        dailyMenuSnippet.setVisibility(View.GONE);
        keyValueContainer.setVisibility(View.GONE);
        imagesContainer.setVisibility(View.GONE);
        reserveTableContainer.setVisibility(View.GONE);
        tableFinderSlotsRecycler.setVisibility(View.GONE);
        stampBadgeContainer.setVisibility(View.GONE);
        timingDetailsContainer.setVisibility(View.GONE);
        if(moreLocationsContainer.getVisibility()!=View.GONE) {
            moreLocationsContainer.setVisibility(View.GONE);
        }
        adsRecyclerView.setVisibility(View.GONE);
        adPager.setVisibility(View.GONE);
        searchAdContainer.setVisibility(View.GONE);
        revealAdContainer.setVisibility(View.GONE);
        if( magicCellView != null && data != null ) {
            magicCellView.setVisibility(View.VISIBLE);
            magicCellView.bind(data);
        }
        // release runs right after any bind, and also when data is null, whenever the view exists.
        if(magicCellView!=null) {
            magicCellView.release();
        }
    }

    /**
     * The layout is switched to the nitro snippet before the presenter binds, so the presenter
     * always draws into a visible view.
     */
    public void bindSnippet( SearchResultItem item, int position, SnippetDataHolder.SnippetCallback callback, boolean showAds, TableFinderData data, int clipsCount, boolean isBookingBlockEnabled ){

        showNitroSnippet();
        snippetPresenter.bind(item, position, callback, showAds, data, clipsCount, isBookingBlockEnabled);
    }

    /**
     * resetLayout makes heroContainer visible, so it is hidden again here before the nitro view is
     * shown.
     */
    private void showNitroSnippet() {
        resetLayout();

        heroContainer.setVisibility(View.GONE);
        nitroSnippetView.setVisibility(View.VISIBLE);
    }
}
