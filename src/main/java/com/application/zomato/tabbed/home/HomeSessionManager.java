package com.application.zomato.tabbed.home;

import java.util.UUID;

/** The home screen's session: a new one is prepared each time the app heads for home. */
public class HomeSessionManager {

    public static final HomeSessionManager instance = new HomeSessionManager();

    private String sessionId;
    /** The zomaland page's url from the last tabs response, null until one names it. */
    private String zomalandUrl;

    public void prepare() {
        sessionId = UUID.randomUUID().toString();
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getZomalandUrl() {
        return zomalandUrl;
    }

    public void setZomalandUrl(String zomalandUrl) {
        this.zomalandUrl = zomalandUrl;
    }
}
