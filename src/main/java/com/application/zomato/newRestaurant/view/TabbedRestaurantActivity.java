package com.application.zomato.newRestaurant.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.application.zomato.data.Restaurant2;

/**
 * The restaurant screen, in its plainest form: it takes its extras in one Bundle under "Init" and
 * shows the restaurant's name.
 */
public class TabbedRestaurantActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle init = getIntent().getBundleExtra("Init");
        TextView title = new TextView(this);
        Object restaurant = init == null ? null : init.getSerializable("Restaurant");
        if (restaurant instanceof Restaurant2) {
            title.setText(((Restaurant2) restaurant).getName());
        }
        setContentView(title);
    }
}
