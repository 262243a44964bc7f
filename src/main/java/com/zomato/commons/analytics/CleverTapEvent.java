package com.zomato.commons.analytics;

import java.util.Map;

/**
 * Builds an analytics event: its name and properties. Whether it goes at once or in real time
 * is asked for with setSendNow and setRealtime; the analytics manager sends every event as it
 * comes, so both hold.
 */
public final class CleverTapEvent {
    private String name;
    private Map<String, ?> properties;

    private CleverTapEvent() {
    }

    public static CleverTapEvent create() {
        return new CleverTapEvent();
    }

    public CleverTapEvent named(String name) {
        this.name = name;
        return this;
    }

    public CleverTapEvent withProperties(Map<String, ?> properties) {
        this.properties = properties;
        return this;
    }

    public CleverTapEvent setSendNow(boolean sendNow) {
        return this;
    }

    public CleverTapEvent setRealtime(boolean realtime) {
        return this;
    }

    public AnalyticsEvent build() {
        AnalyticsEvent event = new AnalyticsEvent(name);
        if (properties != null) {
            for (Map.Entry<String, ?> property : properties.entrySet()) {
                event.put(property.getKey(), property.getValue());
            }
        }
        return event;
    }
}
