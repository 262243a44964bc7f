/*
 * Tags each LoginActivity report with the sign-in way it came from.
 */
package com.zomato.loginkit;

public enum LoginType {
    GOOGLE, FACEBOOK, EMAIL_LOGIN, EMAIL_SIGN_UP
}
