package com.library.zomato.chat;

import com.zomato.commons.utils.CommonPreferences;

/** Keeps what the chat needs to know about the signed-in user. */
public final class ChatHelper {

    private ChatHelper() {
    }

    public static void updateChatInfo(String chatInfo) {
        CommonPreferences.putString("chat_info", chatInfo);
    }

    /** The chat info the last login gave; empty when there is none. */
    public static String getChatInfo() {
        return CommonPreferences.getString("chat_info", "");
    }
}
