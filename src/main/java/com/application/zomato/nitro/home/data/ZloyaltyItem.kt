package com.application.zomato.nitro.home.data

/** A loyalty programme entry of the home response. */
class ZloyaltyItem
