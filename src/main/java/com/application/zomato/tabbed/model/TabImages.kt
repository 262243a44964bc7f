package com.application.zomato.tabbed.model

/** The images of a home tab's button. */
class TabImages
