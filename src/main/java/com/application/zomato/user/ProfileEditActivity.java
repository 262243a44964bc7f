/*
 * Reads a ProfileData from its Intent, binds it to a ProfileEditViewModel, and serves as that view
 * model's view. The model asks it for field text, network state and navigation, and it answers
 * with toasts or the shared ResultDialog. City and photo pickers come back through
 * onActivityResult under the two request codes. A picked photo is copied into the cache and handed
 * to UploadManager2. Until its result is shown or the dialog is cancelled, pendingPhotoPath names
 * it, and that cancel gives the upload up through the view model.
 */
package com.application.zomato.user;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.application.zomato.binding.ActivityProfileEditBinding;
import com.application.zomato.ordering.R;
import com.application.zomato.upload.UploadManager2;
import com.application.zomato.user.network.ProfileData;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.zomato.commons.network.utils.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The profile edit screen: shows the profile given in its Intent through ProfileEditViewModel, lets
 * the user pick a city and a photo, and shows how saving and uploads ended in a ResultDialog.
 */
public class ProfileEditActivity extends AppCompatActivity implements ProfileEditViewModel.ProfileEditView {
    /**
     * The ProfileData goes in under this key as a Serializable and is read back in onCreate.
     */
    static final String EXTRA_PROFILE = "profile_data";
    static final int REQUEST_LOCATION = 1;
    static final int REQUEST_PHOTO = 2;

    private ActivityProfileEditBinding binding;
    private ProfileEditViewModel viewModel;
    private ResultDialog resultDialog;
    /**
     * The cache path of the photo now uploading; while it is null, cancelling the dialog does
     * nothing.
     */
    private String pendingPhotoPath;

    public static Intent newIntent(Context context, ProfileData profileData) {
        return new Intent(context, ProfileEditActivity.class).putExtra(EXTRA_PROFILE, profileData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_edit);
        // With no profile extra, the cast yields null and the view model receives null.
        viewModel = new ProfileEditViewModel((ProfileData) getIntent().getSerializableExtra(EXTRA_PROFILE), this);
        binding.setVm(viewModel);
        // Runs the bindings now rather than at the next frame, so the fields hold the profile
        // before the screen first draws.
        binding.executePendingBindings();

        resultDialog = new ResultDialog(this);
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultDialog.dismiss();
            }
        };
        // Both buttons only close the dialog; nothing else follows success or failure.
        resultDialog.setSuccessClickListener(dismiss);
        resultDialog.setFailureClickListener(dismiss);
        // Leaving the dialog while a photo is uploading gives the upload up.
        resultDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (pendingPhotoPath != null) {
                    viewModel.cancelPendingUpload(pendingPhotoPath);
                    pendingPhotoPath = null;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before the activity goes keeps its window from outliving the
        // activity.
        resultDialog.dismiss();
        viewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker the user backed out of, or any other result that isn't OK, changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_LOCATION) {
            // The result Intent is not read here. The city comes from the location LocationKit now
            // holds as current, and it is kept only when that location has a city.
            ZomatoLocation location = LocationKit.Companion.getInstance().getCurrentZomatoLocation();
            if (location != null && location.getCity() != null) {
                viewModel.setCityId(location.getCity().getId());
                viewModel.setCity(location.getCity().getName());
            }
        } else if (requestCode == REQUEST_PHOTO && data != null && data.getData() != null) {
            // The picker gives a content Uri, but the upload takes a file path, so the bytes are
            // copied to one fixed cache file that each new pick overwrites.
            File photo = new File(getCacheDir(), "profile_photo");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(photo)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException | RuntimeException e) {
                showThumbUpdateFailure(getString(R.string.upload_failed));
                return;
            }
            // Set before the upload starts, so cancelling the dialog from this point on can name
            // this upload.
            pendingPhotoPath = photo.getPath();
            UploadManager2.uploadProfilePhoto(pendingPhotoPath);
        }
    }

    @Override
    public void openLocationPage(int cityId) {
        LocationKit.Companion.getInstance().startLocationSearchActivity(this, new LocationSearchActivityStarterConfig(),
                REQUEST_LOCATION);
    }

    /** Covers the screen while an upload runs, so Save can't send it twice. */
    @Override
    public void showUploadProgress() {
        resultDialog.showLoading();
    }

    @Override
    public void showThumbUpdateFailure(String message) {
        // Clearing the path means a later cancel of the dialog won't try to give up an upload that
        // has already ended.
        pendingPhotoPath = null;
        resultDialog.setFailureSubtitle(message);
        resultDialog.showFailure();
    }

    @Override
    public void showThumbUpdateSuccess(String message) {
        pendingPhotoPath = null;
        resultDialog.setSuccessSubtitle(message);
        resultDialog.showSuccess();
    }

    @Override
    public void showPhotoOptions() {
        new AlertDialog.Builder(this)
                .setItems(new CharSequence[]{getString(R.string.profile_change_photo)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.openPhotoPicker();
                    }
                })
                .show();
    }

    @Override
    public void openPhotoPicker() {
        // The picker's result comes back under REQUEST_PHOTO, with the chosen image's Uri in
        // data.getData().
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PHOTO);
    }

    @Override
    public String getNameText() {
        return binding.name.getText();
    }

    @Override
    public String getPhoneText() {
        return binding.phone.getText();
    }

    @Override
    public void showProfileSaved(String message) {
        resultDialog.setSuccessSubtitle(message);
        resultDialog.showSuccess();
    }

    @Override
    public void showProfileSaveError(String message) {
        resultDialog.setFailureSubtitle(message);
        resultDialog.showFailure();
    }

    @Override
    public void showValidationError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(this);
    }

    @Override
    public void showNoNetworkError() {
        Toast.makeText(this, R.string.uikit_no_internet, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
    }

    @Override
    public ProfileData getProfileData() {
        // Builds a fresh object from what is on screen: name, phone and handle come from the
        // views, username and city from the view model. Fields not set here keep their defaults.
        ProfileData data = new ProfileData();
        data.setName(getNameText());
        data.setPhone(getPhoneText());
        data.setVanityUrl(binding.handle.getText());
        data.setUsername(viewModel.getUsername());
        data.setCity(viewModel.getCity());
        return data;
    }
}
