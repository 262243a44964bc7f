package com.zomato.loginkit.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.zomato.loginkit.model.UserData;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Stand-in for the sign-in service (the server behind email sign-in and sign-up, password reset and
 * guest tokens, and the Facebook and Google sign-in SDKs), none of which can be had here. Accounts
 * live in this device's own store ("sign_in_service" preferences: email, name, password hash, id, and
 * the chat id that sign-up gives the account, answered as its chat info), and answers come on the
 * main thread, as network answers do. Facebook and Google sign-in need their SDKs and accounts, so
 * they answer that they are not available.
 */
public class SignInService {

    public interface Callback<T> {
        void onSuccess(T result);

        void onFailure(String message, String code);
    }

    private final SharedPreferences accounts;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SignInService(Context context) {
        accounts = context.getApplicationContext().getSharedPreferences("sign_in_service", Context.MODE_PRIVATE);
    }

    /** Signs in by email or name with the password. */
    public void login(String emailOrName, String password, Callback<UserData> callback) {
        String email = accounts.contains("name_to_email:" + emailOrName)
                ? accounts.getString("name_to_email:" + emailOrName, null) : emailOrName;
        if (!accounts.contains("hash:" + email) || !accounts.getString("hash:" + email, "").equals(hash(password))) {
            answerFailure(callback, "Incorrect email or password", "401");
            return;
        }
        answer(callback, user(email));
    }

    public void signUp(String email, String name, String password, int termsAccepted, Callback<UserData> callback) {
        if (termsAccepted != 1) {
            answerFailure(callback, "Please accept the terms to sign up", "400");
        } else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            answerFailure(callback, "Please enter a valid email", "400");
        } else if (accounts.contains("hash:" + email)) {
            answerFailure(callback, "An account with this email already exists", "409");
        } else {
            int id = accounts.getInt("last_id", 0) + 1;
            accounts.edit().putInt("last_id", id).putInt("id:" + email, id).putString("name:" + email, name)
                    .putString("hash:" + email, hash(password)).putString("name_to_email:" + name, email)
                    .putString("chat:" + email, UUID.randomUUID().toString()).commit();
            answer(callback, user(email));
        }
    }

    public void forgotPassword(String email, Callback<String> callback) {
        if (accounts.contains("hash:" + email)) {
            answer(callback, "We have sent a link to reset your password to " + email);
        } else {
            answerFailure(callback, "No account found for this email", "404");
        }
    }

    public void guestToken(Callback<String> callback) {
        answer(callback, UUID.randomUUID().toString());
    }

    /** provider: "Facebook" or "Google". */
    public void socialLogin(String provider, Callback<UserData> callback) {
        answerFailure(callback, provider + " sign-in isn't available on this device", "503");
    }

    private UserData user(String email) {
        return new UserData(accounts.getInt("id:" + email, 0), email, accounts.getString("name:" + email, ""),
                UUID.randomUUID().toString(), accounts.getString("chat:" + email, null));
    }

    private <T> void answer(final Callback<T> callback, final T result) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    private void answerFailure(final Callback<?> callback, final String message, final String code) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(message, code);
            }
        });
    }

    private static String hash(String password) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
