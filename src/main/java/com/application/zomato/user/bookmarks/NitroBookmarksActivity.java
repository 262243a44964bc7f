package com.application.zomato.user.bookmarks;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.application.zomato.ordering.R;

/** The signed-in user's bookmarks screen, in its plainest form: its title. */
public class NitroBookmarksActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nitro_bookmarks);
    }
}
