/*
 * Answers profile requests from a JSON copy in the app's preferences when there is one, and from
 * the server otherwise. What the server sends is saved, so later calls skip the network. Callers
 * receive a UserProfile or null through the block they pass.
 */
package com.application.zomato.user.repository

import android.os.Handler
import android.os.Looper
import com.application.zomato.data.UserProfile
import com.application.zomato.prefs.AppPreferences
import com.application.zomato.user.network.ProfileApi
import com.google.gson.Gson
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The signed-in user's profile: kept in the app's preferences once known, and fetched from the
 * server until then. Profiles are handed back on the main thread, after the caller's turn.
 */
object ProfileRepository {
    private const val KEY_PROFILE = "user_profile"

    fun fetchUserProfile(block: (UserProfile?) -> Unit) {
        // Once a profile is stored, the server is not asked again until saveUserProfile writes a
        // new one.
        val stored = AppPreferences.getString(KEY_PROFILE, null)
        if (stored != null) {
            val profile = Gson().fromJson(stored, UserProfile::class.java)
            Handler(Looper.getMainLooper()).post { block(profile) }
            return
        }
        RetrofitHelper.createService(ProfileApi::class.java).getProfile().enqueue(object : Callback<UserProfile> {
            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                // A non-2xx answer and an empty body both give null, and nothing is stored, so the
                // next call tries the server again.
                val profile = if (response.isSuccessful) response.body() else null
                if (profile != null) {
                    saveUserProfile(profile)
                }
                block(profile)
            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                block(null)
            }
        })
    }

    fun saveUserProfile(profile: UserProfile) {
        AppPreferences.putString(KEY_PROFILE, Gson().toJson(profile))
    }
}
