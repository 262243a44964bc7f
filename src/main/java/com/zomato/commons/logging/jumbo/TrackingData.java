/*
 * Wraps a JumboEvent behind a narrower builder that sets only the event name and the first two
 * values, so the rest stay null. Jumbo.sendEvent unwraps the event and hands it to the tracker.
 */
package com.zomato.commons.logging.jumbo;

/** A tracking event built field by field and sent through Jumbo.sendEvent. */
public class TrackingData {
    private final JumboEvent event;

    private TrackingData(JumboEvent event) {
        this.event = event;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * This is package-private, so only code in the jumbo package, such as Jumbo.sendEvent, can
     * reach the wrapped event.
     */
    JumboEvent getEvent() {
        return event;
    }

    public static class Builder {
        private final JumboEvent.Builder builder = JumboEvent.builder();

        public Builder setEventName(String eventName) {
            builder.setEventName(eventName);
            return this;
        }

        public Builder setValue1(String value1) {
            builder.setValue1(value1);
            return this;
        }

        public Builder setValue2(String value2) {
            builder.setValue2(value2);
            return this;
        }

        public TrackingData build() {
            return new TrackingData(builder.build());
        }
    }
}
