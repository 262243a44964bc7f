package com.application.zomato.newRestaurant.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.application.zomato.newRestaurant.view.fragment.RestaurantFragment;

/**
 * The restaurant screen. It takes its extras in one Bundle under "Init" ("res_id" names the
 * restaurant) and shows the restaurant page, whose tabs open over it.
 */
public class TabbedRestaurantActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, RestaurantFragment.newInstance(getIntent().getBundleExtra("Init")))
                    .commit();
        }
    }
}
