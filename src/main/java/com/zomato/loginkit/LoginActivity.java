/*
 * Sends every sign-in way through one SignInService made on first use. Each sign-in method reports
 * its start to the subclass first, then gives the service a Result tagged with its LoginType.
 * Result turns the service's answer into the matching success or failure hook. Forgot-password and
 * guest-token calls skip the abstract hooks and pass the answer straight to the caller's callback.
 */
package com.zomato.loginkit;

import com.zomato.loginkit.api.LoginCallbacks;
import com.zomato.loginkit.model.EmailLoginData;
import com.zomato.loginkit.model.EmailSignUpData;
import com.zomato.loginkit.model.LoginError;
import com.zomato.loginkit.model.UserData;
import com.zomato.loginkit.service.SignInService;
import com.zomato.ui.android.baseClasses.BaseAppCompactActivity;

/**
 * A sign-in screen: runs each way of signing in against the sign-in service and reports it
 * through onLoginStarted, then onLoginSuccess or onLoginFailed.
 */
public abstract class LoginActivity extends BaseAppCompactActivity {

    /**
     * Null until the first call that needs it; service() creates it once with this activity, and
     * every later call reuses it.
     */
    private SignInService service;

    public abstract void onLoginStarted(LoginType loginType);

    public abstract void onLoginFailed(LoginType loginType, LoginError error);

    public abstract void onLoginSuccess(LoginType loginType, UserData userData);

    public abstract void onLoginCancelled(LoginType loginType);

    private SignInService service() {
        if (service == null) {
            service = new SignInService(this);
        }
        return service;
    }

    public void loginWithEmail(EmailLoginData data) {
        // onLoginStarted runs before the request is sent, so it always comes before the success or
        // failure report, even if the service answers at once.
        onLoginStarted(LoginType.EMAIL_LOGIN);
        // The Result carries EMAIL_LOGIN, so the later report uses the same type that
        // onLoginStarted got.
        service().login(data.getUsername(), data.getPassword(), new Result(LoginType.EMAIL_LOGIN));
    }

    public void signUpWithEmail(EmailSignUpData data) {
        onLoginStarted(LoginType.EMAIL_SIGN_UP);
        service().signUp(data.getEmail(), data.getName(), data.getPassword(), data.getTermsAccepted(),
                new Result(LoginType.EMAIL_SIGN_UP));
    }

    public void loginWithFacebook() {
        onLoginStarted(LoginType.FACEBOOK);
        // Facebook and Google share socialLogin and differ only in the provider string and the
        // LoginType on the Result.
        service().socialLogin("Facebook", new Result(LoginType.FACEBOOK));
    }

    public void loginWithGoogle() {
        onLoginStarted(LoginType.GOOGLE);
        service().socialLogin("Google", new Result(LoginType.GOOGLE));
    }

    public void forgotPassword(String email, final LoginCallbacks.ForgotPasswordCallback callback) {
        // onStart fires before the request. The answer is forwarded as is, with no isFinishing
        // check, so the callback may run after the screen has closed.
        callback.onStart();
        service().forgotPassword(email, new SignInService.Callback<String>() {
            @Override
            public void onSuccess(String message) {
                callback.onSuccess(message);
            }

            @Override
            public void onFailure(String message, String code) {
                callback.onFailure(message, code);
            }
        });
    }

    public void generateGuestToken(final LoginCallbacks.GuestTokenCallback callback) {
        callback.onStart();
        service().guestToken(new SignInService.Callback<String>() {
            @Override
            public void onSuccess(String token) {
                callback.onSuccess(token);
            }

            @Override
            public void onFailure(String message, String code) {
                callback.onFailure(message, code);
            }
        });
    }

    /**
     * One is made per call and keeps the LoginType that call started with.
     */
    private class Result implements SignInService.Callback<UserData> {
        private final LoginType type;

        Result(LoginType type) {
            this.type = type;
        }

        @Override
        public void onSuccess(UserData userData) {
            // A finishing activity gets no hook call, so an answer that arrives after the user
            // leaves is dropped.
            if (!isFinishing()) {
                onLoginSuccess(type, userData);
            }
        }

        @Override
        public void onFailure(String message, String code) {
            if (!isFinishing()) {
                // The service supplies only a message and a code, so the details and the exception
                // stay null.
                onLoginFailed(type, new LoginError(message, null, code, null));
            }
        }
    }
}
