package com.library.zomato.chat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.library.zomato.ordering.R;

/**
 * Stand-in for the chat service's screen (its SDK and server can't be had here): a plain screen with
 * its title, opened with the signed-in user's chat info (EXTRA_CHAT_INFO); no messages come or go.
 */
public class ChatActivity extends AppCompatActivity {

    public static final String EXTRA_CHAT_INFO = "chat_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat);
    }
}
