package com.zomato.commons.network;

/** The tokens that calls to the server are made with: the user's access token or a guest token. */
public final class TokenStore {

    private static String accessToken;
    private static String guestToken;

    private TokenStore() {
    }

    public static void setAccessToken(String token) {
        accessToken = token;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setGuestToken(String token) {
        guestToken = token;
    }

    public static String getGuestToken() {
        return guestToken;
    }
}
