/*
 * Declares what one ad network must offer: setup with the activity, settings and banner container,
 * and readiness checks for banner, interstitial and rewarded ads. Full-screen shows report their
 * outcome through a callback, and pause and resume hooks follow the activity lifecycle.
 */
package ads.mediation;

import android.app.Activity;
import android.widget.FrameLayout;

import ads.bridge.AppSettings;

/**
 * One ad network as the app drives it: init, ready checks, show calls and lifecycle.
 */
public interface AdNetworkAdapter {
    void onPause();

    void onResume();

    boolean isBannerReady();

    void showBanner(boolean show);

    boolean isRewardReady();

    void showInterstitial(AdResultCallback callback);

    void showReward(AdResultCallback callback);

    boolean isInterReady();

    void init(Activity activity, AppSettings settings, FrameLayout banner, boolean withBanners);

    /**
     * Reports whether a full-screen ad was shown (or its reward earned).
     */
    interface AdResultCallback {
        void onResult(boolean success, boolean extra);
    }
}
