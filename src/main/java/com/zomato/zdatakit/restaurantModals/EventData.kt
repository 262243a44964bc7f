package com.zomato.zdatakit.restaurantModals

/** An event the home response announces. */
class EventData
