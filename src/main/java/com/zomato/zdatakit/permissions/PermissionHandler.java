package com.zomato.zdatakit.permissions;

import android.app.Activity;

/** Runtime permissions: what was asked for, and who hears the answer. */
public class PermissionHandler {

    /** A permission asked for by a screen. */
    public static class Request {
        private final String permission;
        private final Activity activity;

        public Request(String permission, Activity activity) {
            this.permission = permission;
            this.activity = activity;
        }

        public String getPermission() {
            return permission;
        }

        public Activity getActivity() {
            return activity;
        }
    }

    /** Hears the answer to a permission request. */
    public interface Listener {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
