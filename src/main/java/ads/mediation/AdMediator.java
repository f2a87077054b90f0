/*
 * Runs banner, interstitial and rewarded ads across AdMob and Ad Manager ad units behind the
 * AdNetworkAdapter calls. init builds ordered ad unit id lists from remote settings, rotating some
 * ids by week of year. Once MobileAds finishes initializing, it creates one slot per id for each
 * format and starts loading at index 0. Each format loads one slot at a time: a failed load calls
 * a FailoverListener that advances the shared index, so earlier ids are tried first. The separate
 * load and content callback classes write ads back into the slot fields, reload after a show and
 * may schedule timed retries.
 */
package ads.mediation;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.utils.Array;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.Calendar;

import ads.bridge.AppSettings;

public class AdMediator  implements AdNetworkAdapter {
    /**
     * Chosen by loadFullscreenIds and loadVideoIds through pickIdByWeek from the remote high-id
     * lists. The AdMob ids fall back to fixed ids and the Ad Manager ids to empty when no list is
     * configured.
     */
    public static String admobFullscreenHighId = "";
    public static String gamobFullscreenHighId = "";
    public static String admobVideoHighId = "";
    public static String gamobVideoHighId = "";
    /**
     * Used unless the remote ADMOB_BANNER_IDS setting supplies a comma-separated list; array order
     * is failover order.
     */
    public static final String[] defaultBannerIds = { "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_ID_1", "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_ID_2", "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_ID_3" };
    /**
     * These lists are static, so every mediator instance reads and overwrites the same lists.
     * interIds and rewardIds are rebuilt in init and always end with a fixed fallback id.
     */
    public static String[] bannerIds = {};
    public static String[] interIds = {};
    public static String[] rewardIds = {};
    public Activity activity;
    public AppSettings settings;
    /**
     * The slot arrays stay null until MobileAds reports initialization. The ready and show methods
     * treat null as nothing loaded.
     */
    public BannerSlot[] banners;
    public InterSlot[] interstitials;
    public RewardSlot[] rewards;
    public FrameLayout bannerContainer;
    public AdSize adSize;
    /**
     * Desired banner visibility. BannerSlot.showBanner reads it when a banner finishes loading, so
     * a request made while a banner is still loading still takes effect.
     */
    public boolean showBanner = false;
    /**
     * Both feed pickIdByWeek and must be set before the id lists are built.
     */
    public int weekOfYear = 0;
    public int numWeek = 2;
    /**
     * Result callback of the rewarded ad on screen. Whichever of reward or dismissal reports first
     * clears it, so only that first result reaches the caller.
     */
    public AdResultCallback rewardCallback = null;
    /**
     * The slot last asked to show, kept so that a later showBanner on a different index can hide
     * it.
     */
    public BannerSlot currentBanner = null;
    /**
     * Position of the slot being loaded in each failover chain. Only the failover listeners
     * advance these, and the init methods reset them to 0.
     */
    public int bannerIndex = 0;
    public int interIndex = 0;
    public int rewardIndex = 0;

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Looks only at the slot at bannerIndex, the one the failover chain reached, not at every
     * banner.
     */
    @Override
    public boolean isBannerReady() {
        if(banners == null) return false;
        if(banners[bannerIndex] != null) {
            return banners[bannerIndex].isLoaded();
        }
        return false;
    }

    @Override
    public void showBanner(final boolean show) {
        Log.d("AdmobGamobMediation", "ShowBanner " + show);
        // The flag is stored before the null check, so a call made before the slots exist still
        // decides visibility once a banner loads.
        showBanner = show;
        if(banners == null) return;
        final BannerSlot slot = banners[bannerIndex];
        if(slot != null) {
            // Any other slot shown earlier is hidden first. currentBanner is updated even when the
            // new slot has not loaded, because its own showBanner returns early in that case.
            if(currentBanner != null && currentBanner != slot) {
                currentBanner.hideBanner();
            }
            slot.showBanner();
            currentBanner = slot;
        }
    }

    @Override
    public boolean isRewardReady() {
        // True if any slot, not only the one at rewardIndex, holds an unshown ad.
        if(rewards == null) return false;
        for(int i=0;i<rewards.length;i++) {
            if (rewards[i] != null) {
                if (rewards[i].isLoaded()) return true;
            }
        }
        return false;
    }

