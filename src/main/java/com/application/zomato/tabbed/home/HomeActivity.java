package com.application.zomato.tabbed.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.application.zomato.ordering.R;

/** Home, in its plainest form: the location header (HomeFragment), which shows the current location. */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.home_header, new HomeFragment()).commit();
        }
    }
}
