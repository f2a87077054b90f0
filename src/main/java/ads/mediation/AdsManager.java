/*
 * Owns the AdMediator the launcher uses and turns its calls into plain ready checks and show
 * calls. Every method except requestRating goes straight to mediator, so initialize must run first
 * or they throw NullPointerException. requestRating uses the stored activity to open the store
 * listing by the app's package name.
 */
package ads.mediation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.FrameLayout;

import ads.bridge.AppSettings;

/**
 * The launcher's side of the ads: wraps one AdMediator and opens the store page for rating.
 */
public class AdsManager {
    public AdMediator mediator;
    public Activity activity;

    public void initialize(Activity activity, AppSettings settings, FrameLayout layout) {
        this.activity = activity;
        mediator = new AdMediator();
        mediator.init(activity, settings, layout, true);
    }

    public boolean isAdReady() {
        return mediator.isInterReady();
    }

    public void showAd() {
        // The show result is only logged; the caller learns nothing about whether the ad appeared.
        mediator.showInterstitial(new AdNetworkAdapter.AdResultCallback() {
            @Override
            public void onResult(boolean success, boolean extra) {
                Log.d("AdmobGamobMediation", "showAd " + success);
            }
        });
    }

    public void setBannerVisible(boolean visible) {
        mediator.showBanner(visible);
    }

    public boolean isRewardedAdReady() {
        return mediator.isRewardReady();
    }

    /**
     * 0 when nothing is loaded, +1 when an interstitial is ready, +2 when a rewarded ad is ready.
     */
    public int getAdState() {
        // Both ready gives 3, rewarded only gives 2, interstitial only gives 1.
        return (isAdReady() ? 1 : 0) + (isRewardedAdReady() ? 2 : 0);
    }

    public void pause() {
        mediator.onPause();
    }

    public void resume() {
        mediator.onResume();
    }

    /**
     * Opens this app's store page; false when no activity can take it.
     */
    public void requestRating(RatingListener listener) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            listener.onResult(false);
            return;
        }
        // Reached only when startActivity returned normally, so the listener hears exactly once,
        // true or false. Any other exception propagates with no callback at all.
        listener.onResult(true);
    }

    public interface RatingListener {
        void onResult(boolean success);
    }
}
