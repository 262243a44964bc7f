package com.zomato.loginkit.model;

/** Why a sign-in failed: the message for the user, details for tracking, a code, any exception. */
public class LoginError {
    private final String message;
    private final String details;
    private final String errorCode;
    private final Exception exception;

    public LoginError(String message, String details, String errorCode, Exception exception) {
        this.message = message;
        this.details = details;
        this.errorCode = errorCode;
        this.exception = exception;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public Exception getException() {
        return exception;
    }
}
