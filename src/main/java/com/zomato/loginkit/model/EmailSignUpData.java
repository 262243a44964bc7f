/*
 * Carries the four fields that signUpWithEmail hands to the sign-in service, all fixed at
 * construction.
 */
package com.zomato.loginkit.model;

public class EmailSignUpData {
    private final String email;
    private final String name;
    private final String password;
    /**
     * An int, not a boolean; it goes to the service as given, with no check here.
     */
    private final int termsAccepted;

    public EmailSignUpData(String email, String name, String password, int termsAccepted) {
        this.email = email;
        this.name = name;
        this.password = password;
        this.termsAccepted = termsAccepted;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public int getTermsAccepted() {
        return termsAccepted;
    }
}
