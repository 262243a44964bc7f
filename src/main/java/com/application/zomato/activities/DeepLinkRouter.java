package com.application.zomato.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.application.zomato.tabbed.home.HomeActivity;

/**
 * Opens the screen a deep link names. Home is the only destination in this build, so every link
 * opens it, with the link as its data.
 */
public class DeepLinkRouter extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String uri = getIntent().getStringExtra("uri");
        Intent intent = new Intent(this, HomeActivity.class);
        if (uri != null) {
            intent.setData(Uri.parse(uri));
        }
        startActivity(intent);
        finish();
    }
}