    /**
     * Shows the first loaded slot in list order, so the high-priority ids win over the fallback.
     * The callback gets true as soon as the show is posted to the UI thread, not when the ad
     * appears or closes. It gets false when the slots are not built yet or none is loaded.
     */
    @Override
    public void showInterstitial(AdResultCallback callback) {
        if(interstitials == null) {
            callback.onResult(false, false);
            return;
        }
        for(int i=0;i<interstitials.length;i++) {
            if(interstitials[i] != null) {
                if(interstitials[i].isLoaded()) {
                    interstitials[i].showAd();
                    callback.onResult(true, false);
                    return;
                }
            }
        }
        callback.onResult(false, false);
    }

    /**
     * Hands the callback to the first loaded slot, which reports later through rewardCallback;
     * only the no-ad paths answer false here.
     */
    @Override
    public void showReward(AdResultCallback callback) {
        if(rewards == null) {
            callback.onResult(false, false);
            return;
        }
        for(int i=0;i<rewards.length;i++) {
            if(rewards[i] != null) {
                if(rewards[i].isLoaded()) {
                    rewards[i].showAd(callback);
                    return;
                }
            }
        }
        callback.onResult(false, false);
    }

    @Override
    public boolean isInterReady() {
        // Same scan as showInterstitial, without showing anything.
        if(interstitials == null) return false;
        for(int i=0;i<interstitials.length;i++) {
            if(interstitials[i] != null) {
                if(interstitials[i].isLoaded()) return true;
            }
        }
        return false;
    }

