package android.databinding;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The data binding compiler's layout-to-binding mapper, kept by hand like the binding classes.
 * DataBindingUtil creates one and asks it for the binding class of each data-binding layout.
 * Each data-binding layout adds its case to getDataBinder: {@code case R.layout.foo: return
 * FooBinding.bind(view, bindingComponent);} (the binding's bind checks the root's tag).
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 21;

    private static String[] brNames;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case com.application.zomato.ordering.R.layout.activity_crystal_v4:
                return com.library.zomato.ordering.databinding.ActivityCrystalV4Binding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_phaseout_popup:
                return com.library.zomato.ordering.databinding.CrystalPhaseoutPopupBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_scratch_card:
                return com.library.zomato.ordering.databinding.CrystalScratchCardBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_app_rating_item:
                return com.library.zomato.ordering.databinding.CrystalV4AppRatingItemBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_ask_item:
                return com.library.zomato.ordering.databinding.CrystalV4AskItemBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_cards:
                return com.library.zomato.ordering.databinding.CrystalV4CardsBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_cards_image_item:
                return com.library.zomato.ordering.databinding.CrystalV4CardsImageItemBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_cards_item:
                return com.library.zomato.ordering.databinding.CrystalV4CardsItemBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_chat_item:
                return com.library.zomato.ordering.databinding.CrystalV4ChatItemBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_food_rating:
                return com.library.zomato.ordering.databinding.CrystalV4FoodRatingBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_heading:
                return com.library.zomato.ordering.databinding.CrystalV4HeadingBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_loyalty_item:
                return com.library.zomato.ordering.databinding.CrystalV4LoyaltyItemBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_rider_info:
                return com.library.zomato.ordering.databinding.CrystalV4RiderInfoBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_rider_rating:
                return com.library.zomato.ordering.databinding.CrystalV4RiderRatingBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_similar_restaurants:
                return com.library.zomato.ordering.databinding.CrystalV4SimilarRestaurantsBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_takeaway_details:
                return com.library.zomato.ordering.databinding.CrystalV4TakeawayDetailsBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.crystal_v4_timeline_item:
                return com.library.zomato.ordering.databinding.CrystalV4TimelineItemBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item:
                return com.zomato.ui.android.binding.ItemBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.search_layout:
                if (!"layout/search_layout_0".equals(view.getTag())) {
                    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
                }
                return new com.application.zomato.binding.SearchLayoutBinding(bindingComponent, view);
            case com.application.zomato.ordering.R.layout.search_suggestions_fragment:
                return com.application.zomato.binding.SearchSuggestionsFragmentBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.search_suggestion_item:
                return com.application.zomato.binding.SearchSuggestionItemBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.search_tile:
                return com.application.zomato.binding.SearchTileBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_search_suggestion_trending:
                return com.library.zomato.ordering.databinding.ItemSearchSuggestionTrendingBinding.bind(view, bindingComponent);
            // Restaurant page
            case com.application.zomato.ordering.R.layout.fragment_restaurant:
                return new com.application.zomato.binding.FragmentRestaurantBinding(bindingComponent, view);
            case com.application.zomato.ordering.R.layout.restaurant_recycler:
                return new com.application.zomato.binding.RestaurantRecyclerBinding(bindingComponent, view);
            case com.application.zomato.ordering.R.layout.item_restaurant_header:
                return com.zomato.restaurantkit.databinding.ItemRestaurantHeaderBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_about:
                return com.zomato.restaurantkit.databinding.ItemResAboutBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_menu_thumb:
                return com.zomato.restaurantkit.databinding.ItemResMenuThumbBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_order_now:
                return com.zomato.restaurantkit.databinding.ItemResOrderNowBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_photos_videos:
                return com.zomato.restaurantkit.databinding.ItemResPhotosVideosBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_new_res_address:
                return com.zomato.ui.android.databinding.ItemNewResAddressBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_detail_highlights:
                return com.zomato.restaurantkit.databinding.ItemResDetailHighlightsBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_section_footer:
                return com.zomato.restaurantkit.databinding.ItemResSectionFooterBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_item_header:
                return com.zomato.restaurantkit.databinding.ItemResItemHeaderBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_review_highlights:
                return com.zomato.restaurantkit.databinding.ItemResReviewHighlightsBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_collection:
                return com.zomato.restaurantkit.databinding.ItemResCollectionBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.user_review_snippet:
                return com.zomato.restaurantkit.databinding.UserReviewSnippetBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_daily_menu_section:
                return com.zomato.restaurantkit.databinding.ItemDailyMenuSectionBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_menu_section_header:
                return com.zomato.restaurantkit.databinding.ItemResMenuSectionHeaderBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_tv:
                return com.zomato.restaurantkit.databinding.ItemResTvBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_featured_menu_logo:
                return com.zomato.restaurantkit.databinding.ItemResFeaturedMenuLogoBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_bank_offer:
                return com.zomato.restaurantkit.databinding.ItemResBankOfferBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_fire_safety:
                return com.zomato.restaurantkit.databinding.ItemResFireSafetyBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.layout_dual_photo_album:
                return com.zomato.restaurantkit.databinding.LayoutDualPhotoAlbumBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_detail_common_sub_data:
                return com.zomato.restaurantkit.databinding.ItemResDetailCommonSubDataBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_detail_cuisine:
                return com.zomato.restaurantkit.databinding.ItemResDetailCuisineBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_detail_cft:
                return com.zomato.restaurantkit.databinding.ItemResDetailCftBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_trustworthy_layout:
                return com.zomato.restaurantkit.databinding.ItemResTrustworthyLayoutBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_custom:
                return com.zomato.restaurantkit.databinding.ItemResCustomBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_function_booking:
                return com.zomato.restaurantkit.databinding.ItemFunctionBookingBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_separator:
                return com.zomato.restaurantkit.databinding.ItemResSeparatorBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_report_an_error:
                return com.zomato.restaurantkit.databinding.ItemResReportAnErrorBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_empty_section:
                return com.zomato.restaurantkit.databinding.ItemEmptySectionBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_recommended_dishes:
                return com.zomato.restaurantkit.databinding.ItemResRecommendedDishesBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_place_holder_space:
                return com.zomato.restaurantkit.databinding.ItemResPlaceHolderSpaceBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_info_bar:
                return com.zomato.restaurantkit.databinding.ItemResInfoBarBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_res_chain_group_outlet_info:
                return com.zomato.restaurantkit.databinding.ItemResChainGroupOutletInfoBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.restaurant_photos_container:
                return com.zomato.restaurantkit.databinding.RestaurantPhotosBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_post_widget:
                return com.zomato.restaurantkit.databinding.ItemPostWidgetBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_post_card:
                return com.zomato.restaurantkit.databinding.ItemPostCardBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_post_media:
                return com.zomato.restaurantkit.databinding.ItemPostMediaBinding.bind(view, bindingComponent);
            // Referral screen and page header
            case com.application.zomato.ordering.R.layout.activity_referral:
                return com.library.zomato.ordering.databinding.ActivityReferralBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.page_header_layout:
                return com.zomato.ui.android.binding.PageHeaderBinding.bind(view, bindingComponent);
            // Filter dialog
            case com.application.zomato.ordering.R.layout.fragment_filter_list_dialog:
                return com.library.zomato.ordering.databinding.FragmentFilterListDialogBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.fragment_filter_list_dialog_collapsed_filter_item:
                return com.library.zomato.ordering.databinding.FragmentFilterListDialogCollapsedFilterItemBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_hygiene_rating:
                return com.library.zomato.ordering.databinding.ItemHygieneRatingBinding.bind(view, bindingComponent);
            // Ordering menu
            case com.application.zomato.ordering.R.layout.activity_order_menu:
                return com.library.zomato.ordering.databinding.ActivityOrderMenuBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.layout_video_menu:
                return com.library.zomato.ordering.databinding.LayoutVideoMenuBinding.bind(view, bindingComponent);
            // Profile edit
            case com.application.zomato.ordering.R.layout.activity_profile_edit:
                return com.application.zomato.binding.ActivityProfileEditBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_prev_ordered_res:
                return com.library.zomato.ordering.databinding.ItemPrevOrderedResBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.layout_gold_image:
                if ("layout/layout_gold_image_0".equals(view.getTag())) {
                    return new com.application.zomato.binding.GoldImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_gold_image is invalid. Received: " + view.getTag());
            case com.application.zomato.ordering.R.layout.layout_gold_renewal:
                if ("layout/layout_gold_renewal_0".equals(view.getTag())) {
                    return new com.application.zomato.binding.GoldRenewalBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_gold_renewal is invalid. Received: " + view.getTag());
            case com.application.zomato.ordering.R.layout.layout_gold_unlock:
                if ("layout/layout_gold_unlock_0".equals(view.getTag())) {
                    return new com.application.zomato.binding.GoldUnlockBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_gold_unlock is invalid. Received: " + view.getTag());
            case com.application.zomato.ordering.R.layout.layout_gold_plan_res:
                if ("layout/layout_gold_plan_res_0".equals(view.getTag())) {
                    return new com.application.zomato.binding.GoldPlanResBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_gold_plan_res is invalid. Received: " + view.getTag());
            case com.application.zomato.ordering.R.layout.gold_plan_fragment:
                return com.application.zomato.binding.GoldPlanBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_seperator:
                return com.application.zomato.binding.ItemSeparatorBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.horizontal_rv_list:
                return com.zomato.ui.android.binding.HorizontalRvListBinding.bind(view, bindingComponent);
            // Full-screen video
            case com.application.zomato.ordering.R.layout.activity_full_screen_video:
                return com.library.zomato.ordering.databinding.ActivityFullScreenVideoBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.exo_player_control_view_fullscreen:
                return com.library.zomato.ordering.databinding.ExoPlayerControlViewFullscreenBinding.bind(view, bindingComponent);
            // Event page rows
            case com.application.zomato.ordering.R.layout.item_iconfont_textview:
                return com.application.zomato.zomaland.databinding.IconFontTextBinding.bind(view, bindingComponent);
            case com.application.zomato.ordering.R.layout.item_other_food_zone:
                return com.application.zomato.zomaland.databinding.OtherFoodZoneBinding.bind(view, bindingComponent);
            default:
                return null;
        }
    }

    /** Layouts whose root is a merge: none so far. */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /** The layout id for a root tag such as "layout/feed_type_0", or 0 when there is none. */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        int slash = tag.indexOf('/');
        int suffix = tag.lastIndexOf('_');
        if (!tag.startsWith("layout") || slash < 0 || suffix <= slash) {
            return 0;
        }
        try {
            Field field = com.application.zomato.ordering.R.layout.class.getField(tag.substring(slash + 1, suffix));
            return field.getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return 0;
        }
    }

    String convertBrIdToString(int id) {
        String[] names = brNames();
        return id >= 0 && id < names.length ? names[id] : null;
    }

    /** The names of the BR ids (com.library.zomato.ordering.BR), indexed by id. */
    private static synchronized String[] brNames() {
        if (brNames == null) {
            Field[] fields;
            try {
                fields = Class.forName("com.library.zomato.ordering.BR").getFields();
            } catch (ClassNotFoundException e) {
                fields = new Field[0];
            }
            String[] names = new String[fields.length];
            for (Field field : fields) {
                try {
                    int id = field.getInt(null);
                    if (Modifier.isStatic(field.getModifiers()) && id >= 0 && id < names.length) {
                        names[id] = field.getName();
                    }
                } catch (IllegalAccessException ignored) {
                    // BR holds public constants only.
                }
            }
            brNames = names;
        }
        return brNames;
    }
}
