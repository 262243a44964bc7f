package com.application.zomato.app;

import android.app.Activity;
import android.app.Application;

import com.application.zomato.location.LocationHelper;
import com.application.zomato.notifications.AppNotificationChannels;
import com.application.zomato.notifications.AppNotificationsConfig;
import com.application.zomato.ordering.R;
import com.application.zomato.prefs.AppPreferences;
import com.application.zomato.tabbed.home.HomeSessionManager;
import com.library.zomato.ordering.common.OrderSDK;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.network.TokenStore;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.notifications.NotificationsSdk;

/** The Application: sets up what the app's parts need before any screen starts. */
public class ZomatoApp extends Application {

    private static ZomatoApp instance;
    public LocationHelper locationHelper;

    public static ZomatoApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ResourceUtils.init(this);
        RetrofitHelper.setBaseUrl(getString(R.string.api_base_url));
        OrderSDK.init(this);
        locationHelper = new LocationHelper(this);
        NotificationsSdk.initialize(this, new AppNotificationsConfig(this), new AppNotificationChannels(this));
        NotificationsSdk.Companion.initTracking(this);
    }

    public void checkLocation(Activity activity) {
        locationHelper.checkLocation(activity);
    }

    /** Calls to the server are made for the signed-in user from now on. */
    public void initUserSession() {
        TokenStore.setAccessToken(AppPreferences.getString("access_token", ""));
    }

    /** After a sign-in (or a skip), the session is set up again for whoever is now using the app. */
    public void resetAppState() {
        initUserSession();
        HomeSessionManager.instance.prepare();
    }
}
