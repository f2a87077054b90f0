// Stand-in for Firebase Remote Config's settings: only the minimum fetch interval.
package com.google.firebase.remoteconfig;

/**
 * Remote config settings, made by {@link Builder}.
 */
public class FirebaseRemoteConfigSettings {
    /**
     * Only the fetch interval is kept here, while Firebase's builder also sets a fetch timeout.
     */
    final long minimumFetchIntervalSeconds;

    FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalSeconds = builder.interval;
    }

    /**
     * The settings builder.
     */
    public static class Builder {
        long interval = 12 * 3600L;

        public Builder setMinimumFetchIntervalInSeconds(long minimumFetchIntervalSeconds) {
            interval = minimumFetchIntervalSeconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
