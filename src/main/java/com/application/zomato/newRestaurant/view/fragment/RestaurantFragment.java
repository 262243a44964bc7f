package com.application.zomato.newRestaurant.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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
import com.zomato.restaurantkit.newRestaurant.RestaurantTab;
import com.zomato.restaurantkit.newRestaurant.data.ButtonType;
import com.zomato.restaurantkit.newRestaurant.interfaces.RestaurantActionListener;
import com.zomato.restaurantkit.newRestaurant.view.RestaurantBaseFragment;
import com.zomato.zdatakit.restaurantModals.MerchantPost;

/**
 * The restaurant page: header, rows and floating bar of the restaurant its arguments name. The
 * menu tab opens over it; the other tabs, which this app has no screens for, show their title.
 */
public class RestaurantFragment extends Fragment implements RestaurantActionListener, FloatingUiListener {
    private RestaurantViewModel viewModel;
    private ZFloatingBarContentLayout floatingBar;

    public static RestaurantFragment newInstance(Bundle arguments) {
        RestaurantFragment fragment = new RestaurantFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentRestaurantBinding binding = FragmentRestaurantBinding.inflate(inflater, container, false);
        viewModel = new RestaurantViewModel(getArguments(), this);
        binding.setViewModel(viewModel);
        binding.videoContainer.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.videoContainer.setAdapter(viewModel.getAdapter());
        binding.backIcon.setOnClickListener(v -> getActivity().onBackPressed());
        floatingBar = binding.getRoot().findViewById(R.id.floatingBar);
        floatingBar.setZFloatingUIListener(this);
        floatingBar.setZFloatingListener(viewModel);
        viewModel.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                floatingBar.refresh();
            }
        });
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
        if (tab != RestaurantTab.MENU) {
            Toast.makeText(getContext(), title, Toast.LENGTH_SHORT).show();
            return;
        }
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
                break;
        }
    }

    @Override
    public void onSelectionChanged(String[] typeNames, int pos, String[] typeNamesV2) {
        Intent intent = new Intent(getContext(), MenuGallery.class);
        intent.putExtras(RestaurantBaseFragment.galleryBundle(typeNames, pos, typeNamesV2));
        startActivity(intent);
    }

    /** Posts have no screens in this app. */
    @Override
    public void onMerchantPostClicked(@NonNull MerchantPost post) {
    }

    @Override
    public void onPostPrimaryAction(String action, String data) {
    }

    @Override
    public void onPostSecondaryAction(String action) {
    }

    @Override
    public void onBookmarkClick(boolean bookmark) {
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
