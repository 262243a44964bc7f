/*
 * Holds one tracking event as a fixed set of strings, filled in through a chained Builder. The
 * private constructor reads the builder's fields once, so changing the builder afterwards does not
 * alter an event already built. Any field left unset stays null. JumboTracker and TrackingData
 * build their events this way before the events are queued for sending.
 */
package com.zomato.commons.logging.jumbo;

/** One tracking event: its name, up to five values and a data string (often JSON). */
public final class JumboEvent {
    private final String eventName;
    private final String value1;
    private final String value2;
    private final String value3;
    private final String value4;
    private final String value5;
    private final String data;
    private final long timestamp;

    private JumboEvent(Builder builder) {
        eventName = builder.eventName;
        value1 = builder.value1;
        value2 = builder.value2;
        value3 = builder.value3;
        value4 = builder.value4;
        value5 = builder.value5;
        data = builder.data;
        // The timestamp is taken when build() runs, not when the event is sent, so an event that
        // waits in the tracker's queue keeps the time it was made.
        timestamp = System.currentTimeMillis();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String eventName;
        private String value1;
        private String value2;
        private String value3;
        private String value4;
        private String value5;
        private String data;

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder setValue1(String value1) {
            this.value1 = value1;
            return this;
        }

        public Builder setValue2(String value2) {
            this.value2 = value2;
            return this;
        }

        public Builder setValue3(String value3) {
            this.value3 = value3;
            return this;
        }

        public Builder setValue4(String value4) {
            this.value4 = value4;
            return this;
        }

        public Builder setValue5(String value5) {
            this.value5 = value5;
            return this;
        }

        public Builder setData(String data) {
            this.data = data;
            return this;
        }

        public JumboEvent build() {
            return new JumboEvent(this);
        }
    }
}
