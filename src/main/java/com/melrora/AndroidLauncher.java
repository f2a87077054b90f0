/*
 * Main game activity: it hosts the libGDX view in a FrameLayout and gives the game an AppSettings
 * bridge whose methods forward to Firebase Analytics, Firebase Remote Config, AdsHelper and an
 * AdsManager. onCreate builds the bridge and the view first, then starts analytics and a
 * remote-config fetch. The AdsManager is created only once that fetch completes, so each ad call
 * on the bridge checks for null until then. The launch id comes from the intent's "id" extra, and
 * restartApp schedules a relaunch through AdsHelper before exiting the process.
 */
package com.melrora;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.raider.spaceshooter.R;

import ads.mediation.AdsHelper;
import ads.mediation.AdsManager;
import ads.bridge.AppSettings;
import ads.game.GameConfig;

import java.util.Locale;

public class AndroidLauncher extends AndroidApplication {
    public AppSettings gameBridge;
    /**
     * -1 means no notification launch; readLaunchId sets it from the starting intent, and the game
     * reads it through getLaunchId.
     */
    public int launchId = -1;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Stays null until the remote-config fetch completes in onCreate; onPause, onResume and the
     * bridge's ad methods test it first.
     */
    public AdsManager gameHelper = null;
    public FrameLayout gameLayout;

    public FirebaseAnalytics analytics;
    /**
     * Static accessors used by the bridge; each returns null if the matching init step has not run
     * or threw before assigning the field.
     */
    public static FirebaseRemoteConfig getRemoteConfig(AndroidLauncher launcher) {
        return launcher.remoteConfig;
    }

    public static FirebaseAnalytics getAnalytics(AndroidLauncher launcher) {
        return launcher.analytics;
    }



    /**
     * Any exception is printed and leaves analytics null.
     */
    public void initAnalytics() {
        try {
            analytics = FirebaseAnalytics.getInstance(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
     }

    /**
     * The remote_config_defaults XML gives getString values before any fetch, and the 3600-second
     * minimum interval makes fetchAndActivate reuse values fetched within the last hour. The
     * listener is bound to this activity, so it is dropped if the activity stops first. An
     * exception here is swallowed; the listener then never runs and gameHelper stays null.
     */
    public void initRemoteConfig(OnCompleteListener<Boolean> listener) {
        Log.d("Zen Launcher", "InitRemoteConfig");
        try
        {
            remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
            FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            remoteConfig.setConfigSettingsAsync(configSettings);
            remoteConfig.fetchAndActivate().addOnCompleteListener(this, listener);
            }
        catch (Exception ex)
        {

        }
    }


    /**
     * The relaunch intent carries id 1999, which readLaunchId maps back to -1; AdsHelper receives
     * it before System.exit(0) ends the process.
     */
    public void restartApp() {
        Intent i = new Intent(this, AndroidLauncher.class);
        int id = 1999;
        AdsHelper.scheduleRestart(i, this, id);

        System.exit(0);
    }

    /**
     * Reads the extra from the intent that created the activity; with no extra the result is -1.
     */
    public void readLaunchId() {
        launchId = getIntent().getIntExtra("id", -1);
        // 1999 marks a restart rather than a notification launch
        if(launchId == 1999) launchId = -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AndroidApplicationConfiguration();
        // Bridge the game calls into: while gameHelper is null, ad queries return false or 0 and
        // ad actions do nothing, and the analytics methods build a Bundle and log an event named
        // by status.
        gameBridge = new AppSettings() {
            @Override
            public boolean isAdReady() {
                if(gameHelper == null) return false;
                return gameHelper.isAdReady();
            }

            @Override
            public int getAdState() {
                if(gameHelper == null) return 0;
                return gameHelper.getAdState();
            }

            @Override
            public void setBannerVisible(boolean visible) {
                if(gameHelper != null)    gameHelper.setBannerVisible(visible);
            }

            @Override
            public void showAd() {
                if(gameHelper != null) gameHelper.showAd();
            }

            @Override
            public boolean isRewardedAdReady() {
                if(gameHelper == null) return false;
                return gameHelper.isRewardedAdReady();
            }

            @Override
            public int getLaunchId() {
                return launchId;
            }

            @Override
            public void logLevelEvent(String status, int planeId, int level, int score) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("mode",planeId);
                    bundle.putInt("difficult",level);
                    bundle.putInt("level",score);
                    getAnalytics(AndroidLauncher.this).logEvent(status, bundle);
                    Bundle bundle1 = new Bundle();
                    getAnalytics(AndroidLauncher.this).logEvent(status+"_"+planeId+"_"+level+"_"+score, bundle1);
                }
                catch (Exception ex) {

                }
            }

            @Override
            public void logShooterEvent(String status,int mode,int difficulty,int level,int parentModel,int shooterModel,boolean isBoss) {
                Bundle bundle = new Bundle();
                bundle.putInt("mode",mode);
                bundle.putInt("difficult",difficulty);
                bundle.putInt("level",level);
                bundle.putInt("parentModel",parentModel);
                bundle.putInt("shooterModel",shooterModel);
                bundle.putBoolean("isBoss",isBoss);
                getAnalytics(AndroidLauncher.this).logEvent(status, bundle);
              }

                @Override
            public void logLevelResult(String status, int planeId, int level, int score) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("mode",planeId);
                    bundle.putInt("difficult",level);
                    bundle.putInt("level",score);

                    getAnalytics(AndroidLauncher.this).logEvent(status, bundle);
                }
                catch (Exception ex) {

                }
            }

