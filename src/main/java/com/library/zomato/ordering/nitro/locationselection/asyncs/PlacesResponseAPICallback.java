/*
 * Sorts a Retrofit answer to a location search into one of four subclass callbacks: stale,
 * locations found, no results, or failure. The subclass supplies the text being searched now
 * through getStringForMatching, which is checked as each answer arrives. So once the user types
 * further, answers for older texts go to onStaleResponse.
 */
package com.library.zomato.ordering.nitro.locationselection.asyncs;

import com.zomato.zdatakit.c.LocationSuggestionsResponse;
import com.zomato.zdatakit.restaurantModals.ZLocation;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a location search for one text. An answer for a text other than the one searched
 * now (getStringForMatching) is stale; otherwise it has locations, or it says why there are none.
 */
public abstract class PlacesResponseAPICallback implements Callback<LocationSuggestionsResponse> {
    private final String searchText;

    protected PlacesResponseAPICallback(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public void onResponse(Call<LocationSuggestionsResponse> call, Response<LocationSuggestionsResponse> response) {
        // Checked before the body, so a stale answer goes to onStaleResponse even when the HTTP
        // call failed. searchText must be non-null or this throws.
        if (!searchText.equals(getStringForMatching())) {
            onStaleResponse(call, response);
            return;
        }
        LocationSuggestionsResponse body = response.body();
        if (response.isSuccessful() && body != null && body.getLocations() != null && !body.getLocations().isEmpty()) {
            onSuccessfulResponse(body.getLocations());
        } else {
            // An HTTP error, a missing body, or null or empty locations all land here; the message
            // is null when there is no body.
            onNoSearchResultsFound(body != null ? body.getMessage() : null);
        }
    }

    @Override
    public void onFailure(Call<LocationSuggestionsResponse> call, Throwable t) {
        onFailureImpl(call, t);
    }

    public abstract void onSuccessfulResponse(List<ZLocation> zLocations);

    public abstract void onNoSearchResultsFound(String errorMessage);

    public abstract String getStringForMatching();

    public abstract void onFailureImpl(Call<LocationSuggestionsResponse> call, Throwable t);

    public abstract void onStaleResponse(Call<LocationSuggestionsResponse> call, Response<LocationSuggestionsResponse> response);
}
