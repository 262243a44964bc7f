/*
 * Decides what follows a denied runtime permission by asking Android whether it would still show a
 * rationale for it. If it would, a dialog offers to request the permission again or to go on
 * without it. If it would not, the caller is told at once, and with showSettings a second dialog
 * leads to the app's page in system settings. Every button dismisses its dialog and reports to the
 * Callback before any request or settings screen starts.
 */
package com.zomato.ui.android.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import com.application.zomato.ordering.R;
import com.zomato.zdatakit.permissions.PermissionHandler;

/** What the app says when a permission is denied. */
public class PermissionDialogs {

    /**
     * Each method reports one outcome of showDeniedDialog; only onPermissionAlwaysDenied fires
     * without a tap.
     */
    public interface Callback {
        void onRetryClicked();

        void onPermissionAlwaysDenied();

        void onSettingsClicked();

        void onIAmSureClicked();

        void onSettingsDialogDismissed();
    }

    /**
     * Denied once: a dialog offers to ask again (Retry) or to go on without it (I'm sure). Denied
     * for good (Android no longer asks): the callback hears so, and with showSettings a dialog
     * offers the app's system settings.
     */
    public static void showDeniedDialog(final PermissionHandler.Request request, final Activity activity,
                                        final int requestCode, boolean showSettings, final Callback callback) {
        // This returns false after the user has chosen not to be asked again, and also for a
        // permission never requested yet, so both cases take the settings branch.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, request.getPermission())) {
            // Reported before the dialog is built, so the caller hears it even when showSettings
            // is false.
            callback.onPermissionAlwaysDenied();
            if (showSettings) {
                new CustomDialog.Builder(activity)
                        .setMessage(R.string.permission_denied_settings)
                        .setPositiveButtonText(R.string.permission_settings)
                        .setNegativeButtonText(R.string.permission_not_now)
                        .setDialogClickListener(new CustomDialog.ClickListener() {
                            @Override
                            public void onPositiveButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                callback.onSettingsClicked();
                                // The package URI built from this app's own package name opens
                                // this app's details page rather than the general settings list.
                                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", activity.getPackageName(), null)));
                            }

                            @Override
                            public void onNegativeButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                callback.onSettingsDialogDismissed();
                            }
                        })
                        .show();
            }
            // Without this return the retry dialog would also show when Android no longer asks.
            return;
        }
        new CustomDialog.Builder(activity)
                .setMessage(R.string.permission_denied_message)
                .setPositiveButtonText(R.string.permission_retry)
                .setNegativeButtonText(R.string.permission_i_am_sure)
                .setDialogClickListener(new CustomDialog.ClickListener() {
                    @Override
                    public void onPositiveButtonClicked(CustomDialog dialog) {
                        dialog.dismiss();
                        callback.onRetryClicked();
                        // Uses the caller's request code, so the new result reaches the activity's
                        // onRequestPermissionsResult under that same code.
                        ActivityCompat.requestPermissions(activity, new String[]{request.getPermission()}, requestCode);
                    }

                    @Override
                    public void onNegativeButtonClicked(CustomDialog dialog) {
                        dialog.dismiss();
                        callback.onIAmSureClicked();
                    }
                })
                .show();
    }
}
