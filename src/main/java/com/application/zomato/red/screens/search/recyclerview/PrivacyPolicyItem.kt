package com.application.zomato.red.screens.search.recyclerview

/**
 * The policy link row: its text, and the page it opens.
 */
class PrivacyPolicyItem(
        val text: String?,
        val url: String?
) : SearchItem {
    override fun getType() = 101
}
