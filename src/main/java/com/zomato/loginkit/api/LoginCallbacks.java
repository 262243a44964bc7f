package com.zomato.loginkit.api;

/** Callbacks of the sign-in calls that answer the screen directly. */
public interface LoginCallbacks {

    interface ForgotPasswordCallback {
        void onStart();

        void onSuccess(String message);

        void onFailure(String errorMessage, String errorCode);
    }

    interface GuestTokenCallback {
        void onStart();

        void onSuccess(String accessToken);

        void onFailure(String errorMessage, String errorCode);
    }
}
