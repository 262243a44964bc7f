package com.zomato.ui.android.baseClasses;

import android.support.v7.app.AppCompatActivity;

/** The base of the app's screens. */
public class BaseAppCompactActivity extends AppCompatActivity {
}
