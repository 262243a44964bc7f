package com.library.zomato.ordering.nitro.home

import com.library.zomato.ordering.nitro.home.searchV2.db.PopularCuisineData

/** A row of popular cuisine tiles with its title and image. */
class HomePopularCuisinesData(
    val title: String = "",
    val imageUrl: String? = null,
    val listOfCusines: ArrayList<PopularCuisineData>? = null
)
