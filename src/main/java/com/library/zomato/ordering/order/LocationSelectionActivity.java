/*
 * newIntent packs the screen's arguments into the Intent, and onCreate puts the fragment into the
 * content view with commitNow, so the fragment exists by the time onCreate returns.
 */
package com.library.zomato.ordering.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/** Hosts the location selection screen; the Intent's extras are the screen's arguments. */
public class LocationSelectionActivity extends AppCompatActivity {

    public static Intent newIntent(Context context, Bundle extras) {
        return new Intent(context, LocationSelectionActivity.class).putExtras(extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and adding another would stack two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, LocationSelectionFragment.newInstance(getIntent().getExtras()))
                    .commitNow();
        }
    }
}
