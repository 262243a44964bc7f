/*
 * Pairs a loaded value with the state of its loading, and the three factories are the only way to
 * make one. Only error carries a message. Each factory keeps whatever data it is given, so a
 * LOADING or ERROR resource can still hold earlier data to show.
 */
package com.zomato.commons.network;

/** A value loaded from the network with the state of its loading: done, failed or under way. */
public class Resource<T> {

    public enum Status {
        SUCCESS, ERROR, LOADING
    }

    private final Status status;
    private final T data;
    private final String message;

    private Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String message, T data) {
        return new Resource<>(Status.ERROR, data, message);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