            @Override
            public void handleScene(int sceneId) {
                // Hands the scene id to AdsHelper with this activity, without waiting for
                // gameHelper.
                AdsHelper.handleScene(AndroidLauncher.this, sceneId);
            }

            @Override
            public void logEvent(String status) {
                try {
                    Bundle bundle = new Bundle();
                    getAnalytics(AndroidLauncher.this).logEvent(status, bundle);
                }
                catch (Exception ex) {

                }
            }

            @Override
            public void trackEvent(String status) {
                try {
                    Bundle bundle = new Bundle();
                    getAnalytics(AndroidLauncher.this).logEvent(status, bundle);
                }
                catch (Exception ex) {
                }
            }

            @Override
            public void openStore() {
                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.raider.spaceshooter"));
                    startActivity(intent);
                }
                catch (Exception ex) {
                }
            }
            @Override
            public void logPlaneEvent(String status,int planeid,int level) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("planeid",planeid);
                    bundle.putInt("level",level);
                    getAnalytics(AndroidLauncher.this).logEvent(status, bundle);
                }
                catch (Exception ex) {
                }
            }

            @Override
            public void logRating(int id,int rateFromId) {
                Bundle bundle = new Bundle();
                bundle.putInt("rateid",id);
                bundle.putInt("rateFromLevel",rateFromId);
                getAnalytics(AndroidLauncher.this).logEvent("Rating", bundle);
            }

            @Override
            public void logHitEvent(String status, int level, String evaluate) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("hitCount",level);
                    bundle.putString("evaluate",evaluate);

                    getAnalytics(AndroidLauncher.this).logEvent(status, bundle);
                }
                catch (Exception ex) {
                }
            }

            @Override
            public void requestRestart() {
                restartApp();
            }

            @Override
            public String getRemoteString(String name, String defValue) {
                try {
                   String remoteValue = getRemoteConfig(AndroidLauncher.this).getString(name);
                    if(remoteValue.equals("")) remoteValue = defValue;
                    return remoteValue;
                }
                catch (Exception ex) {

                }
                return defValue;
            }

            @Override
            public void logGameStart(int remoteSettingsVersion) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("serverVersion",remoteSettingsVersion);
                    getAnalytics(AndroidLauncher.this).logEvent("GameStart", bundle);
                }
                catch (Exception ex) {

                }
            }

            @Override
            public int getRemoteInt(String name, int defValue) {
                try {
                    String res = getRemoteString(name, "" + defValue);
                    return Integer.parseInt(res);
                }
                catch (Exception ex) {

                }
                return defValue;
            }

            @Override
            public void requestRating(AppSettings.RatingCallback callback) {
                if(gameHelper != null) gameHelper.requestRating(new AdsManager.RatingListener() {
                    @Override
                    public void onResult(boolean success) {
                        callback.onResult(success);
                    }
                });
            }

            @Override
            public String getLanguage() {
                Locale locale = Locale.getDefault();
                return locale.getLanguage();
            }

            @Override
            public void log(String message) {
                Log.i("Game", message);
            }

            @Override
            public void scheduleNotification(int notificationId, String title, String message, int hour, int minute) {
                AdsHelper.scheduleNotification(AndroidLauncher.this, notificationId, title, message, hour, minute);
            }

            @Override
            public void logNotification(int notificationId, int day) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("notifyId",notificationId);
                    bundle.putInt("dailyNotificationCount",day);
                    getAnalytics(AndroidLauncher.this).logEvent("Notifiation", bundle);
                }
                catch (Exception ex) {

                }
            }

            @Override
            public void reportStatus(String status) {

            }

            @Override
            public void logPurchase(String place, String price) {

            }
        };
        // The view is live before analytics and remote config are started, so the game can reach
        // the bridge before either is ready.
        View view = initializeForView(new GameConfig(gameBridge));
        gameLayout = new FrameLayout(this);
        gameLayout.addView(view);
        setContentView(gameLayout);
        initAnalytics();
        initRemoteConfig(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                boolean gotData = false;
                if(task.isSuccessful()) {
                    gotData = task.getResult();
                    Log.i("Zen Launcher", "remoteconfig ok");
                }
                else Log.i("Zen Launcher", "remoteconfig false");

                // Created whether or not the fetch succeeded, so ads do not wait for fresh config.
                gameHelper = new AdsManager();
                gameHelper.initialize(AndroidLauncher.this, gameBridge, gameLayout);
            }
        });
        // Until this runs, getLaunchId returns -1.
        readLaunchId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ads manager pauses before the activity and resumes after it.
        if(gameHelper != null) gameHelper.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(gameHelper != null) gameHelper.resume();
    }
}
