/*
 * Carries the signed-in user from the sign-in service to onLoginSuccess. The identity fields are
 * final and set by the constructor: id, email, name, access token and chat info. The profile
 * counts and strings sit beside them but are filled by nothing shown here.
 */
package com.zomato.loginkit.model;

/** The signed-in user, as the sign-in service returns it. */
public class UserData {
    private final int userId;
    private final String email;
    private final String userName;
    private final String accessToken;
    /**
     * These fields are not final and take no constructor argument, and no setter exists. So here
     * and through verifiedStatus an instance built by this constructor keeps Java's defaults: 0
     * for the ints, null for the strings.
     */
    private int reviewCount;
    private int blogCount;
    private int followerCount;
    private String thumbUrl;
    private String foodieLevel;
    private String foodieColor;
    private int verifiedStatus;
    private final String chatInfo;

    public UserData(int userId, String email, String userName, String accessToken, String chatInfo) {
        this.userId = userId;
        this.email = email;
        this.userName = userName;
        this.accessToken = accessToken;
        this.chatInfo = chatInfo;
    }

    public int getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public String getUserName() {
        return userName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public int getBlogCount() {
        return blogCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getFoodieLevel() {
        return foodieLevel;
    }

    public String getFoodieColor() {
        return foodieColor;
    }

    public int getVerifiedStatus() {
        return verifiedStatus;
    }

    public String getChatInfo() {
        return chatInfo;
    }
}
