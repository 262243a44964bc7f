package com.application.zomato.newRestaurant.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zomato.commons.images.ImageLoader;
import com.zomato.restaurantkit.newRestaurant.view.RestaurantBaseFragment;

/**
 * The gallery of a restaurant's menus (or a post's photos), opened at the one tapped: it shows that
 * one's picture, where its caller gives the pictures, and its name.
 */
public class MenuGallery extends AppCompatActivity {
    /** The pictures' URLs, one for each name. */
    public static final String KEY_URLS = "urls";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] names = getIntent().getStringArrayExtra(RestaurantBaseFragment.KEY_NAMES);
        String[] urls = getIntent().getStringArrayExtra(KEY_URLS);
        int position = getIntent().getIntExtra(RestaurantBaseFragment.KEY_POSITION, 0);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        ImageView picture = new ImageView(this);
        picture.setAdjustViewBounds(true);
        page.addView(picture);
        TextView nameView = new TextView(this);
        page.addView(nameView);
        if (names != null && position >= 0 && position < names.length) {
            nameView.setText(names[position]);
        }
        if (urls != null && position >= 0 && position < urls.length) {
            ImageLoader.loadImage(picture, urls[position]);
        }
        setContentView(page);
    }
}
