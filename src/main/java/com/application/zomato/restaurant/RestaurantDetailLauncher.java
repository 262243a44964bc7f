package com.application.zomato.restaurant;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.application.zomato.data.Restaurant2;

/**
 * Opens a restaurant's place on the map, with its name as the label. With no map app, nothing opens.
 */
public class RestaurantDetailLauncher {
    private final Context context;
    private final Restaurant2 restaurant;

    public RestaurantDetailLauncher(Context context, Restaurant2 restaurant) {
        this.context = context;
        this.restaurant = restaurant;
    }

    public void launch() {
        Restaurant2.Location location = restaurant.getLocation();
        openMap(context, location.getLatitude(), location.getLongitude(), restaurant.getName());
    }

    /** Opens the point on the map, with the name as the label. */
    public static void openMap(Context context, double latitude, double longitude, String name) {
        String point = latitude + "," + longitude;
        Uri uri = Uri.parse("geo:" + point + "?q=" + Uri.encode(point + "(" + name + ")"));
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
        }
    }
}
