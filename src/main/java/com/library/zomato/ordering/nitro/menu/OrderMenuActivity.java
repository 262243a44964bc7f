package com.library.zomato.ordering.nitro.menu;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.library.zomato.ordering.R;

/**
 * The ordering menu of one restaurant, in its plainest form: it names the restaurant it is for.
 */
public class OrderMenuActivity extends AppCompatActivity {
    public static final String KEY_RES_ID = "res_id";
    public static final String KEY_IS_PRE_ADDRESS = "is_pre_address";
    public static final String KEY_SOURCE = "source";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getString(R.string.order_menu_title, getIntent().getIntExtra(KEY_RES_ID, 0)));
        setContentView(title);
    }
}
