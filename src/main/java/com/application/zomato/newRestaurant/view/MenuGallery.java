package com.application.zomato.newRestaurant.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.view.RestaurantBaseFragment;

/**
 * The gallery of a restaurant's menus (or a post's photos), opened at the one tapped: it shows that
 * one's name.
 */
public class MenuGallery extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] names = getIntent().getStringArrayExtra(RestaurantBaseFragment.KEY_NAMES);
        int position = getIntent().getIntExtra(RestaurantBaseFragment.KEY_POSITION, 0);
        TextView nameView = new TextView(this);
        if (names != null && position >= 0 && position < names.length) {
            nameView.setText(names[position]);
        }
        setContentView(nameView);
    }
}
