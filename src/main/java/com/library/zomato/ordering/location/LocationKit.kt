package com.library.zomato.ordering.location

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.zomato.zdatakit.location.Place
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.City
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivity
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.utils.CommonPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the user's current location (kept in the app's preferences, so it outlives the process),
 * resolves device coordinates into a location through the server, and opens the location search.
 */
class LocationKit private constructor() {

    companion object {
        private const val KEY_LOCATION = "current_location"
        private var instance: LocationKit? = null

        @JvmStatic
        fun getInstance(): LocationKit {
            return instance ?: LocationKit().also { instance = it }
        }

        @JvmStatic
        fun getCity(): City? = getInstance().getCurrentZomatoLocation()?.city

        /** The place that ordering searches and lists are for. */
        @get:JvmName("currentPlace")
        var place: Place? = null

        fun getPlace(): Place? = place

        /** The saved address that ordering delivers to, null when none is chosen. */
        @JvmStatic
        var address: UserAddress? = null

        /** Its id, 0 when none is chosen. */
        @JvmStatic
        val addressId: Int
            get() = address?.id ?: 0

        @JvmStatic
        val cityId: Int
            get() = getCity()?.id ?: 0

        @JvmStatic
        val entityId: Int
            get() = getInstance().getCurrentZomatoLocation()?.entityId ?: 0

        @JvmStatic
        val entityType: String?
            get() = getInstance().getCurrentZomatoLocation()?.entityType

        /** The device's coordinates that the current location was last resolved from. */
        @JvmStatic
        var lat: Double = 0.0

        @JvmStatic
        var lon: Double = 0.0
    }

    fun getCurrentZomatoLocation(): ZomatoLocation? {
        val json = CommonPreferences.getString(KEY_LOCATION, null) ?: return null
        return Gson().fromJson(json, ZomatoLocation::class.java)
    }

    /** Keeps the location; the callback hears of it afterwards, on the main thread. */
    fun updateZomatoLocation(location: ZomatoLocation, callback: ZomatoLocationCallback?) {
        CommonPreferences.putString(KEY_LOCATION, Gson().toJson(location))
        callback?.let { Handler(Looper.getMainLooper()).post { it.onZomatoLocationSuccess(location) } }
    }

    /** Asks the server which served location holds these coordinates, and keeps it. */
    fun fetchZomatoLocation(lat: Double, lon: Double, callback: ZomatoLocationCallback) {
        Companion.lat = lat
        Companion.lon = lon
        RetrofitHelper.createService(LocationApi::class.java).getLocation(lat, lon)
            .enqueue(object : Callback<ZomatoLocation> {
                override fun onResponse(call: Call<ZomatoLocation>, response: Response<ZomatoLocation>) {
                    val location = response.body()
                    if (response.isSuccessful && location?.city != null) {
                        updateZomatoLocation(location, callback)
                    } else {
                        callback.onZomatoLocationError()
                    }
                }

                override fun onFailure(call: Call<ZomatoLocation>, t: Throwable) {
                    callback.onZomatoLocationError()
                }
            })
    }

    @JvmOverloads
    fun startLocationSearchActivity(activity: Activity, config: LocationSearchActivityStarterConfig, requestCode: Int = 0) {
        activity.startActivityForResult(LocationSearchActivity.newIntent(activity, config), requestCode)
    }
}
