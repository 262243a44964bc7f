package com.library.zomato.chat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.library.zomato.ordering.R;

/** The chat screen, in its plainest form: its title, for the user whose chat info it was given. */
public class ChatActivity extends AppCompatActivity {

    public static final String EXTRA_CHAT_INFO = "chat_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat);
    }
}
