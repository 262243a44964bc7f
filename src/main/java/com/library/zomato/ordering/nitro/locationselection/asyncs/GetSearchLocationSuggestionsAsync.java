package com.library.zomato.ordering.nitro.locationselection.asyncs;

/**
 * A location search under way. The presenter keeps a field of this type but searches through
 * APIService and PlacesResponseAPICallback, so nothing makes one.
 */
public abstract class GetSearchLocationSuggestionsAsync {
}
