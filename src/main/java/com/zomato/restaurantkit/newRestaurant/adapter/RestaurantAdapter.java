/*
 * Turns a list of RecyclerItem rows for a restaurant page into views. getViewHolderByType maps
 * each integer view type to a create method, which inflates a layout, sets a new view model on its
 * data binding and wraps both in a BindingViewHolder or a specialised subclass; most of these view
 * models receive the shared RestaurantActionListener. Every bind passes through bindItem, so the
 * subclass's handlePartialBind can consume payloads before the base adapter's full bind runs.
 * Subclasses also supply the footer view model and the name arrays sent when post media is
 * clicked. updateItem swaps in a new item for the first row of the same type.
 */
package com.zomato.restaurantkit.newRestaurant.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.databinding.ItemDailyMenuSectionBinding;
import com.zomato.restaurantkit.databinding.ItemEmptySectionBinding;
import com.zomato.restaurantkit.databinding.ItemFunctionBookingBinding;
import com.zomato.restaurantkit.databinding.ItemResAboutBinding;
import com.zomato.restaurantkit.databinding.ItemResBankOfferBinding;
import com.zomato.restaurantkit.databinding.ItemResChainGroupOutletInfoBinding;
import com.zomato.restaurantkit.databinding.ItemResCollectionBinding;
import com.zomato.restaurantkit.databinding.ItemResCustomBinding;
import com.zomato.restaurantkit.databinding.ItemResDetailCftBinding;
import com.zomato.restaurantkit.databinding.ItemResDetailCommonSubDataBinding;
import com.zomato.restaurantkit.databinding.ItemResDetailCuisineBinding;
import com.zomato.restaurantkit.databinding.ItemResDetailHighlightsBinding;
import com.zomato.restaurantkit.databinding.ItemResFeaturedMenuLogoBinding;
import com.zomato.restaurantkit.databinding.ItemResFireSafetyBinding;
import com.zomato.restaurantkit.databinding.ItemResInfoBarBinding;
import com.zomato.restaurantkit.databinding.ItemResItemHeaderBinding;
import com.zomato.restaurantkit.databinding.ItemResMenuSectionHeaderBinding;
import com.zomato.restaurantkit.databinding.ItemResMenuThumbBinding;
import com.zomato.restaurantkit.databinding.ItemResOrderNowBinding;
import com.zomato.restaurantkit.databinding.ItemResPhotosVideosBinding;
import com.zomato.restaurantkit.databinding.ItemResPlaceHolderSpaceBinding;
import com.zomato.restaurantkit.databinding.ItemResRecommendedDishesBinding;
import com.zomato.restaurantkit.databinding.ItemResReportAnErrorBinding;
import com.zomato.restaurantkit.databinding.ItemResReviewHighlightsBinding;
import com.zomato.restaurantkit.databinding.ItemResSectionFooterBinding;
import com.zomato.restaurantkit.databinding.ItemResSeparatorBinding;
import com.zomato.restaurantkit.databinding.ItemResTrustworthyLayoutBinding;
import com.zomato.restaurantkit.databinding.ItemResTvBinding;
import com.zomato.restaurantkit.databinding.ItemRestaurantHeaderBinding;
import com.zomato.restaurantkit.databinding.LayoutDualPhotoAlbumBinding;
import com.zomato.restaurantkit.databinding.UserReviewSnippetBinding;
import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener;
import com.zomato.restaurantkit.newRestaurant.items.InfoBarViewModel;
import com.zomato.restaurantkit.newRestaurant.data.MerchantPhotoItem;
import com.zomato.restaurantkit.newRestaurant.data.MerchantVideoItem;
import com.zomato.restaurantkit.newRestaurant.items.PostItem;
import com.zomato.restaurantkit.newRestaurant.items.custom.CustomItemViewModel;
import com.zomato.restaurantkit.newRestaurant.recycler.viewholders.AboutViewHolder;
import com.zomato.restaurantkit.newRestaurant.recycler.viewholders.DailyMenuViewHolder;
import com.zomato.restaurantkit.newRestaurant.recycler.viewholders.MenuThumbViewHolder;
import com.zomato.restaurantkit.newRestaurant.recycler.viewholders.OrderNowViewHolder;
import com.zomato.restaurantkit.newRestaurant.recycler.viewholders.PostCardViewHolder;
import com.zomato.restaurantkit.newRestaurant.recycler.viewholders.PostMediaViewHolder;
import com.zomato.restaurantkit.newRestaurant.recycler.viewholders.PostWidgetViewHolder;
import com.zomato.restaurantkit.newRestaurant.recycler.viewholders.RestaurantHeaderViewHolder;
import com.zomato.restaurantkit.newRestaurant.recycler.viewholders.UserReviewViewHolder;
import com.zomato.restaurantkit.newRestaurant.viewmodels.AboutViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.AddressViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.BankOfferViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.CftViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.CollectionViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.CommonSubDataViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.CuisineViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.DailyMenuSectionViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.DualPhotoAlbumViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.EmptySectionViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.FeaturedMenuLogoViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.FireSafetyViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.FunctionBookingViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.HighlightsViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.ItemHeaderViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.MenuSectionHeaderViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.MenuThumbViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.OrderNowViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.OutletInfoViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.PhotosVideosViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.PostItemViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.PostMediaViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.PostWidgetViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.RecommendedDishesViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.ReportErrorViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.ResTvViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.RestaurantHeaderViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.ReviewHighlightsViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.SectionFooterViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.SeparatorViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodels.UserReviewViewModel;
import com.zomato.ui.android.databinding.ItemNewResAddressBinding;
import com.zomato.ui.android.mvvm.recyclerview.BindingRecyclerAdapter;
import com.zomato.ui.android.mvvm.recyclerview.BindingViewHolder;
import com.zomato.ui.android.mvvm.recyclerview.RecyclerItem;
import com.zomato.ui.android.mvvm.recyclerview.RecyclerItemListener;
import com.zomato.ui.android.mvvm.viewmodel.items.GenericItemViewHolder;
import com.zomato.ui.android.mvvm.viewmodel.items.GenericItemViewModel;
import com.zomato.ui.android.mvvm.viewmodel.items.RecyclerItemViewModel;
import com.zomato.ui.android.nitro.lists.adapters.viewholders.NitroSnippetViewHolder;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetData;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zdatakit.restaurantModals.Cuisine;
import com.zomato.zdatakit.restaurantModals.MerchantPost;
import com.zomato.zdatakit.restaurantModals.PostEvent;
import com.zomato.zdatakit.restaurantModals.PostMedia;
import com.zomato.zdatakit.restaurantModals.PostVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * A concrete subclass must provide name extraction, partial binding and the footer view model
 * before this adapter can be used.
 */
