/*
 * put returns the event, so calls chain.
 */
package com.zomato.commons.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/** A named analytics event with its properties. */
public class AnalyticsEvent {

    private final String name;
    private final Map<String, String> properties = new LinkedHashMap<>();

    public AnalyticsEvent(String name) {
        this.name = name;
    }

    /**
     * A repeated key replaces its value but keeps the key's first place in the LinkedHashMap's
     * order.
     */
    public AnalyticsEvent put(String key, String value) {
        properties.put(key, value);
        return this;
    }

    public AnalyticsEvent put(String key, Object value) {
        // String.valueOf turns null into "null" and any other object into its toString, so every
        // property is text.
        return put(key, String.valueOf(value));
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}
