package com.application.zomato.tabbed.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.application.zomato.main.DeferredDeeplinkBroadcastReceiver;
import com.application.zomato.ordering.R;
import com.application.zomato.prefs.AppPreferences;
import com.zomato.zdatakit.deeplink.DeepLinkHandler;

/** Home, in its plainest form: the location header (HomeFragment), which shows the current location. */
public class HomeActivity extends AppCompatActivity {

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
    }
}
