package com.application.zomato.tabbed.home

import com.application.zomato.ordering.R
import com.application.zomato.tabbed.ui.BaseChatLocationFragment
import com.zomato.commons.helpers.ResourceUtils

/** Home's location header: its first action is the bookmarks icon, and its page is home. */
class HomeFragment : BaseChatLocationFragment() {

    override fun firstActionIconFont(): String? {
        return ResourceUtils.getString(R.string.iconfont_navbar_bookmark_thick)
    }

    override val sourceForLocation: String?
        get() = "home"
}
