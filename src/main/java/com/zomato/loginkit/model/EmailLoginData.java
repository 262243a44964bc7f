/*
 * Carries the username and password that loginWithEmail passes to the sign-in service; both are
 * fixed at construction.
 */
package com.zomato.loginkit.model;

public class EmailLoginData {
    private final String username;
    private final String password;

    public EmailLoginData(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
