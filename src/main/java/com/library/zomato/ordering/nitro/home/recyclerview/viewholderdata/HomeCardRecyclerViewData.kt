package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata

/** A card shown in the ordering home's lists. */
interface HomeCardRecyclerViewData
