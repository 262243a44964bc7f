package com.library.zomato.ordering.nitro.home.searchV2.db

import android.arch.persistence.room.RoomDatabase

/**
 * The search rows of the ordering home: the results of the current query (table "suggestions")
 * and the popular and recent searches shown before typing (table "default_search"). Built with
 * Room.databaseBuilder, which makes its SearchDb_Impl.
 */
abstract class SearchDb : RoomDatabase() {
    abstract fun searchItems(): SearchDao
}
