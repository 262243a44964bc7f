/*
 * Retrofit declarations whose paths are relative, so each resolves against the base url of the
 * Retrofit instance that creates the service. UploadManager.saveAddress uses addAddress with form
 * fields taken from a Bundle. The other calls are reads.
 */
package com.library.zomato.ordering.api;

import com.library.zomato.ordering.data.OrderPrerequisites;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.data.ZGeo;
import com.zomato.zdatakit.c.LocationSuggestionsResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/** The ordering server's calls for locations and the user's addresses. */
public interface APIService {
    /**
     * A null resId leaves res_id out of the query, because Retrofit skips null query values. Each
     * entry of versions becomes one more query parameter.
     */
    @GET("order/location/suggestions")
    Call<LocationSuggestionsResponse> getLocationSuggestions(@Query("q") String query, @Query("lat") double lat, @Query("lon") double lon,
                                     @Query("res_id") Integer resId, @Query("city_id") int cityId,
                                     @QueryMap Map<String, String> versions);

    /**
     * Looks up the geo data for a coordinate pair.
     */
    @GET("order/location/geo")
    Call<ZGeo> getGeo(@Query("lat") double lat, @Query("lon") double lon);

    /**
     * Both ids are sent as plain numbers, so an absent event has to be passed as some int value.
     */
    @GET("order/user/prerequisites")
    Call<OrderPrerequisites> getOrderPrerequisites(@Query("event_id") int eventId, @Query("res_id") int resId);

    @GET("order/user/addresses")
    Call<User> getUserAddresses();

    /**
     * The fields are sent form-encoded, as given, in the POST body.
     */
    @FormUrlEncoded
    @POST("order/address/add")
    Call<AddressResponse> addAddress(@FieldMap Map<String, String> fields);
}
