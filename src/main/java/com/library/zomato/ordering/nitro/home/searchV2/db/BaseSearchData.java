/*
 * Declares an empty base type with no fields or methods of its own.
 */
package com.library.zomato.ordering.nitro.home.searchV2.db;

public class BaseSearchData {
}
