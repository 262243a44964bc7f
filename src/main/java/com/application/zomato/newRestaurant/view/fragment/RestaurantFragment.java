/*
 * Ties the page's view model to its layout. onCreateView builds a new RestaurantViewModel from the
 * fragment arguments, gives its adapter to the list, wires the back button, the share button and
 * the floating bar, and then starts the fetch. Every property change of the view model redraws the
 * floating bar and shows the share icon only while a share link exists. User actions arrive
 * through the listener callbacks and end in openTab, presenter.showAll, the gallery screen or
 * openLink. Bookmark and recommend taps update the view model and then redraw the bar.
 */
package com.application.zomato.newRestaurant.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.application.zomato.binding.FragmentRestaurantBinding;
import com.application.zomato.newRestaurant.view.MenuGallery;
import com.application.zomato.newRestaurant.viewmodel.RestaurantViewModel;
import com.application.zomato.newRestaurant.widgets.floating.FloatingUiListener;
import com.application.zomato.newRestaurant.widgets.floating.ZFloatingBarContentLayout;
import com.application.zomato.ordering.R;
import com.application.zomato.restaurant.RestaurantDetailLauncher;
import com.library.zomato.ordering.data.Restaurant;
import com.zomato.library.mediakit.reviews.display.view.ReviewsActivity;
import com.zomato.restaurantkit.newRestaurant.RestaurantTab;
import com.zomato.restaurantkit.newRestaurant.data.ButtonType;
import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener;
import com.zomato.restaurantkit.newRestaurant.items.ItemGroup;
import com.zomato.restaurantkit.newRestaurant.models.Restaurant2;
import com.zomato.restaurantkit.newRestaurant.view.RestaurantBaseFragment;
import com.zomato.zdatakit.deeplink.DeepLinkHandler;
import com.zomato.zdatakit.restaurantModals.MerchantPost;

/**
 * The restaurant page: header, rows and floating bar of the restaurant its arguments name. The
 * menu tab opens over it, reviews and the map open their screens, more info scrolls to the
 * restaurant's details; the other tabs, which this app has no screens for, show their title.
 * Links of posts and rows open through DeepLinkHandler.
 */
public class RestaurantFragment extends Fragment implements RestaurantActionListener, FloatingUiListener {
    /**
     * Replaced on every onCreateView. The page's adapter, presenter and loaded restaurant all live
     * in it.
     */
    private RestaurantViewModel viewModel;
    private ZFloatingBarContentLayout floatingBar;
    private FragmentRestaurantBinding binding;

