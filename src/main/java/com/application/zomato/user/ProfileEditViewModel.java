/*
 * Backs the profile edit screen with bindable properties and turns user actions into calls on
 * ProfileEditModel and the ProfileEditView interface. The constructor copies the starting fields
 * from ProfileData into its own fields and builds a model with itself as the listener. A save runs
 * proceed, then validateInput, a network check and saveProfile, which reads the current values
 * from the view and submits them through the model. The model's upload callbacks then update bound
 * properties and tell the view what to show. onDestroy clears the view and releases the model, so
 * later callbacks find a null view.
 */
package com.application.zomato.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.application.zomato.user.network.ProfileData;
import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;
import com.zomato.commons.logging.jumbo.JumboTracker;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.feedback.FeedbackViewModel;

public class ProfileEditViewModel extends BaseViewModel implements ProfileEditModel.ProfileEditListener {

    private ProfileEditModel profileModel;
    private ProfileEditView view;

    private String name;
    private String phone;
    private String username;
    private String city;
    private String vanityUrl;
    private String thumbImage;

    private int cityId;
    private int textLength;
    private boolean loading = false;
    private String title;
    /**
     * True while no handle has been set; once vanityUrl is non-empty the handle field is locked.
     */
    private boolean canChangeHandle = true;


    ProfileEditViewModel(ProfileData data, @NonNull ProfileEditView view) {
        profileModel = new ProfileEditModel(data, this);

        this.view = view;

        name = data.getName();
        vanityUrl = data.getVanityUrl();
        username = data.getUsername();
        phone = data.getPhone();
        city = data.getCity();
        thumbImage = data.getThumbImage();
        cityId = data.getCityId();
        title = profileModel.getTitle();
        // Goes through the setter so that the enableHandle and handleBottomText bindings get the
        // starting state.
        setCanChangeHandle(TextUtils.isEmpty(vanityUrl));
    }

    public String getHandleHelperText() {
        // While the handle can still be set, the helper text warns that it becomes fixed once set;
        // after that, it says the handle cannot be changed.
        if (canChangeHandle)
            return ResourceUtils.getString(R.string.handle_cannot_be_changed_once_set);
        else
            return ResourceUtils.getString(R.string.handle_cannot_be_changed);
    }

    public boolean canChangeHandle() {
        return canChangeHandle;
    }

    public void setCanChangeHandle(boolean canChangeHandle) {
        this.canChangeHandle = canChangeHandle;
        notifyPropertyChanged(BR.enableHandle);
        notifyPropertyChanged(BR.handleBottomText);
    }


    public FeedbackViewModel getTitleConfig() {
        return new FeedbackViewModel(title, "", "");
    }

    public String getName() {
        return name;
    }


    public String getPhone() {
        return phone;
    }

    public String getUsername() {
        return username;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        // Only the local value and its binding change here. The model's city, which getProfileCity
        // reads, changes only when saveProfile copies in the view's data.
        notifyPropertyChanged(BR.city);
    }

    public String getProfileCity() {
        return profileModel.getCity();
    }

    public void setCityId(int cityId) {
        // Stored locally with no binding. saveProfile passes this value to the model, while the
        // other fields come from the view's ProfileData.
        this.cityId = cityId;
    }

    public void setThumbExists(boolean thumbExists) {
        profileModel.setThumbExists(thumbExists);
        notifyPropertyChanged(BR.profileImageTVText);
    }

    public String getVanityUrl() {
        return vanityUrl;
    }

    public void setVanityUrl(String vanityUrl) {
        this.vanityUrl = vanityUrl;
        notifyPropertyChanged(BR.handle);
        // A non-empty handle returned by a save locks further edits to it.
        setCanChangeHandle(TextUtils.isEmpty(vanityUrl));

    }

    public String getPhotoButtonText() {
        return profileModel.getPhotoButtonText();
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
        // The new thumbnail is pushed to the model and saved to the stored profile at once through
        // updateProfileDetails, without waiting for the details form to be submitted.
        profileModel.setThumbImage(thumbImage);
        notifyPropertyChanged(BR.thumbUrl);
        profileModel.updateProfileDetails();
    }

    public int getTextLength() {
        return textLength;
    }

