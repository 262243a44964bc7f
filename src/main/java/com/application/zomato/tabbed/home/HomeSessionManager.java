package com.application.zomato.tabbed.home;

import java.util.UUID;

/** The home screen's session: a new one is prepared each time the app heads for home. */
public class HomeSessionManager {

    public static final HomeSessionManager instance = new HomeSessionManager();

    private String sessionId;

    public void prepare() {
        sessionId = UUID.randomUUID().toString();
    }

    public String getSessionId() {
        return sessionId;
    }
}