    public static RestaurantFragment newInstance(Bundle arguments) {
        RestaurantFragment fragment = new RestaurantFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRestaurantBinding.inflate(inflater, container, false);
        // A view model from an earlier view is destroyed before the new one is built, so its
        // presenter is shut down and only one presenter fetches for this fragment.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        viewModel = new RestaurantViewModel(getArguments(), this);
        binding.setViewModel(viewModel);
        binding.videoContainer.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.videoContainer.setAdapter(viewModel.getAdapter());
        binding.backIcon.setOnClickListener(v -> getActivity().onBackPressed());
        binding.shareIcon.setOnClickListener(v -> share());
        // Hidden until a loaded restaurant has a URL. The property callback below shows it.
        binding.shareIcon.setVisibility(View.GONE);
        floatingBar = binding.getRoot().findViewById(R.id.floatingBar);
        floatingBar.setZFloatingUIListener(this);
        floatingBar.setZFloatingListener(viewModel);
        // The view model's notifyChange fires this on any change: fetch started, restaurant loaded
        // or fetch failed.
        viewModel.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                floatingBar.refresh();
                binding.shareIcon.setVisibility(viewModel.getShareUrl() == null ? View.GONE : View.VISIBLE);
            }
        });
        // Started only after the callback is registered, so changes caused by the fetch reach the
        // floating bar and the share icon.
        viewModel.start();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        viewModel.onDestroy();
        super.onDestroy();
    }

    public RestaurantViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void openTab(@NonNull String title, @NonNull RestaurantTab tab) {
        // Reviews and map need the loaded restaurant. Before it loads they fall through the checks
        // below and end in the toast of their title.
        Restaurant2 restaurant = viewModel.getRestaurant();
        if (restaurant != null && tab == RestaurantTab.REVIEWS) {
            // ReviewsActivity takes the ordering Restaurant type, so only the id and name are
            // copied into it.
            Restaurant reviewed = new Restaurant();
            reviewed.id = restaurant.getId();
            reviewed.name = restaurant.getName();
            startActivity(ReviewsActivity.Companion.newIntent(getContext(), reviewed));
            return;
        }
        if (restaurant != null && tab == RestaurantTab.MAP) {
            RestaurantDetailLauncher.openMap(getContext(), restaurant.getLatitude(), restaurant.getLongitude(), restaurant.getName());
            return;
        }
        if (tab == RestaurantTab.MORE_INFO) {
            // The details section is found by its header text. A negative index means the header
            // is not on the page, and MORE_INFO then falls through to the toast.
            int details = viewModel.getAdapter().indexOfHeader(getString(R.string.everything_about_this_place));
            if (details >= 0) {
                // The app bar is collapsed so the details header, scrolled with offset 0, sits at
                // the top of the visible list.
                binding.appBarLayout.setExpanded(false);
                ((LinearLayoutManager) binding.videoContainer.getLayoutManager()).scrollToPositionWithOffset(details, 0);
                return;
            }
        }
        if (tab != RestaurantTab.MENU) {
            Toast.makeText(getContext(), title, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only MENU reaches this point. The menu fragment replaces this one in the same container,
        // and the back stack entry returns to the page.
        Bundle arguments = new Bundle();
        arguments.putSerializable(RestaurantBaseFragment.KEY_RESTAURANT, viewModel.getRestaurant());
        arguments.putSerializable(RestaurantBaseFragment.KEY_FILTERS, viewModel.getPresenter().buildFilters());
        getFragmentManager().beginTransaction()
                .replace(getId(), MenuFragment.Companion.createInstance(arguments))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void openMoreInfo() {
        openTab(getString(R.string.more_info), RestaurantTab.MORE_INFO);
    }

    @Override
    public void onButtonClicked(@NonNull ButtonType type) {
        switch (type) {
            case MENU_SEE_MORE:
            case TYPE_RESTAURANT_TEXT_MENU:
            case TYPE_RESTAURANT_DAILY_MENU:
                openTab(getString(R.string.order_menu), RestaurantTab.MENU);
                break;
            case TYPE_RESTAURANT_REVIEWS:
            case TYPE_ADD_REVIEW:
                onReviewClick();
                break;
            default:
                // Any other button expands its section in place when forButton maps it to a group.
                // Button types without a group do nothing.
                ItemGroup group = ItemGroup.forButton(type);
                if (group != null) {
                    viewModel.getPresenter().showAll(group);
                }
                break;
        }
    }

    @Override
    public void onSelectionChanged(String[] typeNames, int pos, String[] typeNamesV2) {
        Intent intent = new Intent(getContext(), MenuGallery.class);
        intent.putExtras(RestaurantBaseFragment.galleryBundle(typeNames, pos, typeNamesV2));
        startActivity(intent);
    }

    @Override
    public void onMerchantPostClicked(@NonNull MerchantPost post) {
        openLink(post.getDeeplink());
    }

    /** The primary action's data is its link. */
    @Override
    public void onPostPrimaryAction(String action, String data) {
        openLink(data);
    }

    /** The secondary action comes without data: it opens only when it is a link itself. */
    @Override
    public void onPostSecondaryAction(String action) {
        openLink(action);
    }

    @Override
    public void openDeeplink(@NonNull String deeplink) {
        openLink(deeplink);
    }

    /** Opens a link (one with a scheme) through DeepLinkHandler; anything else opens nothing. */
    private void openLink(String link) {
        // A value with no scheme, such as "abc", is ignored. A value of the form scheme:rest is
        // passed on.
        if (!TextUtils.isEmpty(link) && Uri.parse(link).getScheme() != null) {
            DeepLinkHandler.handle(getContext(), link);
        }
    }

    /** Shares the restaurant's link. */
    private void share() {
        // Reachable only through the share icon, which is shown only when getShareUrl is non-null,
        // so a restaurant is loaded here.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, viewModel.getRestaurant().getName())
                .putExtra(Intent.EXTRA_TEXT, viewModel.getShareUrl());
        startActivity(Intent.createChooser(share, getString(R.string.share)));
    }

    @Override
    public void onBookmarkClick(boolean bookmark) {
        // setBookmarked does not notify observers. The bar reads its counts back from the view
        // model, so it is redrawn by hand after the flag changes.
        viewModel.setBookmarked(bookmark);
        floatingBar.refresh();
    }

    @Override
    public void onRecommendClick(boolean recommend) {
        viewModel.setRecommended(recommend);
        floatingBar.refresh();
    }

    @Override
    public void onReviewClick() {
        openTab(getString(R.string.Reviews), RestaurantTab.REVIEWS);
    }

    @Override
    public void onPhotoClick() {
        Toast.makeText(getContext(), R.string.action_add_photo, Toast.LENGTH_SHORT).show();
    }
}