public abstract class RestaurantAdapter extends BindingRecyclerAdapter<RecyclerItem> {
    /**
     * Joins the three post view-model listener interfaces and RecyclerItemListener, so a single
     * anonymous object can serve every kind of post holder.
     */
    private interface PostWidgetActionListener extends PostWidgetViewModel.Listener, PostItemViewModel.Listener,
            PostMediaViewModel.Listener, RecyclerItemListener {}

    /**
     * View models get this reference when their holder is created. The post callback object reads
     * the field each time a click arrives, so reassigning it in a subclass reaches that object,
     * but among the view models only those created afterwards.
     */
    protected RestaurantActionListener listener;

    /**
     * RecyclerView calls this three-argument form for each bind, with an empty payload list for a
     * full rebind. Sending it to bindItem gives the subclass the first look at the payloads.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItem((BindingViewHolder) holder, position, payloads);
    }

    /**
     * Stores the listener that the create methods later pass into view models and post callbacks.
     */
    public RestaurantAdapter(RestaurantActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected BindingViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        // Codes are compared as plain ints. Codes missing from the switch, such as 102 or 108,
        // fall to the default.
        switch (viewType) {
            case 101:
                return createRestaurantHeaderHolder(parent);
            case 103:
                return createAboutHolder(parent);
            // Uses the same layout and holder that MenuThumbAdapter builds for 104, but here the
            // view model receives this adapter's RestaurantActionListener.
            case 104:
                return createMenuThumbHolder(parent);
            case 105:
                return createOrderNowHolder(parent);
            case 106:
                return createPhotosVideosHolder(parent);
            case 107:
                return createAddressHolder(parent);
            case 109:
                return createHighlightsHolder(parent);
            case 110:
                return createSectionFooterHolder(parent);
            case 111:
                return createItemHeaderHolder(parent);
            case 113:
                return createReviewHighlightsHolder(parent);
            case 114:
                return createCollectionHolder(parent);
            case 115:
                return createUserReviewHolder(parent);
            case 116:
                return createNitroSnippetHolder(parent);
            case 117:
                return createDailyMenuHolder(parent);
            case 118:
                return createMenuSectionHeaderHolder(parent);
            // 119 builds a generic holder whose view model takes no listener.
            case 119:
                return createMvvmHolder(parent);
            case 120:
                return createLogoFooterHolder(parent);

            // Types 122, 123 and 124 are the three post holders; each call builds a fresh callback
            // object through createActionListener.
            case 122:
                return createWidgetHolderA(parent);

            case 123:
                return createWidgetHolderB(parent);

            case 124:
                return createWidgetHolderC(parent);

            // Types 126 and 131 to 134 cover the TV, featured menu logo, bank offer, fire safety
            // and dual photo album rows.
            case 126:
                return createTvHolder(parent);
            case 131:
                return createFeaturedMenuLogoHolder(parent);
            case 132:
                return createBankOfferHolder(parent);
            case 133:
                return createFireSafetyHolder(parent);
            case 134:
                return createDualPhotoAlbumHolder(parent);
            // Types 148, 150 and 151 are the sub-data, cuisine and CFT detail rows.
            case 148:
                return createSubDataHolder(parent);
            case 150:
                return createCuisineHolder(parent);
            case 151:
                return createCftHolder(parent);
            case 152:
                return createTrustworthyHolder(parent);
            case 153:
                return createCustomHolder(parent);
            case 154:
                return createFunctionBookingHolder(parent);
            case 155:
                return createSeparatorHolder(parent);
            case 156:
                return createReportErrorHolder(parent);
            case 157:
                return createEmptySectionHolder(parent);
            case 158:
                return createRecommendedDishesHolder(parent);

            case 159:
                return createPlaceHolderSpaceHolder(parent);

            case 160:
                return createInfoBarHolder(parent);
            case 163:
                return createOutletInfoHolder(parent);

            // An item whose type has no case gets a null holder, and the list shows it as an empty
            // row.
            default:
                return null;
        }
    }

