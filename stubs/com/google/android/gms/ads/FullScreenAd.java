// Stand-in for the Google Mobile Ads SDK: what its interstitial and rewarded ads share (load, full-screen dialog).
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers on the main looper: the ad when the id is well-formed, else the reason it is not. */
    protected static <T> void load(String adUnitId, final AdLoadCallback<T> callback, final T ad) {
        final LoadAdError error = LoadAdError.forId(adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) callback.onAdLoaded(ad);
                else callback.onAdFailedToLoad(error);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows a full-screen dialog with Close and, when given, a button that earns the reward first. */
    protected void open(Activity activity, final OnUserEarnedRewardListener reward) {
        // The SDK shows its ad in its own activity. Here a plain dialog with a title and buttons
        // is built, and the reward comes only from a tap.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setText("Test ad " + adUnitId);
        content.addView(title);
        if (reward != null) content.addView(button(activity, "Get reward", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reward.onUserEarnedReward(new com.google.android.gms.ads.rewarded.RewardItem());
                dialog.dismiss();
            }
        }));
        content.addView(button(activity, "Close", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        dialog.setContentView(content);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (callback != null) callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        // Failure to show is never reported here. The SDK can call
        // onAdFailedToShowFullScreenContent instead, for example for an ad already shown.
        if (callback != null) callback.onAdShowedFullScreenContent();
    }

    private static Button button(Activity activity, String text, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}