    public void setTextLength(int textLength) {
        this.textLength = textLength;
        notifyPropertyChanged(BR.descriptionCount);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.showDescriptionCount);
    }

    public TextWatcher createNameWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: "  " sets the showDescriptionCount flag to false and the length to 2,
                // because the flag uses the trimmed text and the count uses the raw length.
                setLoading(editable.toString().trim().length() > 0);
                setTextLength(editable.length());
            }
        };
    }

    public void onEditClick(View view) {
        JumboTracker.trackAction("tapped_edit_profile", "edit_profile_page", "", "", "button_tap");
        // The location page opens with the model's city id, which changes only on save, not with
        // the local cityId set after picking a city.
        this.view.openLocationPage(profileModel.getCityId());
    }

    public void onPhotoButtonClick(View view) {
        // The button text tells the two states apart: the add-photo text, shown when no thumbnail
        // exists, opens the picker directly, and the edit text opens the photo options instead.
        if (profileModel.getPhotoButtonText().equalsIgnoreCase(ResourceUtils.getString(R.string.add_photo))) {
            openPhotoPicker();
        } else {
            this.view.showPhotoOptions();
        }
    }

    public void openPhotoPicker() {
        this.view.openPhotoPicker();
    }

    public void proceed(View view) {
        this.view.hideKeyboard();

        if (validateInput()) {
            // Validation runs before the network check, so input errors are reported even when
            // offline.
            if (this.view.isNetworkAvailable()) {
                saveProfile();
            } else {
                this.view.showNoNetworkError();
            }
        }
    }

    public void saveProfile() {
        // The values come from the view's current ProfileData rather than from this class's
        // fields, except for the city id.
        ProfileData data = this.view.getProfileData();

        profileModel.setName(data.getName());
        profileModel.setVanityUrl(data.getVanityUrl());
        profileModel.setCity(data.getCity());
        profileModel.setUsername(data.getUsername());
        profileModel.setPhone(data.getPhone());
        profileModel.setCityId(cityId);
        profileModel.saveUsername(data.getName());
        profileModel.submitProfileUpdate();
    }

    public boolean validateInput() {
        String error = "";
        boolean valid = true;

        // matches("") holds only for an empty string, so a name made only of spaces passes this
        // check.
        if (view.getNameText().matches("")) {
            error = profileModel.getNameBlankError();
            valid = false;
        }

        // An empty phone is allowed; a phone of 1 to 4 characters after trimming is rejected.
        int phoneNum = view.getPhoneText().trim().length();
        if (phoneNum > 0 && phoneNum < 5){
            error = profileModel.getInvalidNumberError();
            valid = false;
        }

        // Only one message is shown, and the phone error overwrites the name error when both
        // checks fail. Example: an empty name with phone "123" shows only the invalid number
        // error, and the method returns false.
        if (!error.matches(""))
            this.view.showValidationError(error);

        return valid;
    }

    @Override
    public void onDestroy() {
        // The view is cleared before the model is released; the callbacks below check it for null.
        view = null;
        profileModel.release();
        profileModel = null;
        super.onDestroy();
    }

    @Override
    public void onUploadStarted() {
        if (view != null)
            view.showUploadProgress();
    }

    @Override
    public void onThumbUpdated(Intent intent) {
        Bundle bundle = intent.getExtras();

        // Reads "thumbUrl" and "thumbExists" from the result extras; setThumbImage also saves the
        // profile through the model.
        setThumbImage(bundle.getString("thumbUrl"));
        setThumbExists(bundle.getBoolean("thumbExists"));
        if (view != null)
            view.showThumbUpdateSuccess(intent.getStringExtra("message"));
    }

    @Override
    public void onThumbUpdateFailed(Intent intent) {
        if (view != null)
            view.showThumbUpdateFailure(intent.getStringExtra("message"));

    }

    @Override
    public void onProfileSaved(Intent intent) {
        // The handle from the result's "vanity_url" extra replaces the local one and locks the
        // handle field if it is non-empty.
        setVanityUrl(intent.getStringExtra("vanity_url"));
        if (view != null)
            view.showProfileSaved(intent.getStringExtra("message"));

    }

    @Override
    public void onError(String errorMessage) {
        if (view != null)
            view.showProfileSaveError(errorMessage);

    }

    /**
     * Static, and takes the edit text together with a watcher such as the one from
     * createNameWatcher.
     */
    public static void bindTextWatcher(ZEditTextFinal edittext, TextWatcher watcher) {
        edittext.setTextWatcher(watcher);
    }


    /**
     * Implemented by the screen: it shows results, opens pickers and pages, and supplies the
     * current input text and ProfileData.
     */
    public interface ProfileEditView {
        void showUploadProgress();

        void openLocationPage(int cityId);

        void showThumbUpdateFailure(String message);

        void showThumbUpdateSuccess(String message);

        void showPhotoOptions();

        void openPhotoPicker();

        String getNameText();

        String getPhoneText();

        void showProfileSaved(String message);

        void showProfileSaveError(String message);

        void showValidationError(String message);

        boolean isNetworkAvailable();

        void showNoNetworkError();

        void hideKeyboard();

        ProfileData getProfileData();
    }

    public void cancelPendingUpload(String localImagePath) {
        // The local image path is passed to UploadManager2.cancelUpload as its url argument.
        profileModel.cancelUpload(localImagePath);
    }

}