    /**
     * The outlet-info and info-bar holders follow the common pattern: bind the inflated view,
     * attach a view model that holds the listener, then hand the holder the view model read back
     * from the binding.
     */
    private BindingViewHolder createOutletInfoHolder(ViewGroup parent) {
        ItemResChainGroupOutletInfoBinding item = ItemResChainGroupOutletInfoBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_chain_group_outlet_info, parent, false));

        item.setViewModel(new OutletInfoViewModel(listener));
        return new BindingViewHolder<ItemResChainGroupOutletInfoBinding>(item, item.getViewModel());
    }

    private BindingViewHolder createInfoBarHolder(ViewGroup parent) {
        ItemResInfoBarBinding item = ItemResInfoBarBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_info_bar, parent, false));

        item.setViewModel(new InfoBarViewModel(listener));
        return new BindingViewHolder<ItemResInfoBarBinding>(item, item.getViewModel());
    }

    private BindingViewHolder createPlaceHolderSpaceHolder(ViewGroup parent) {
        ItemResPlaceHolderSpaceBinding item = ItemResPlaceHolderSpaceBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_place_holder_space, parent, false));
        // The placeholder row has a binding but a null view model, so only its inflated layout
        // matters.
        return new BindingViewHolder<>(item, null);
    }

    public void bindItem(BindingViewHolder holder, int position, List<Object> payload) {
        // A true result means the subclass applied the payloads itself, so the full bind is
        // skipped. False runs the base adapter's bind with the same position and payloads. The
        // call has to go to super, because this class's own onBindViewHolder leads back here and
        // would recurse.
        boolean handlePayload = handlePartialBind(payload, holder, position);
        if (!handlePayload) {
            super.onBindViewHolder(holder, position, payload);
        }
    }

    private BindingViewHolder createRecommendedDishesHolder(ViewGroup parent) {
        ItemResRecommendedDishesBinding item = ItemResRecommendedDishesBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_recommended_dishes, parent, false));

        // Like the separator, CFT, custom, TV, about, highlights, daily-menu and
        // menu-section-header rows, this view model is built with no listener argument.
        item.setViewModel(new RecommendedDishesViewModel());
        return new BindingViewHolder<ItemResRecommendedDishesBinding>(item, item.getViewModel());
    }

    private BindingViewHolder createEmptySectionHolder(ViewGroup parent) {
        ItemEmptySectionBinding item = ItemEmptySectionBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_section, parent, false));

        // The empty-section, report-error and function-booking view models each take the listener
        // when they are constructed.
        item.setViewModel(new EmptySectionViewModel(listener));
        return new BindingViewHolder<ItemEmptySectionBinding>(item, item.getViewModel());
    }

    private BindingViewHolder createReportErrorHolder(ViewGroup parent) {
        ItemResReportAnErrorBinding item = ItemResReportAnErrorBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_report_an_error, parent, false));

        item.setViewModel(new ReportErrorViewModel(listener));
        return new BindingViewHolder<ItemResReportAnErrorBinding>(item, item.getViewModel());
    }

    private BindingViewHolder createSeparatorHolder(ViewGroup parent) {
        ItemResSeparatorBinding item = ItemResSeparatorBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_separator, parent, false));

        item.setViewModel(new SeparatorViewModel());
        return new BindingViewHolder<ItemResSeparatorBinding>(item, item.getViewModel());
    }

    private BindingViewHolder createFunctionBookingHolder(ViewGroup parent) {
        ItemFunctionBookingBinding item = ItemFunctionBookingBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_function_booking, parent, false));

        item.setViewModel(new FunctionBookingViewModel(listener));
        return new BindingViewHolder<ItemFunctionBookingBinding>(item, item.getViewModel());
    }

    private BindingViewHolder createSubDataHolder(ViewGroup parent) {
        ItemResDetailCommonSubDataBinding item = ItemResDetailCommonSubDataBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_detail_common_sub_data, parent, false));
        // The sub-data and cuisine rows share this shape: the view model is set first and then
        // read back from the binding for the holder, so the binding and the holder keep the same
        // instance.
        item.setViewModel(new CommonSubDataViewModel(listener));

        return new BindingViewHolder<ItemResDetailCommonSubDataBinding>(item, item.getViewModel());
    }

    private BindingViewHolder createCuisineHolder(ViewGroup parent) {
        ItemResDetailCuisineBinding item = ItemResDetailCuisineBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_detail_cuisine, parent, false));
        item.setViewModel(new CuisineViewModel(listener));

        return new BindingViewHolder<ItemResDetailCuisineBinding>(item, item.getViewModel());
    }

    private BindingViewHolder createCftHolder(ViewGroup parent) {
        ItemResDetailCftBinding item = ItemResDetailCftBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_detail_cft, parent, false));
        // The CFT view model takes no listener, unlike the sub-data and cuisine rows beside it.
        item.setViewModel(new CftViewModel());

        return new BindingViewHolder<ItemResDetailCftBinding>(item, item.getViewModel());

    }

    private BindingViewHolder createTrustworthyHolder(final ViewGroup parent) {
        ItemResTrustworthyLayoutBinding item = ItemResTrustworthyLayoutBinding.bind(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_res_trustworthy_layout, parent, false));
        // No view model is set on this binding. The holder gets an anonymous RecyclerItemViewModel
        // whose setItem does nothing, so any item bound to this row is discarded and the layout
        // shows as inflated.
        return new BindingViewHolder<ItemResTrustworthyLayoutBinding>(item,
                new RecyclerItemViewModel() {
                    @Override
                    public void setItem(Object item) {

                    }
                });

    }

    private BindingViewHolder createAddressHolder(final ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_res_address, parent, false);
        // The address binding class comes from the com.zomato.ui.android package, not from this
        // kit, but the flow matches the others: one AddressViewModel is set on the binding and
        // also given to the holder.
        final AddressViewModel actions = new AddressViewModel(listener);
        ItemNewResAddressBinding binding = ItemNewResAddressBinding.bind(view);
        binding.setViewModel(actions);
        return new BindingViewHolder<ItemNewResAddressBinding>(binding, actions);
    }

    private BindingViewHolder createCustomHolder(ViewGroup parent) {
        // Uses the binding class's own inflate instead of inflating and then binding, with the
        // same parent and without attaching to it.
        ItemResCustomBinding item = ItemResCustomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        item.setViewModel(new CustomItemViewModel());
        return new BindingViewHolder<ItemResCustomBinding>(item, item.getViewModel());
    }

    private BindingViewHolder createDailyMenuHolder(final ViewGroup parent) {
        final View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_menu_section, parent, false);
        ItemDailyMenuSectionBinding binding = ItemDailyMenuSectionBinding.bind(rootView);
        DailyMenuSectionViewModel dailyMenuSectionHandler = new DailyMenuSectionViewModel();
        binding.setViewModel(dailyMenuSectionHandler);
        // DailyMenuViewHolder takes the root view, the binding and the view model, in the same way
        // as the order-now, header, about and menu-thumb holders.
        return new DailyMenuViewHolder(rootView, binding, dailyMenuSectionHandler);
    }

    private BindingViewHolder createMenuSectionHeaderHolder(final ViewGroup parent) {
        final View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_menu_section_header, parent, false);
        ItemResMenuSectionHeaderBinding binding = ItemResMenuSectionHeaderBinding.bind(rootView);
        MenuSectionHeaderViewModel actions = new MenuSectionHeaderViewModel();
        binding.setViewModel(actions);
        // This three-argument BindingViewHolder constructor also takes the root view; the
        // two-argument form used elsewhere is given only the binding and the view model.
        return new BindingViewHolder<>(rootView, binding, actions);
    }

    private BindingViewHolder createNitroSnippetHolder (ViewGroup parent) {
        // The Nitro snippet holder is built by its own factory from the parent, the flag true and
        // the listener, with no layout inflated here.
        return NitroSnippetViewHolder.create(parent,true,listener);
    }

    private BindingViewHolder createOrderNowHolder(ViewGroup parent) {
        final View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_order_now, parent, false);
        // The order-now and restaurant-header holders are specialised subclasses that receive the
        // view, the binding and a view model holding the listener.
        OrderNowViewModel headerSectionHandler = new OrderNowViewModel(listener);
        ItemResOrderNowBinding binding = ItemResOrderNowBinding.bind(rootView);
        binding.setViewModel(headerSectionHandler);
        return new OrderNowViewHolder(rootView, binding, headerSectionHandler);
    }

    private BindingViewHolder createRestaurantHeaderHolder(ViewGroup parent) {
        final View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_restaurant_header, parent, false);
        RestaurantHeaderViewModel headerSectionHandler = new RestaurantHeaderViewModel(listener);
        ItemRestaurantHeaderBinding binding = ItemRestaurantHeaderBinding.bind(rootView);
        binding.setViewModel(headerSectionHandler);
        return new RestaurantHeaderViewHolder(rootView, binding, headerSectionHandler);
    }

    private BindingViewHolder createAboutHolder(ViewGroup parent) {
        final View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_about, parent, false);
        // The about row's view model gets no listener.
        AboutViewModel aboutCallback = new AboutViewModel();
        ItemResAboutBinding binding = ItemResAboutBinding.bind(rootView);
        binding.setViewModel(aboutCallback);
        return new AboutViewHolder(rootView, binding, aboutCallback);
    }

    private BindingViewHolder createMvvmHolder(ViewGroup parent) {
        // GenericItemViewHolder.create receives only the parent and a new GenericItemViewModel
        // that has no listener.
        return GenericItemViewHolder.create(parent, new GenericItemViewModel());
    }

    private BindingViewHolder createTvHolder(ViewGroup parent) {
        ItemResTvBinding item = ItemResTvBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_tv, parent, false));
        ResTvViewModel tvHandler = new ResTvViewModel();
        item.setViewModel(tvHandler);
        // The local handler and the binding's view model are the same object, passed directly to
        // the holder.
        return new BindingViewHolder<ItemResTvBinding>(item, tvHandler);
    }

    private BindingViewHolder createFeaturedMenuLogoHolder(ViewGroup parent) {
        ItemResFeaturedMenuLogoBinding item = ItemResFeaturedMenuLogoBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_featured_menu_logo, parent, false));
        // The featured-menu logo, bank-offer, fire-safety and dual-photo-album rows all pass the
        // listener into their view model.
        item.setViewModel(new FeaturedMenuLogoViewModel(listener));
        return new BindingViewHolder<ItemResFeaturedMenuLogoBinding>(item, item.getViewModel());
    }

    private BindingViewHolder createBankOfferHolder(ViewGroup parent) {
        ItemResBankOfferBinding item = ItemResBankOfferBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_bank_offer, parent, false));
        item.setViewModel(new BankOfferViewModel(listener));
        return new BindingViewHolder<ItemResBankOfferBinding>(item, item.getViewModel());
    }

    private BindingViewHolder createFireSafetyHolder(ViewGroup parent) {
        ItemResFireSafetyBinding item = ItemResFireSafetyBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_fire_safety, parent, false));
        item.setViewModel(new FireSafetyViewModel(listener));
        return new BindingViewHolder<ItemResFireSafetyBinding>(item, item.getViewModel());
    }

    private BindingViewHolder createDualPhotoAlbumHolder(ViewGroup parent) {
        LayoutDualPhotoAlbumBinding item = LayoutDualPhotoAlbumBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dual_photo_album, parent, false));
        item.setViewModel(new DualPhotoAlbumViewModel(listener));
        return new BindingViewHolder<LayoutDualPhotoAlbumBinding>(item, item.getViewModel());
    }

    private PostWidgetViewHolder createWidgetHolderA(ViewGroup parent) {
        // Each post holder gets its own callback object; the three kinds never share an instance.
        return PostWidgetViewHolder.create(parent, createActionListener());
    }

    private PostCardViewHolder createWidgetHolderB(ViewGroup parent) {
        return PostCardViewHolder.create(parent, createActionListener());
    }

    private PostMediaViewHolder createWidgetHolderC(ViewGroup parent) {
        return PostMediaViewHolder.create(parent, createActionListener());
    }

    private PostWidgetActionListener createActionListener() {
        // Only merchant-post selection, the primary and secondary post actions, and item clicks do
        // anything. The restaurant, user and toggle callbacks are empty, so those events are
        // dropped here.
        return new PostWidgetActionListener() {
            @Override public void onMerchantPostSelected(MerchantPost horizontalWidget) {
                // Returns without action when no listener is set.
                if(listener == null)
                    return;
                // The clicked post is passed on unchanged.
                listener.onMerchantPostClicked(horizontalWidget);
            }

            @Override
            public void onPostPrimaryClicked(PostItem item) {
                // The primary action is forwarded together with its data; the secondary action
                // below is forwarded alone.
                listener.onPostPrimaryAction(item.getPrimaryAction(), item.getPrimaryActionData());
            }

            @Override
            public void onPostSecondaryClicked(PostItem item) {
                listener.onPostSecondaryAction(item.getSecondaryAction());
            }

            @Override
            public void onRestaurantClicked(RestaurantSnippetData item) {

            }

            @Override public void onRestaurantLikeToggled(RestaurantSnippetData resData,
                    boolean liked) {

            }

            @Override public void onUserClicked(UserSnippetData userSnippetData) {

            }

            @Override public void onUserToggled(UserSnippetData userSnippetData, boolean b) {

            }

            @Override
            public void onItemToggled(int position, RecyclerItem item, boolean forward) {

            }

            @Override
            public void onItemClicked(int position, RecyclerItem item) {

                // A clicked video item sends its post video's cuisine names with the Menu string
                // array. A photo item sends the names that getHighlightNames derives from its post
                // event's media, with the Event string array. In both cases the click position
                // goes along. A missing video or event ends the call with nothing sent, and items
                // of any other type are ignored.
                if (item instanceof MerchantVideoItem) {
                    PostVideo postVideo = ((MerchantVideoItem) item).postVideo;
                    if (postVideo == null) return;
                    // The string array is read through ResourceUtils each time a click arrives,
                    // rather than being held in a field.
                    listener.onSelectionChanged(getCuisineNames(postVideo.getCuisines()),
                            position, ResourceUtils.getStringArray(R.array.Menu));
                } else if (item instanceof MerchantPhotoItem) {
                    PostEvent postEvent = ((MerchantPhotoItem) item).postEvent;
                    if (postEvent == null) return;
                    listener.onSelectionChanged(getHighlightNames(postEvent.getMedia()),
                            position, ResourceUtils.getStringArray(R.array.Event));
                }
            }

        };
    }

    /**
     * The subclass turns a post video's cuisines into the names sent on a video click.
     */
    protected abstract String[] getCuisineNames(ArrayList<Cuisine> wrappers);

    /**
     * The subclass turns a post event's media into the names sent on a photo click.
     */
    protected abstract String[] getHighlightNames(ArrayList<PostMedia> medias);

    /**
     * Returning true skips the full bind. bindItem makes no exception for an empty payload list,
     * so returning true for one also leaves the row without a full bind.
     */
    protected abstract boolean handlePartialBind(List<Object> payloads, BindingViewHolder holder, int position);

    private BindingViewHolder createMenuThumbHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_menu_thumb, parent, false);
        // One view model is created per row, but every one of them gets the same listener object.
        MenuThumbViewModel thumbCallback = new MenuThumbViewModel(listener);
        ItemResMenuThumbBinding binding = ItemResMenuThumbBinding.bind(view);
        binding.setViewModel(thumbCallback);
        return new MenuThumbViewHolder(view, binding, thumbCallback);
    }

    /**
     * The photos-and-videos, item-header, review-highlights and collection rows give the listener
     * to their view model and use the three-argument holder constructor.
     */
    private BindingViewHolder createPhotosVideosHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_res_photos_videos, parent, false);
        PhotosVideosViewModel photosVideosCallback = new PhotosVideosViewModel(listener);
        ItemResPhotosVideosBinding binding = ItemResPhotosVideosBinding.bind(view);
        binding.setViewModel(photosVideosCallback);
        return new BindingViewHolder<>(view, binding, photosVideosCallback);
    }

    private BindingViewHolder createHighlightsHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_detail_highlights, parent, false);
        // The highlights view model is created without a listener.
        HighlightsViewModel highlightsCallback = new HighlightsViewModel();
        ItemResDetailHighlightsBinding binding = ItemResDetailHighlightsBinding.bind(view);
        binding.setViewModel(highlightsCallback);
        return new BindingViewHolder<>(view, binding, highlightsCallback);
    }

    private BindingViewHolder createSectionFooterHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_res_section_footer, parent, false);
        // The footer view model comes from the subclass, so each concrete adapter decides the
        // footer's behaviour; the subclass is asked for one for each footer holder created.
        SectionFooterViewModel footerSectionCallback = createFooterCallback();
        ItemResSectionFooterBinding binding = ItemResSectionFooterBinding.bind(view);
        binding.setViewModel(footerSectionCallback);
        return new BindingViewHolder<>(view, binding, footerSectionCallback);

    }

    private BindingViewHolder createItemHeaderHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_item_header, parent, false);
        ItemHeaderViewModel headerCallback = new ItemHeaderViewModel(listener);
        ItemResItemHeaderBinding binding = ItemResItemHeaderBinding.bind(view);
        binding.setViewModel(headerCallback);
        return new BindingViewHolder<>(view, binding, headerCallback);
    }

    /**
     * Called once for each footer holder; the holder's binding and the holder itself both keep the
     * returned view model.
     */
    protected abstract SectionFooterViewModel createFooterCallback();

    private BindingViewHolder createReviewHighlightsHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_res_review_highlights, parent, false);
        ReviewHighlightsViewModel reviewCallback = new ReviewHighlightsViewModel(listener);
        ItemResReviewHighlightsBinding binding = ItemResReviewHighlightsBinding.bind(view);
        binding.setViewModel(reviewCallback);
        return new BindingViewHolder<>(view, binding, reviewCallback);
    }

    private BindingViewHolder createCollectionHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_collection, parent, false);
        CollectionViewModel collectionCallback = new CollectionViewModel(listener);
        ItemResCollectionBinding binding = ItemResCollectionBinding.bind(view);
        binding.setViewModel(collectionCallback);
        return new BindingViewHolder<>(view, binding, collectionCallback);
    }

    private BindingViewHolder createLogoFooterHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zomato_logo_footer, parent, false);
        // Sets the bottom padding to 60% of the screen height, truncated to int: on a screen 1920
        // pixels high it is 1152 pixels. The left, top and right padding keep the layout's own
        // values.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), (int) (ViewUtils.getScreenHeight() * 0.6));
        // No binding and no view model: the footer is a plain view with nothing to bind.
        return new BindingViewHolder<>(view, null, null);
    }

    @NonNull
    private BindingViewHolder createUserReviewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.user_review_snippet, parent, false);
        // UserReviewViewModel takes the listener. The holder gets the binding and the view model
        // but not the root view, and since this method always returns a new holder, it never
        // yields null.
        UserReviewViewModel userReviewCallback = new UserReviewViewModel(listener);
        UserReviewSnippetBinding binding = UserReviewSnippetBinding.bind(view);
        binding.setViewModel(userReviewCallback);
        return new UserReviewViewHolder(binding, userReviewCallback);
    }

    /**
     * Replaces the first row whose type code equals that of updateItem and redraws only that
     * position. For rows typed 101, 103 and 110 and an update of type 103, index 1 is replaced and
     * notifyItemChanged(1) runs. Later rows of the same type are left as they are, and an empty
     * list or no match changes nothing. The rebind arrives with no payload, so it goes through
     * bindItem with an empty list.
     */
    public void updateItem(RecyclerItem updateItem) {
        if(!ListUtils.isEmpty(items)) {
            for(int i = 0; i < items.size(); i ++) {
                if(items.get(i).getType() == updateItem.getType()) {
                    // set keeps the list size, so the positions of all other rows stay valid for
                    // the single change notification.
                    items.set(i, updateItem);
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }
}
