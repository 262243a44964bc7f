/*
 * Declares the three Retrofit profile calls: fetching the profile, saving its editable fields as a
 * form post, and sending a photo as one multipart part. The last two both answer with an
 * UploadResponse.
 */
package com.application.zomato.user.network;

import com.application.zomato.data.UserProfile;
import com.application.zomato.upload.UploadResponse;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/** The server's calls for the user's profile. */
public interface ProfileApi {
    @GET("user/profile")
    Call<UserProfile> getProfile();

    /**
     * The field order matches UploadManager2.updateProfile's values array, index 0 to 5.
     */
    @FormUrlEncoded
    @POST("user/profile/update")
    Call<UploadResponse> updateProfile(@Field("name") String name, @Field("phone") String phone,
                                       @Field("username") String username, @Field("city") String city,
                                       @Field("city_id") String cityId, @Field("vanity_url") String vanityUrl);

    @Multipart
    @POST("user/profile/photo")
    Call<UploadResponse> uploadPhoto(@Part MultipartBody.Part image);
}
