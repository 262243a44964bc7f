package com.library.zomato.ordering.order.accounts.network

/** A treats membership entry of the user's account. */
class Treats
