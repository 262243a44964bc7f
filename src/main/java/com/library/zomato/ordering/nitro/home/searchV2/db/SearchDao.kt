/*
 * Declares the storage operations behind search suggestions and default searches; most of them
 * take a type string to pick a group of rows. getAllResults and getDefault return paging
 * DataSource factories, so rows load page by page instead of as one list. The max order, max rank
 * and header count queries give callers the values they need before they build and insert new
 * Suggestions rows.
 */
package com.library.zomato.ordering.nitro.home.searchV2.db

import android.arch.paging.DataSource
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch

interface SearchDao {

    /**
     * The factory keys pages by Int positions and yields Suggestions rows for the given type.
     */
    fun getAllResults(type: String): DataSource.Factory<Int, Suggestions>

    fun insert(newSuggestion: List<Suggestions>)

    fun getMaxOrder(type: String): Int

    fun getMaxRank(type: String): Int

    fun getHeaderCount(type: String): Int

    fun clearTables(type: String)

    fun clearTables()

    fun clearDefaultTable()

    fun changeOrder(fromPosition: Int, toPosition: Int)

    fun deleteRowByType(type: String)

    fun getRestaurant(type: String): Array<Int>

    fun insertDefault(newSuggestion: DefaultSearch)

    fun insertDefaults(newSuggestion: List<DefaultSearch>)

    fun getDefault(): DataSource.Factory<Int, DefaultSearch>

    fun getMaxDefaultRank(type: String): Int

    fun deleteOldDefault()

    fun getDefault(type: String): Int

    fun showDefaultData()

    fun hideDefaultData()

    fun clearEverythingButDefault()
}
