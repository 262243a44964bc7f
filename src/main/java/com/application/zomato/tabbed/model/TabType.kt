package com.application.zomato.tabbed.model

/**
 * The kind of a home tab, named by the tab's id. Ids that name no kind read as TAB_TYPE_INVALID.
 */
enum class TabType {
    TAB_TYPE_INVALID
}