    @Override
    public void init(Activity activity, final AppSettings settings, FrameLayout banner, boolean withBanners) {
        // Order matters: weekOfYear and numWeek must be set before loadFullscreenIds and
        // loadVideoIds call pickIdByWeek. The id lists must exist before the initialization
        // callback builds slots from them.
        this.activity = activity;
        this.settings = settings;
        bannerContainer = banner;
        weekOfYear = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
        numWeek = settings.getRemoteInt("NUMWEEK", 2);
        loadFullscreenIds();
        loadVideoIds();

        // Reset to the defaults on each init, then replaced when a remote list is configured. For
        // example, a value of two comma-separated ids gives two banner slots tried in that order.
        bannerIds = defaultBannerIds;

        String banid = settings.getRemoteString("ADMOB_BANNER_IDS", "default");
        if(!banid.equals("default")) {
            Log.d("AdmobGamobMediation", "New Banners Config"+banid);
            bannerIds = banid.split(",");
        }

        // Slots are created only after the SDK reports initialization. When withBanners is false,
        // banners stays null and the banner methods do nothing.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                if(withBanners) initBanners();
                initInterstitials();
                initRewards();
            }
        });
    }

    public void initBanners() {
        Log.d("AdmobGamobMediation", "InitBanner");
        // Creates one slot per id, then loads from index 0.
        banners = new BannerSlot[bannerIds.length];
        for(int i=0;i<bannerIds.length;i++) {
            banners[i] = new BannerSlot(bannerIds[i], (i == bannerIds.length - 1));
        }
        bannerIndex = 0;
        loadBanner();
    }

    public void initInterstitials() {
        Log.d("AdmobGamobMediation", "InitInterstitial");
        // An id containing "ca-app-pub" gets an AdMob InterSlot, any other gets an Ad Manager
        // GamobInterSlot. Only the last slot is created with retryEnabled true. For example, with
        // ids [AdMob high, Ad Manager high, fallback], failures move loading from index 0 to 1 to
        // 2.
        interstitials = new InterSlot[interIds.length];
        for(int i=0;i<interIds.length;i++) {
            String id = interIds[i];
            boolean admob = id.contains("ca-app-pub");
            if(admob)
                interstitials[i] = new InterSlot(id, (i == interIds.length - 1));
            else
                interstitials[i] = new GamobInterSlot(id, (i == interIds.length - 1));
        }
        interIndex = 0;
        loadInterstitial();
    }

    public void loadBanner() {
        // Reads index bannerIndex without a bounds check, so banners must not be empty. On
        // failure, the listener detaches the failed slot's layout from the container and loads the
        // next slot. When the last slot fails, only a log line results and its layout stays
        // attached.
        final BannerSlot slot = banners[bannerIndex];
        if(slot != null) {
            slot.loadAd(new FailoverListener() {
                @Override
                public void onLoadFailed() {
                    if(bannerIndex >= (banners.length - 1)) {
                        Log.d("AdmobGamobMediation", "No banner ad to load. Try to reload previous banner ad id");
                    }
                    else {
                        slot.removeBanner();
                        bannerIndex++;
                        loadBanner();
                    }
                }
            });
        }
    }

    public void loadInterstitial() {
        // Uses the same failover scheme as loadBanner. The listener tests the shared interIndex,
        // not the failing slot's own position. So a slot that is reloaded after a show and then
        // fails can still move the chain forward if interIndex has not reached the end.
        final InterSlot slot = interstitials[interIndex];
        if(slot != null) {
            slot.loadAd(new FailoverListener() {
                @Override
                public void onLoadFailed() {
                    if(interIndex >= (interstitials.length - 1)) {
                        Log.d("AdmobGamobMediation", "No inter ad to load. Try to reload previous inter ad id");
                    }
                    else {
                        interIndex++;
                        loadInterstitial();
                    }
                }
            });
        }
    }

    public void loadReward() {
        // Uses the same failover scheme as loadInterstitial, on rewardIndex.
        final RewardSlot slot = rewards[rewardIndex];
        if(slot != null) {
            slot.loadAd(new FailoverListener() {
                @Override
                public void onLoadFailed() {
                    if(rewardIndex >= (rewards.length - 1)) {
                        Log.d("AdmobGamobMediation", "No reward ad to load. Try to reload previous reward ad id");
                    }
                    else {
                        rewardIndex++;
                        loadReward();
                    }
                }
            });
        }

    }

    public void initRewards() {
        Log.d("AdmobGamobMediation", "InitVideoReward");
        // Picks the slot type by id, as initInterstitials does: "ca-app-pub" ids get RewardSlot
        // and others get GamobRewardSlot. Only the last slot gets the retry flag.
        rewards = new RewardSlot[rewardIds.length];
        for(int i=0;i<rewardIds.length;i++) {
            String id = rewardIds[i];
            boolean admob = id.contains("ca-app-pub");
            if(admob)
                rewards[i] = new RewardSlot(id, (i == rewardIds.length - 1));
            else
                rewards[i] = new GamobRewardSlot(id, (i == rewardIds.length - 1));
        }
        rewardIndex = 0;
        loadReward();
    }

    public AdSize computeAdSize()
    {
        // Converts the display width from pixels to density-independent pixels for the adaptive
        // anchored banner size. For example, 1080 px at density 2.625 gives 411.43, which the cast
        // truncates to 411.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Owns one AdView inside its own RelativeLayout added to bannerContainer; loaded becomes true
     * only in onAdLoaded.
     */
    public class BannerSlot {
        public String adUnitId = "";
        public AdView adView;
        public boolean loaded = false;
        public RelativeLayout layout = null;

        public BannerSlot(String id, boolean last) {
            adUnitId = id;
            adView = null;
        }

        public boolean isLoaded() {
            return loaded;
        }

        public void loadAd(final FailoverListener listener) {
            Log.d("AdmobGamobMediation", "(Banner)" + adUnitId + " request");
            // Each call builds a fresh AdView and layout and attaches the layout to the container,
            // so it must run on the UI thread. adSize is computed once and then shared by all
            // slots.
            loaded = false;
            adView = new AdView(activity);
            adView.setAdUnitId(adUnitId);

            if(adSize == null) adSize = computeAdSize();
            adView.setAdSize(adSize);
            adView.setBackgroundColor(Color.BLACK);
            layout = new RelativeLayout(activity);
            bannerContainer.addView(layout);
            RelativeLayout.LayoutParams wrapParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The banner is bottom-aligned and centered. Its height is fixed to the ad size's
            // pixel height so the layout reserves the banner's space.
            wrapParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            wrapParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            wrapParams.height = adSize.getHeightInPixels(activity);
            layout.addView(adView, wrapParams);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d("AdmobGamobMediation", "(Banner)" + adUnitId + " loaded");
                    super.onAdLoaded();
                    // The banner stays hidden until showBanner applies the mediator's flag, so a
                    // loaded banner does not appear while the flag is false.
                    adView.setVisibility(View.GONE);
                    loaded = true;
                    showBanner();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.d("AdmobGamobMediation", "(Banner)"+adUnitId+" Error "+adError.getMessage());
                    super.onAdFailedToLoad(adError);
                    // Passes control to the mediator's failover chain.
                    if(listener != null) listener.onLoadFailed();
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }
            });

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        public void removeBanner() {
            // Detaches this slot's layout and AdView; loadBanner calls it before moving to the
            // next index.
            bannerContainer.removeView(layout);
        }

        public void hideBanner() {
            if(adView != null) {
                Log.d("AdmobGamobMediation", "forceHideBanner ");
                // The visibility change is posted to the UI thread, so callers need not be on it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adView.setVisibility(View.GONE);
                    }
                });
            }
        }

        public void showBanner() {
            // Does nothing until the banner has loaded. The flag is read inside the posted
            // Runnable, so its value when the Runnable runs, not when this is called, decides
            // visibility.
            if(adView == null || !loaded) return;
            Log.d("AdmobGamobMediation", "showBanner "+showBanner);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(mediator().showBanner) {
                        adView.setVisibility(View.VISIBLE);
                    }
                    else {
                        adView.setVisibility(View.GONE);
                    }

                }
            });
        }
        /**
         * Exposes the enclosing mediator to the callback classes in other files.
         */
        final AdMediator mediator() { return AdMediator.this; }
    }


    /**
     * isLoaded stays true while rewardedAd holds an unshown ad; RewardContentCallback clears the
     * field once the ad shows.
     */
    public class RewardSlot {
        public String adUnitId = "";
        public RewardedAd rewardedAd;

        /**
         * retryEnabled is true only for the last id. RewardLoadCallback decrements retriesLeft
         * before testing it, so at most nine failures schedule a retry.
         */
        public boolean retryEnabled = false;
        public int retriesLeft = 10;

        public RewardSlot(String id, boolean last) {
            adUnitId = id;
            retryEnabled = last;
            rewardedAd = null;
        }

        public boolean isLoaded() {
            return rewardedAd != null;
        }

        /**
         * RewardLoadCallback receives the result; it stores the ad in rewardedAd or calls the
         * listener.
         */
        public void loadAd(final FailoverListener listener) {
            Log.d("AdmobGamobMediation", "(Rewarded)" + adUnitId + " request");
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(activity, adUnitId, adRequest, new RewardLoadCallback(this, listener));
        }

        public void showAd(final AdResultCallback callback) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // rewardedAd is checked inside the UI-thread Runnable, since it may have been
                    // cleared between the caller's isLoaded check and this run.
                    if (rewardedAd != null)
                    {
                        Log.d("AdmobGamobMediation", "(Rewarded)" + adUnitId + " show");
                        final AdMediator med = mediator();
                        // The callback is parked in the mediator. onUserEarnedReward reports true,
                        // and RewardContentCallback reports false on dismissal if no reward came
                        // first.
                        med.rewardCallback = callback;
                        rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                Log.d("AdmobGamobMediation", "(Rewarded)" + adUnitId + " onReward");
                                // Reading and then clearing the shared field means the true result
                                // is sent at most once.
                                AdResultCallback callback = med.rewardCallback;
                                if (callback != null) {
                                    callback.onResult(true, false);
                                    med.rewardCallback = null;
                                }
                            }
                        });
                    } else
                    {
                        Log.d("AdmobGamobMediation", "(Rewarded)" + adUnitId + " not ready");
                        callback.onResult(false, false);
                    }
                }
            });
        }

        final AdMediator mediator() { return AdMediator.this; }

    }

    /**
     * Holds one AdMob interstitial; InterContentCallback clears interstitialAd once it shows, and
     * isLoaded is true only while it is set.
     */
    public class InterSlot {
        public String adUnitId = "";
        public InterstitialAd interstitialAd;

        public boolean retryEnabled = false;
        public int retriesLeft = 10;

        public InterSlot(String id, boolean last) {
            adUnitId = id;
            retryEnabled = last;
            interstitialAd = null;
        }

        public boolean isLoaded() {
            return interstitialAd != null;
        }

        public void loadAd(final FailoverListener listener) {
            Log.d("AdmobGamobMediation", "(Inter)" + adUnitId + " request");
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, adUnitId, adRequest, new InterLoadCallback(this, listener));
        }

        public void showAd() {
            // The ad is checked once before posting and again on the UI thread, because the
            // content callback may clear it in between.
            if (interstitialAd != null)
            {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) interstitialAd.show(activity);
                        Log.d("AdmobGamobMediation", "(Inter)" + adUnitId + " show");
                    }
                });
            }
        }

        final AdMediator mediator() { return AdMediator.this; }
    }

    /**
     * Keeps the Ad Manager ad in its own field. The inherited interstitialAd stays null, and
     * isLoaded, loadAd and showAd all use adManagerInterstitial instead.
     */
    public class GamobInterSlot extends InterSlot {
        public AdManagerInterstitialAd adManagerInterstitial;

        public GamobInterSlot(String id, boolean last) {
            super(id, last);
            adUnitId = id;
            retryEnabled = last;
            adManagerInterstitial = null;
        }

        @Override
        public boolean isLoaded() {
            return adManagerInterstitial != null;
        }

        @Override
        public void loadAd(final FailoverListener listener) {
            Log.d("AdmobGamobMediation", "(GamobInter)" + adUnitId + " request");
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            AdManagerInterstitialAd.load(activity, adUnitId, adRequest, new GamobInterLoadCallback(this, listener));
        }

        @Override
        public void showAd() {
            if (adManagerInterstitial != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adManagerInterstitial != null) adManagerInterstitial.show(mediator().activity);
                        Log.d("AdmobGamobMediation", "(GamobInter)" + adUnitId + " show");
                    }
                });

            }
        }
    }


    /**
     * Keeps its ad and retry state in rewardedAd2, retryEnabled2 and retriesLeft2, which
     * GamobRewardLoadCallback and GamobRewardContentCallback read instead of the inherited fields.
     */
    public class GamobRewardSlot extends RewardSlot {
        public RewardedAd rewardedAd2;
        public boolean retryEnabled2 = false;
        public int retriesLeft2 = 10;

        public GamobRewardSlot(String id, boolean last) {
            super(id, last);
            rewardedAd2 = null;
        }

        @Override
        public boolean isLoaded() {
            return rewardedAd2 != null;
        }

        @Override
        public void loadAd(final FailoverListener listener) {
            Log.d("AdmobGamobMediation", "(GamobRewarded)" + adUnitId + " request");
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            // Loads with an Ad Manager request through RewardedAd.load; the result goes to
            // GamobRewardLoadCallback.
            RewardedAd.load(activity, adUnitId, adRequest, new GamobRewardLoadCallback(this, listener));
        }

        @Override
        public void showAd(final AdResultCallback callback) {
            // Follows RewardSlot.showAd, but on rewardedAd2 and through the same shared
            // rewardCallback.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (rewardedAd2 != null) {
                        Log.d("AdmobGamobMediation", "(GamobRewarded)" + adUnitId + " show");
                        final AdMediator med = mediator();
                        med.rewardCallback = callback;
                        rewardedAd2.show(activity, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                Log.d("AdmobGamobMediation", "(GamobRewarded)" + adUnitId + " onReward");
                                AdResultCallback callback = med.rewardCallback;
                                if (callback != null) {
                                    callback.onResult(true, false);
                                    med.rewardCallback = null;
                                }
                            }
                        });
                    } else {
                        Log.d("AdmobGamobMediation", "(GamobRewarded)" + adUnitId + " not ready");
                        callback.onResult(false, false);
                    }
                }
            });
        }
    }

    /**
     * A slot's load callback calls this when a load fails; the mediator's implementations move to
     * the next slot.
     */
    public interface FailoverListener {
        void onLoadFailed();
    }

    // Picks one id from the list, moving on to the next one every `weeks` weeks of the year.
    public String pickIdByWeek(String[] idlist, int weeks) {
        // Worked example: weekOfYear 23, weeks 2 and three ids give wid = 11 and idx = 11 % 3 = 2,
        // the third id, which stays chosen for weeks 22 and 23. A weeks value of 0 or an empty
        // list throws ArithmeticException.
        int l = idlist.length;
        int wid = weekOfYear / weeks;
        int idx = wid % l;
        Log.d("AdmobGamobMediation","getNextIdByWeek l "+l+" wid "+wid+" idx "+idx);
        return idlist[idx];
    }

    public void loadFullscreenIds() {
        // Builds interIds in priority order: the weekly AdMob high id or its fixed default, then
        // the weekly Ad Manager high id when configured, then the fixed fallback id. The fallback
        // is therefore always last.
        Array<String> ids = new Array<String>();

        String id_admob = settings.getRemoteString("ADMOB_FULLSCREEN_HIGH_IDS", "default");
        if(!id_admob.equals("default")) {
            Log.d("AdmobGamobMediation", "ADMOB_FULLSCREEN_HIGH_IDS"+id_admob);
            String[] ids_admob = id_admob.split(",");
            admobFullscreenHighId = pickIdByWeek(ids_admob, numWeek);
        } else {
            admobFullscreenHighId = "ca-app-pub-XXXXXXXXXXXXXXXX/FULLSCREEN_HIGH_ID";
        }

        String id_gamob = settings.getRemoteString("GAMOB_FULLSCREEN_HIGH_IDS", "default");
        if(!id_gamob.equals("default")) {
            Log.d("AdmobGamobMediation", "GAMOB_FULLSCREEN_HIGH_IDS"+id_gamob);
            String[] ids_gamob = id_gamob.split(",");
            gamobFullscreenHighId = pickIdByWeek(ids_gamob, numWeek);
        } else {
            gamobFullscreenHighId = "";
        }
        // Empty ids are skipped, so the Ad Manager entry appears only when a list is configured.
        if(!admobFullscreenHighId.equals("")) ids.add(admobFullscreenHighId);
        if(!gamobFullscreenHighId.equals("")) ids.add(gamobFullscreenHighId);

        ids.add("ca-app-pub-XXXXXXXXXXXXXXXX/FULLSCREEN_ID");
        // Replaces the static list; slots built afterwards by initInterstitials use it.
        interIds = ids.toArray(String.class);
        Log.d("AdmobGamobMediation", "ADMOB_FULLSCREEN_IDS"+ids.toString());
    }

    public void loadVideoIds() {
        // Follows loadFullscreenIds, building rewardIds from the video settings keys with its own
        // fixed fallback last.
        Array<String> ids = new Array<String>();

        String id_admob = settings.getRemoteString("ADMOB_VIDEO_HIGH_IDS", "default");
        if(!id_admob.equals("default")) {
            Log.d("AdmobGamobMediation", "ADMOB_FULLSCREEN_HIGH_IDS"+id_admob);
            String[] ids_admob = id_admob.split(",");
            admobVideoHighId = pickIdByWeek(ids_admob, numWeek);
        } else {
            admobVideoHighId = "ca-app-pub-XXXXXXXXXXXXXXXX/VIDEO_HIGH_ID";
        }

        String id_gamob = settings.getRemoteString("GAMOB_VIDEO_HIGH_IDS", "default");
        if(!id_gamob.equals("default")) {
            Log.d("AdmobGamobMediation", "GAMOB_FULLSCREEN_HIGH_IDS"+id_gamob);
            String[] ids_gamob = id_gamob.split(",");
            gamobVideoHighId = pickIdByWeek(ids_gamob, numWeek);
        } else {
            gamobVideoHighId = "";
        }
        if(!admobVideoHighId.equals("")) ids.add(admobVideoHighId);
        if(!gamobVideoHighId.equals("")) ids.add(gamobVideoHighId);

        ids.add("ca-app-pub-XXXXXXXXXXXXXXXX/VIDEO_ID");
        rewardIds = ids.toArray(String.class);
        Log.d("AdmobGamobMediation", "ADMOB_VIDEO_IDS"+ids.toString());
    }

}
