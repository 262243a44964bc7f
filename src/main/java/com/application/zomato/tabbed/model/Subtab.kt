package com.application.zomato.tabbed.model

/** A subtab within a home tab. */
class Subtab
