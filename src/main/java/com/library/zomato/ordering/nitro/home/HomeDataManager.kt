package com.library.zomato.ordering.nitro.home

/** The ordering home's data; OrderType names the kind of order, its value the API path segment. */
class HomeDataManager {
    enum class OrderType(val value: String) {
        DELIVERY("order"),
        PICKUP("takeaway")
    }
}
