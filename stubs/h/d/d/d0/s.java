// Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings): only the minimum fetch interval.
package h.d.d.d0;

/**
 * Remote config settings, made by {@link b}.
 */
public class s {
    final long minimumFetchIntervalSeconds;

    s(b builder) {
        minimumFetchIntervalSeconds = builder.interval;
    }

    /**
     * The settings builder.
     */
    public static class b {
        long interval = 12 * 3600L;

        public b d(long minimumFetchIntervalSeconds) {
            interval = minimumFetchIntervalSeconds;
            return this;
        }

        public s c() {
            return new s(this);
        }
    }
}
