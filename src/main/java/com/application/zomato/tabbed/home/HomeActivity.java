package com.application.zomato.tabbed.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.binding.DrawerBinding;
import com.application.zomato.main.DeferredDeeplinkBroadcastReceiver;
import com.application.zomato.ordering.R;
import com.application.zomato.prefs.AppPreferences;
import com.application.zomato.tabbed.model.TabsResponse;
import com.application.zomato.tabbed.model.ZomalandData;
import com.application.zomato.user.drawer.UserPresenter;
import com.application.zomato.user.drawer.UserViewModel;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.ui.android.helpers.UiHelper;
import com.zomato.zdatakit.deeplink.DeepLinkHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home: the location header (HomeFragment), which shows the current location, and the navigation
 * drawer at its start edge. The tabs response from the server tells the header its unread count and
 * location prompt, and the drawer whether the zomaland page is on.
 */
public class HomeActivity extends AppCompatActivity {

    private UserViewModel drawerViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        // A deferred deep link, saved before Home was up or broadcast while it is, opens once.
        new DeferredDeeplinkBroadcastReceiver(this, this, () -> {
            String deeplink = AppPreferences.getString("DEEPLINK_URL_KEY", "");
            if (!TextUtils.isEmpty(deeplink)) {
                AppPreferences.remove("DEEPLINK_URL_KEY");
                DeepLinkHandler.handle(this, deeplink);
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.home_header, new HomeFragment()).commit();
        }

        // Drawer: its rows follow sign-in; each tap opens its page.
        DrawerBinding drawer = DrawerBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(R.id.home_drawer), true);
        drawerViewModel = new UserViewModel();
        drawer.setViewModel(drawerViewModel);
        final UserPresenter presenter = new UserPresenter(this, drawerViewModel) {
            @Override
            public void onDrawerItem37Click(View view) {
                super.onDrawerItem37Click(view);
                // The header shows again for the guest, who has no chat.
                HomeFragment header = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.home_header);
                if (header != null) {
                    header.onFragmentShown();
                }
            }
        };
        drawer.setPresenter(presenter);
        // The rows that the layout gives only an id open their pages as the bound rows do.
        // Treats' row is the container's one child, which takes the touch.
        View[] rows = {drawer.zomaland, drawer.treats_container.getChildAt(0), drawer.zomato_experiences, drawer.online_orders,
                drawer.table_bookings, drawer.more_tab};
        final String[] pages = {"zomaland", "gold/treats", "events/experiences", "ordersearch", "table_bookings", "more"};
        for (int i = 0; i < rows.length; i++) {
            final String page = pages[i];
            rows[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.open(page);
                }
            });
        }
        // Tabs: a failed call leaves home as it is.
        RetrofitHelper.createService(TabsApi.class).getTabs(LocationKit.getEntityId(), LocationKit.getEntityType())
                .enqueue(new Callback<TabsResponse>() {
                    @Override
                    public void onResponse(Call<TabsResponse> call, Response<TabsResponse> response) {
                        if (response.isSuccessful() && response.body() != null && !isDestroyed()) {
                            onTabsLoaded(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<TabsResponse> call, Throwable t) {
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        drawerViewModel.refresh();
    }

    private void onTabsLoaded(TabsResponse tabs) {
        HomeFragment header = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.home_header);
        if (header != null) {
            // The unread count shows only where chat is on, as each display of the header decides.
            if (UiHelper.isChatEnabled()) {
                header.updateChatIcon(tabs.getUnreadNotifications());
            }
            ZomatoLocation location = tabs.getLocation();
            if (location != null && location.getLocationPrompt() != null) {
                header.showLocationPrompt(location.getLocationPrompt());
            }
        }
        ZomalandData zomaland = tabs.getZomalandData();
        HomeSessionManager.instance.setZomalandUrl(zomaland == null ? null : zomaland.getUrl());
        drawerViewModel.setZomalandVisible(zomaland != null && zomaland.getVisible() != 0);
    }
}
