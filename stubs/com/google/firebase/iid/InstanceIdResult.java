package com.google.firebase.iid;

/** Stand-in (Firebase isn't served): this app instance's id and push token. */
public interface InstanceIdResult {
    String getId();

    String getToken();
}
