package com.application.zomato.tabbed.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.application.zomato.ordering.R;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.ZomatoLocation;

/** Home, in its plainest form: the location header (HomeFragment) and the current location. */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.home_header, new HomeFragment()).commit();
        }
        ZomatoLocation location = LocationKit.Companion.getInstance().getCurrentZomatoLocation();
        if (location != null) {
            String city = location.getCity() != null ? location.getCity().getName() : null;
            ((TextView) findViewById(R.id.home_location)).setText(
                    city == null ? location.getTitle() : location.getTitle() + ", " + city);
        }
    }
}
