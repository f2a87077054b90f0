/*
 * Declares every call the game makes out to its host platform. These cover readiness checks and
 * display for interstitial and rewarded ads, and banner visibility. They also cover event and
 * purchase logging, and remote string and int lookups that take a caller default. The rest are
 * store and rating requests, restart, and scheduled notifications. GameConfig keeps one
 * implementation in a static field, and the rest of the game routes all of these calls through it.
 */
package ads.bridge;

/**
 * The game's bridge to the launcher: ads, analytics, remote values, rating and notifications.
 */
public interface AppSettings {
    boolean isAdReady();

    int getAdState();

    void setBannerVisible(boolean visible);

    void showAd();

    boolean isRewardedAdReady();

    int getLaunchId();

    void logLevelEvent(String status, int planeId, int level, int score);

    void logShooterEvent(String status, int mode, int difficulty, int level, int parentModel, int shooterModel, boolean isBoss);

    void logLevelResult(String status, int planeId, int level, int score);

    void handleScene(int sceneId);

    void logEvent(String status);

    void trackEvent(String status);

    void openStore();

    void logPlaneEvent(String status, int planeid, int level);

    void logRating(int id, int rateFromId);

    void logHitEvent(String status, int level, String evaluate);

    void requestRestart();

    String getRemoteString(String name, String defValue);

    void logGameStart(int remoteSettingsVersion);

    int getRemoteInt(String name, int defValue);

    void requestRating(RatingCallback callback);

    String getLanguage();

    void log(String message);

    void scheduleNotification(int notificationId, String title, String message, int hour, int minute);

    void logNotification(int notificationId, int day);

    void reportStatus(String status);

    void logPurchase(String place, String price);

    interface RatingCallback {
        void onResult(boolean success);
    }
}
