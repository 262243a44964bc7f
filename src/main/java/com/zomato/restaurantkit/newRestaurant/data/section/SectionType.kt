package com.zomato.restaurantkit.newRestaurant.data.section

/**
 * The kind of section a gallery item belongs to.
 */
enum class SectionType
