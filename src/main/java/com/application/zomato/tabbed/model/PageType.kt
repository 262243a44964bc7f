/*
 * Lists the page kinds as enum constants, each carrying a private string that matches its own
 * constant name, and ends with PAGE_INVALID.
 */
package com.application.zomato.tabbed.model

/**
 * Each constant passes its own name as pageType, so the stored string equals name(); the field is
 * private and has no accessor in this enum.
 */
enum class PageType private constructor(private val pageType: String) {
    PAGE_ORDER("PAGE_ORDER"),
    PAGE_TAKEAWAY("PAGE_TAKEAWAY"),
    PAGE_FOR_YOU("PAGE_FOR_YOU"),
    PAGE_COLLECTIONS("PAGE_COLLECTIONS"),
    PAGE_SEARCH("PAGE_SEARCH"),
    PAGE_CUISINES("PAGE_CUISINES"),
    PAGE_EDITORIAL_VIDEOS("PAGE_EDITORIAL_VIDEOS"),
    PAGE_TABLE_FINDER("PAGE_TABLE_FINDER"),
    PAGE_GOLD("PAGE_GOLD"),
    PAGE_RED_WEBVIEW("PAGE_RED_WEBVIEW"),
    PAGE_WEBVIEW("PAGE_WEBVIEW"),
    PAGE_GOLD_PLAN("PAGE_GOLD_PLAN"),
    PAGE_SEARCH_BAR("PAGE_SEARCH_BAR"),
    PAGE_PROFILE("PAGE_PROFILE"),
    PAGE_EVENTS("PAGE_EVENTS"),
    PAGE_FAVOURITE_ORDERS("PAGE_FAVOURITE_ORDERS"),
    PAGE_ORDER_HISTORY("PAGE_ORDER_HISTORY"),
    PAGE_ORDER_PROFILE("PAGE_ORDER_PROFILE"),
    PAGE_ZOMALAND_PRE_REGISTER("PAGE_ZOMALAND_PRE_REGISTER"),
    PAGE_ZOMALAND("PAGE_ZOMALAND"),
    PAGE_INVALID("PAGE_INVALID");
}
