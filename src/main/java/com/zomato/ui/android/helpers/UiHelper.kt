package com.zomato.ui.android.helpers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.library.zomato.chat.ChatActivity
import com.library.zomato.chat.ChatHelper

/**
 * Screen-wide helpers: the look of a screen, and the chat entry point.
 */
object UiHelper {

    /**
     * Gives the context's screen the theme's style; with no context nothing happens.
     */
    @JvmStatic
    fun applyTheme(context: Context?, themeType: ThemeType) {
        context?.setTheme(themeType.styleRes)
    }

    /** Chat is on once the login handed over the user's chat info. */
    @JvmStatic
    fun isChatEnabled(): Boolean = !TextUtils.isEmpty(ChatHelper.getChatInfo())

    /** What the chat screen opens with: the user's chat info. */
    @JvmStatic
    fun getChatParams(): Bundle {
        val params = Bundle()
        params.putString(ChatActivity.EXTRA_CHAT_INFO, ChatHelper.getChatInfo())
        return params
    }

    /** Opens the chat screen with the given params; with no context nothing happens. */
    @JvmStatic
    fun openChat(context: Context?, params: Bundle) {
        context?.startActivity(Intent(context, ChatActivity::class.java).putExtras(params))
    }
}
