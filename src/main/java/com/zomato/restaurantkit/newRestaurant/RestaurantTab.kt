/*
 * Enumerates the tabs a restaurant screen can open, each constant returning its own name as
 * tabName.
 */
package com.zomato.restaurantkit.newRestaurant

enum class RestaurantTab {

    MENU {
        override val tabName: String
            get() = "MENU"
    },

    REVIEWS {
        override val tabName: String
            get() = "REVIEWS"
    },

    MORE_INFO {
        override val tabName: String
            get() = "MORE_INFO"
    },

    HYGIENE_RATING {
        override val tabName: String
            get() = "HYGIENE_RATING"
    },

    HYPERPURE {
        override val tabName: String
            get() = "HYPERPURE"
    },

    MAP {
        override val tabName: String
            get() = "MAP"
    },

    ERROR {
        override val tabName: String
            get() = "ERROR"
    };

    abstract val tabName: String

    /**
     * Because label lives on the single enum constant, a value set by one caller stays visible to
     * every later user of that constant.
     */
    var label: String? = null

    companion object
}
