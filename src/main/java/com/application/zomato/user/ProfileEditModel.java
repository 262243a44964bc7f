/*
 * Holds the profile being edited and connects it to UploadManager2. The constructor registers the
 * model as an upload listener, submitProfileUpdate starts the details upload, and onUploadFinished
 * turns each result into calls on a ProfileEditListener. A successful photo upload records the
 * large image URL, and a successful details upload copies the edited fields into the stored
 * UserProfile through ProfileRepository, adding that URL when one was recorded. release must be
 * called when the screen goes away, since it clears the listener and unregisters from
 * UploadManager2.
 */
package com.application.zomato.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.application.zomato.data.UserProfile;
import com.application.zomato.prefs.AppPreferences;
import com.application.zomato.upload.UploadManager2;
import com.application.zomato.user.network.ProfileData;
import com.application.zomato.user.repository.ProfileRepository;
import com.library.zomato.ordering.R;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.zdatakit.interfaces.UploadListener;

public class ProfileEditModel implements UploadListener {
    private ProfileData profileData;
    /**
     * Empty until a successful profile photo upload supplies a "largeUrl" extra;
     * updateProfileDetails writes it to the stored profile only when it is non-empty.
     */
    private String largeImageUrl = "";
    private ProfileEditListener listener;

    public ProfileEditModel(ProfileData profileData, ProfileEditListener listener) {
        this.profileData = profileData;
        this.listener = listener;
        // Registering here means the model receives upload callbacks until release removes it.
        UploadManager2.addListener(this);
    }

    public String getTitle() {
        return ResourceUtils.getString(R.string.edit_profile);
    }

    public void setThumbExists(boolean thumbExists) {
        profileData.setThumbExists(thumbExists);
    }

    public void setThumbImage(String thumbImage) {
        profileData.setThumbImage(thumbImage);
    }

    public String getName() {
        return profileData.getName();
    }

    public void setName(String name) {
        profileData.setName(name);
    }

    public String getPhone() {
        return profileData.getPhone();
    }

    public void setPhone(String phone) {
        profileData.setPhone(phone);
    }

    public String getUsername() {
        return profileData.getUsername();
    }

    public void setUsername(String username) {
        profileData.setUsername(username);
    }

    public String getCity() {
        return profileData.getCity();
    }

    public void setCity(String city) {
        profileData.setCity(city);
    }

    public String getVanityUrl() {
        return profileData.getVanityUrl();
    }

    public void setVanityUrl(String vanityUrl) {
        profileData.setVanityUrl(vanityUrl);
    }

    public int getCityId() {
        return profileData.getCityId();
    }

    public void setCityId(int cityId) {
        profileData.setCityId(cityId);
    }

    public void saveUsername(String username) {
        AppPreferences.putString("username", username);
    }

    public String getNameBlankError() {
        return ResourceUtils.getString(R.string.name_cant_blank);
    }

    public String getInvalidNumberError() {
        return ResourceUtils.getString(R.string.invalid_number);
    }

    public void submitProfileUpdate() {
        // The values go as one positional array, with the city id turned into its decimal string,
        // so 5 becomes "5".
        UploadManager2.updateProfile(new String[]{
                getName(),
                getPhone(),
                getUsername(),
                getCity(),
                Integer.toString(getCityId()),
                getVanityUrl()
        });
    }

    public String getPhotoButtonText() {
        // Gives the edit text when a thumbnail exists and the add text otherwise;
        // ProfileEditViewModel compares this text to decide whether to open the picker directly.
        if (profileData.isThumbExists()) {
            return ResourceUtils.getString(R.string.edit_photo);
        } else {
            return ResourceUtils.getString(R.string.add_photo);
        }
    }

    public void cancelUpload(String url) {
        UploadManager2.cancelUpload(url);
    }

    // Copies the edited profile fields into the stored user profile and saves it.
    public void updateProfileDetails() {

        // The work happens in a callback handed to fetchUserProfile, which receives the stored
        // profile; a null profile means nothing is saved.
        kotlin.jvm.functions.Function1 block = new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object o) {
                UserProfile userProfile = (UserProfile) o;
                if (userProfile != null) {
                    userProfile.setName(profileData.getName());
                    userProfile.setUsername(profileData.getUsername());
                    userProfile.setVanityUrl(profileData.getVanityUrl());
                    userProfile.setPhone(profileData.getPhone());
                    userProfile.setCity(profileData.getCity());
                    userProfile.setCityId(profileData.getCityId());
                    userProfile.setThumbExists(profileData.isThumbExists());
                    userProfile.setThumbImage(profileData.getThumbImage());
                    // An empty or null largeImageUrl keeps the stored large image unchanged.
                    if (!TextUtils.isEmpty(largeImageUrl)) {
                        userProfile.setLargeImage(largeImageUrl);
                    }
                    ProfileRepository.INSTANCE.saveUserProfile(userProfile);
                }
                return null;
            }
        };

        ProfileRepository.INSTANCE.fetchUserProfile(block);
    }

    public void release() {
        // With the listener cleared, any late callback that reaches onUploadFinished or
        // onUploadStarted finds no listener to call.
        listener = null;
        UploadManager2.removeListener(this);
    }

    @Override
    public void onUploadFinished(int requestType, int status, int id, Object data, int uploadId, boolean success, String message) {
        try {
            switch (requestType) {
                // profile photo upload
                case UploadManager2.PROFILE_PHOTO:
                    // Without a listener the photo result is dropped entirely, including the large
                    // image URL.
                    if (listener == null)
                        return;
                    if (success) {
                        // data is cast to Intent before it is checked, so a non-Intent value
                        // throws and the catch below discards the whole result.
                        listener.onThumbUpdated((Intent) data);
                        if (data instanceof Intent) {
                            Bundle bundle = ((Intent) data).getExtras();
                            if (bundle != null) {
                                largeImageUrl = bundle.getString("largeUrl");
                            }
                        }
                    } else {
                        listener.onThumbUpdateFailed((Intent) data);
                    }
                    break;
                // profile details upload
                case UploadManager2.UPDATE_PROFILE:
                    // The stored profile is updated whether or not a listener is attached; only
                    // the notification depends on the listener.
                    if (success) {
                        updateProfileDetails();
                        if (listener != null)
                            listener.onProfileSaved((Intent) data);
                    } else {
                        // The error text comes from the "message" extra of the result intent.
                        if (listener != null)
                            listener.onError(((Intent) data).getStringExtra("message"));
                    }
                    break;
            }
        } catch (Exception e) {
            // a malformed upload result is ignored
        }
    }

    @Override
    public void onUploadStarted(int requestType, int status, String message, Object data) {
        if (listener != null)
            listener.onUploadStarted();
    }

    /**
     * Implemented by ProfileEditViewModel, which the model reports upload progress and results to.
     */
    public interface ProfileEditListener {
        void onUploadStarted();

        void onThumbUpdated(Intent intent);

        void onThumbUpdateFailed(Intent intent);

        void onProfileSaved(Intent intent);

        void onError(String errorMessage);
    }
}
