/*
 * An immutable user record made through its Builder. The builder's setters chain, and build copies
 * the id, email and name into a new AnalyticsUser. Only the id has a getter.
 */
package com.zomato.commons.analytics;

/** The signed-in user that analytics events are attributed to. */
public class AnalyticsUser {

    private final int userId;
    private final String email;
    private final String name;

    private AnalyticsUser(Builder builder) {
        userId = builder.userId;
        email = builder.email;
        name = builder.name;
    }

    public int getUserId() {
        return userId;
    }

    public static class Builder {
        /**
         * Left unset, the id is 0 and the email and name are null in the built user.
         */
        private int userId;
        private String email;
        private String name;

        public Builder setUserId(int userId) {
            this.userId = userId;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public AnalyticsUser build() {
            return new AnalyticsUser(this);
        }
    }
}
