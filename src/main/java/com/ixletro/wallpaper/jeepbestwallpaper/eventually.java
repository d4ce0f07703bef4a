package com.ixletro.wallpaper.jeepbestwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * All state is static, so there is one current activity and one pending ad per network at a time;
 * each loadAndShow or preload call overwrites the references left by the previous one.
 */
@SuppressWarnings("NullableProblems")
public class eventually {
    public static String unityGameId = "";//appId
    public static String unityPlacement = "";//InterstitialID
    public static String preloadUnityGameId = "";//appId
    public static String preloadUnityPlacement = "";//InterstitialID
    public static String preloadPlacement;
    public static String adPlacement;
    public static String lastPlacement;
    private static String dateSeparator;
    private static String emptyString;
    private static com.facebook.ads.InterstitialAd facebookAd;
    private static com.facebook.ads.InterstitialAd preloadedFacebookAd;
    public static InterstitialAd preloadedAdMobAd;
    private static String network;
    private static String errorSuffix;
    private static String numberFallback;
    private static String unityName;
    private static Activity showActivity;
    private static Context showContext;
    private static Activity adActivity;
    private static Context adContext;
    private static String facebookName;
    private static String adMobName;
    private static InterstitialAd adMobAd;
    private static AdRequest adRequest;
    public static String shownPlacement;
    /**
     * The selector is lowercased, but adMobName, facebookName and unityName come from preferences as
     * stored, so those values must already be lowercase to match. Until this runs, network is null
     * and every network.equals call throws NullPointerException.
     */
    public static void setNetwork(String name) {
        network = name.toLowerCase();
    }

    private static SharedPreferences preferences;

    private static int loadCount;
    /**
     * Loads network names and messages from the "removed" preferences once. facebookName becomes
     * non-null after the first pass, because getString falls back to emptyString, so later calls
     * do nothing.
     */
    public static void loadSettings(Activity activity) {
        if (facebookName == null) {
            preferences = activity.getSharedPreferences("removed", Context.MODE_PRIVATE);
            // loadCount is reset to 0 here; isPreloadedReady keeps returning false until loadAndShow
            // or preload has run at least once.
            loadCount = 0;
            emptyString = "";
            errorSuffix = preferences.getString("roche", emptyString);
            numberFallback = preferences.getString("chintan", emptyString);
            facebookName = preferences.getString("turtles", emptyString);
            adMobName = preferences.getString("blocking", emptyString);
            unityName = preferences.getString("mixed", emptyString);
            // Precondition: "joints", or "chintan" when "joints" is absent, must hold an integer
            // string. Otherwise Integer.parseInt throws NumberFormatException, which this method
            // does not catch.
            spreadingRequestCode = Integer.parseInt(preferences.getString("joints", numberFallback));
            // dateSeparator is removed from the date text in every per-day key. Until this line has
            // run it is null, and the String.replace calls that build those keys throw
            // NullPointerException.
            dateSeparator = "-";
        }
    }
    /**
     * Returns today's "colts" count for the suffix placement, or 0 if there is none.
     * java.sql.Date prints yyyy-mm-dd; with dateSeparator removed it becomes yyyymmdd. A new day
     * therefore reads a fresh key, and counts start again from 0.
     */
    public static long showsToday(Activity activity, String placement) {
        String key = "colts" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placement;
        preferences = activity.getSharedPreferences("removed", Context.MODE_PRIVATE);
        return (preferences.getLong(key, 0));
    }
    /**
     * Same per-day lookup under the "kiribati" prefix, which the click, leave-app and Unity finish
     * handlers increment.
     */
    public static long clicksToday(Activity activity, String placement) {
        String key = "kiribati" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placement;
        preferences = activity.getSharedPreferences("removed", Context.MODE_PRIVATE);
        return (preferences.getLong(key, 0));
    }
    /**
     * Increments the lifetime (not per-day) counter "even"+placement on every call, even when the
     * result is false. Returns true once the count exceeds viewsBeforeFirst, then on every
     * viewsBetween-th call, while the "dynamite" draw stays below drawBelow. Example:
     * viewsBeforeFirst 3, viewsBetween 2 gives counts 4, 5, 6 and results true, false, true.
     * viewsBetween must not be 0, or the modulo throws
     * ArithmeticException. A null argument throws NullPointerException on unboxing.
     */
    public static Boolean isViewDue(Activity activity, String placement, Long viewsBeforeFirst, Long viewsBetween, Long drawBelow) {
        preferences = activity.getSharedPreferences("removed", Context.MODE_PRIVATE);
        SharedPreferences.Editor counter = preferences.edit();
        String key = "even" + placement;
        Long views = (preferences.getLong(key, 0) +1);
        counter.putLong(key, views);
        // apply() updates the in-memory preferences at once, so the read below in the same process
        // already sees the new value.
        counter.apply();

        preferences = activity.getSharedPreferences("removed", Context.MODE_PRIVATE);
        long draw = preferences.getLong("dynamite" + placement, 0);
        long viewsAfterFirst = (views - viewsBeforeFirst - 1);

        return (views > viewsBeforeFirst) && (viewsAfterFirst % viewsBetween == 0) && (draw < drawBelow);
    }
    /**
     * Loads an interstitial for the network named by network and shows it as soon as it loads.
     * adId is the ad unit id, or "appId#InterstitialID" for Unity. placement is the suffix for
     * per-day click keys. Any exception, including a null network, is printed and shown as a
     * toast only when "roaming" is true.
     */
    public static void loadAndShow(final String adId, final Activity activity, final Long delay, final String placement) {
        preferences = activity.getSharedPreferences("removed", Context.MODE_PRIVATE);
        try {
            adActivity = activity;
            adContext= activity;
            adPlacement = placement;
            lastPlacement = placement;
            // isPreloadedReady only checks that this count is nonzero.
            loadCount++;
            // If network matches none of the three names, nothing is loaded and nothing is
            // reported.
            if (network.equals(adMobName)) {
                adMobAd = new InterstitialAd(activity);
                adMobAd.setAdUnitId(adId);
                adRequest = new AdRequest.Builder().build();

                adMobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                        if (adMobAd != null  ) {
                            // When delay is nonzero, the ad is shown only after spreading
                            // returns RESULT_OK.
                            showLoaded(adActivity, delay, placement);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + errorSuffix);
                        // The "roaming" flag gates every toast in this class; the console or log
                        // line is written either way.
                        if (preferences.getBoolean("roaming", false)) {
                            Toast.makeText(adContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor counter = preferences.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String key;

                        // Each click is counted twice for the day: under adPlacement and under the
                        // suffix stored in "parasmani", which falls back to emptyString.
                        // adPlacement is read when the callback fires, so a later loadAndShow call
                        // changes which key this listener increments.
                        key = "kiribati" + today.replace(dateSeparator, emptyString) + adPlacement;
                        counter.putLong(key, 1 + preferences.getLong(key, 0));

                        key = "kiribati" + today.replace(dateSeparator, emptyString) + preferences.getString("parasmani", emptyString);
                        counter.putLong(key, 1 + preferences.getLong(key, 0));
                        counter.apply();

                        // Re-reads preferences from adActivity, which may by now be an activity set
                        // by a later loadAndShow or preload call.
                        preferences = adActivity.getSharedPreferences("removed", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.
                    }
                });
                adMobAd.loadAd(adRequest);

            } else if (network.equals(facebookName)) {
                facebookAd = new com.facebook.ads.InterstitialAd(activity, adId);
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                    }
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (preferences.getBoolean("roaming", false)) {
                            Toast.makeText(adContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        // Show the ad
                        if (facebookAd != null) {
                            // The Facebook ad is shown directly on load, without the delay or
                            // spreading step used for AdMob.
                            facebookAd.show();
                        }
                    }
                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                        SharedPreferences.Editor counter = preferences.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String key;

                        key = "kiribati" + today.replace(dateSeparator, emptyString) + adPlacement;
                        counter.putLong(key, 1 + preferences.getLong(key, 0));

                        key = "kiribati" + today.replace(dateSeparator, emptyString) + preferences.getString("parasmani", emptyString);
                        counter.putLong(key, 1 + preferences.getLong(key, 0));
                        counter.apply();

                        preferences = adActivity.getSharedPreferences("removed", Context.MODE_PRIVATE);
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });
                facebookAd.loadAd();
            } else if (network.equals(unityName)) {
                // Exactly one '#' is required. Any other count leaves unityGameId and unityPlacement
                // empty and falls through to the "obsolete" toast.
                String[] parts = adId.split("#");
                unityGameId = ""; unityPlacement = "";
                if (parts.length == 2){
                    unityGameId = parts[0];
                    unityPlacement = parts[1];
                    // If the placement is already ready, neither initialize nor show runs, so
                    // nothing appears on this call.
                    if (!UnityAds.isReady(unityPlacement)) {
                        UnityAds.initialize(adActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String zone) {
                                // onUnityAdsReady fires for each placement; only the requested one
                                // is shown.
                                if (zone.equals(unityPlacement)) {
                                    UnityAds.show(adActivity, unityPlacement);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String zone) {

                            }

                            @Override
                            public void onUnityAdsFinish(String zone, UnityAds.FinishState state) {

                                // COMPLETED and ERROR are both counted as clicks for the day;
                                // SKIPPED is not counted.
                                if (state == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor counter = preferences.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String key;

                                    key = "kiribati" + today.replace(dateSeparator, emptyString) + adPlacement;
                                    counter.putLong(key, 1 + preferences.getLong(key, 0));

                                    key = "kiribati" + today.replace(dateSeparator, emptyString) + preferences.getString("parasmani", emptyString);
                                    counter.putLong(key, 1 + preferences.getLong(key, 0));
                                    counter.apply();

                                    preferences = adActivity.getSharedPreferences("removed", Context.MODE_PRIVATE);
                                } else if (state == UnityAds.FinishState.SKIPPED) {

                                } else if (state == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor counter = preferences.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String key;

                                    key = "kiribati" + today.replace(dateSeparator, emptyString) + adPlacement;
                                    counter.putLong(key, 1 + preferences.getLong(key, 0));

                                    key = "kiribati" + today.replace(dateSeparator, emptyString) + preferences.getString("parasmani", emptyString);
                                    counter.putLong(key, 1 + preferences.getLong(key, 0));
                                    counter.apply();

                                    preferences = adActivity.getSharedPreferences("removed", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (preferences.getBoolean("roaming", false)) {
                                    Toast.makeText(adContext, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        },preferences.getBoolean("roaming", false));
                    }

                }else if (preferences.getBoolean("roaming", false)) {
                    Toast.makeText(adContext, preferences.getString("obsolete", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
                if (preferences.getBoolean("roaming", false)) {
                    Toast.makeText(adContext, e.getMessage(), Toast.LENGTH_LONG).show();
                }
        }
    }
     /**
      * Like loadAndShow, but it only preloads. The ad goes into preloadedAdMobAd,
      * preloadedFacebookAd or preloadUnityGameId/preloadUnityPlacement and is shown later by showAd
      * after showPreloaded. Clicks are counted under the suffix preloadPlacement.
      */
     public static void preload(final String adId, final Activity activity, final String placement) {
        preferences = activity.getSharedPreferences("removed", Context.MODE_PRIVATE);
        try {
            adActivity = activity;
            adContext= activity;
            preloadPlacement = placement;
            lastPlacement = placement;
            loadCount++;
            if (network.equals(adMobName)) {
                preloadedAdMobAd = new InterstitialAd(activity);
                preloadedAdMobAd.setAdUnitId(adId);
                adRequest = new AdRequest.Builder().build();

                preloadedAdMobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("investment", errorCode + errorSuffix);
                        if (preferences.getBoolean("roaming", false)) {
                            Toast.makeText(adContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor counter = preferences.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String key;

                        key = "kiribati" + today.replace(dateSeparator, emptyString) + preloadPlacement;
                        counter.putLong(key, 1 + preferences.getLong(key, 0));

                        key = "kiribati" + today.replace(dateSeparator, emptyString) + preferences.getString("parasmani", emptyString);
                        counter.putLong(key, 1 + preferences.getLong(key, 0));
                        counter.apply();

                        preferences = adActivity.getSharedPreferences("removed", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.
                    }
                });
                preloadedAdMobAd.loadAd(adRequest);

            } else if (network.equals(facebookName)) {
                preloadedFacebookAd = new com.facebook.ads.InterstitialAd(activity, adId);
                preloadedFacebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("investment", adError.getErrorMessage() + errorSuffix);
                        if (preferences.getBoolean("roaming", false)) {
                            Toast.makeText(adContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded; it is shown later by showAd()

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                        SharedPreferences.Editor counter = preferences.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String key;

                        key = "kiribati" + today.replace(dateSeparator, emptyString) + preloadPlacement;
                        counter.putLong(key, 1 + preferences.getLong(key, 0));

                        key = "kiribati" + today.replace(dateSeparator, emptyString) + preferences.getString("parasmani", emptyString);
                        counter.putLong(key, 1 + preferences.getLong(key, 0));
                        counter.apply();

                        preferences = adActivity.getSharedPreferences("removed", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });
                preloadedFacebookAd.loadAd();
            } else if (network.equals(unityName)) {
                String[] parts = adId.split("#");
                // Unity ids are kept in preloadUnityGameId and preloadUnityPlacement, apart from
                // loadAndShow's unityGameId and unityPlacement, so a preload does not replace an ad
                // loadAndShow is about to show.
                preloadUnityGameId = ""; preloadUnityPlacement = "";
                if (parts.length == 2) {
                    preloadUnityGameId = parts[0];
                    preloadUnityPlacement = parts[1];
                    if (!UnityAds.isReady(preloadUnityPlacement)) {
                        UnityAds.initialize(adActivity, preloadUnityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String zone) {

                            }

                            @Override
                            public void onUnityAdsStart(String zone) {

                            }

                            @Override
                            public void onUnityAdsFinish(String zone, UnityAds.FinishState state) {
                                if (state == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor counter = preferences.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String key;

                                    key = "kiribati" + today.replace(dateSeparator, emptyString) + preloadPlacement;
                                    counter.putLong(key, 1 + preferences.getLong(key, 0));

                                    key = "kiribati" + today.replace(dateSeparator, emptyString) + preferences.getString("parasmani", emptyString);
                                    counter.putLong(key, 1 + preferences.getLong(key, 0));
                                    counter.apply();

                                    preferences = adActivity.getSharedPreferences("removed", Context.MODE_PRIVATE);
                                } else if (state == UnityAds.FinishState.SKIPPED) {

                                } else if (state == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor counter = preferences.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String key;

                                    key = "kiribati" + today.replace(dateSeparator, emptyString) + preloadPlacement;
                                    counter.putLong(key, 1 + preferences.getLong(key, 0));

                                    key = "kiribati" + today.replace(dateSeparator, emptyString) + preferences.getString("parasmani", emptyString);
                                    counter.putLong(key, 1 + preferences.getLong(key, 0));
                                    counter.apply();

                                    preferences = adActivity.getSharedPreferences("removed", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (preferences.getBoolean("roaming", false)) {
                                    Toast.makeText(adContext, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, preferences.getBoolean("roaming", false));
                    }
                }
            } else if (preferences.getBoolean("roaming", false)) {
                // Reached only when network matches no known network.
                SharedPreferences settings = adContext.getSharedPreferences("removed", Context.MODE_PRIVATE);
                Toast.makeText(adContext, settings.getString("obsolete", emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            Log.e("investment", e.getMessage() + errorSuffix);
                if (preferences.getBoolean("roaming", false)) {
                    Toast.makeText(adContext, e.getMessage(), Toast.LENGTH_LONG).show();
                }
        }
    }

    /**
     * True only when the activity has the same local class name as the last loadAndShow or preload
     * caller, at least one load was attempted, and the ad preloaded by preload is ready.
     * loadAndShow's auto-shown ads are never checked here.
     */
    public static boolean isPreloadedReady(Activity activity) {
        if (adActivity == null) {
            return false;
        }
        if (activity == null){
            return false;
        }
        preferences = activity.getSharedPreferences("removed", Context.MODE_PRIVATE);

        if (!(adActivity.getLocalClassName().equals(activity.getLocalClassName()))) {
            return false;
        } else {
            try {
                if (loadCount == 0) {
                    return false;
                } else if (network.equals(adMobName)) {
                    if (preloadedAdMobAd == null) {
                        return false;
                    } else {
                        return preloadedAdMobAd.isLoaded();
                    }
                } else if (network.equals(facebookName)) {
                    if (preloadedFacebookAd == null) {
                        return false;
                    } else {
                        return preloadedFacebookAd.isAdLoaded();

                    }
                } else if (network.equals(unityName)) {
                    // Clears loadAndShow's Unity ids as a side effect, even though only preload's
                    // placement preloadUnityPlacement is checked.
                    unityGameId = "";
                    unityPlacement = "";
                    return UnityAds.isReady(preloadUnityPlacement);
                } else {
                    if (preferences.getBoolean("roaming", false)) {
                        Toast.makeText(activity, preferences.getString("obsolete", emptyString), Toast.LENGTH_LONG).show();
                    }
                    return false;
                }
            }catch (Exception e) {
                Log.e("investment", e.getMessage() + errorSuffix);
                if (preferences.getBoolean("roaming", false)) {
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        }
    }
    private static int spreadingRequestCode;
    private static boolean useLoadedAd;
    /**
     * Shows the ad preloaded by preload. It counts a show attempt for the day under "colts" with the
     * suffix placement and under "parasmani", before knowing whether an ad is loaded. A nonzero
     * delay first opens spreading; zero shows the ad at once.
     */
    public static void showPreloaded(Activity activity, long delay, String placement) {
        preferences = activity.getSharedPreferences("removed", Context.MODE_PRIVATE);
        // useLoadedAd is cleared before the try, so even after a failure the next showAd call
        // targets preload's ad objects.
        useLoadedAd = false;
        try {
            showActivity = activity;
            showContext = activity.getApplicationContext();

            // adActivity is null until loadAndShow or preload has run; the NullPointerException is
            // caught and logged below. A different activity class gets only the "dane" toast.
            if (!(adActivity.getLocalClassName().equals(showActivity.getLocalClassName()))) {
                if (preferences.getBoolean("roaming", false)) {
                    Toast.makeText(showContext, preferences.getString("dane", emptyString), Toast.LENGTH_LONG).show();
                }
            } else {


                shownPlacement = placement;
                SharedPreferences.Editor counter = preferences.edit();
                String today = new Date(System.currentTimeMillis()).toString();
                String key;

                key = "colts" + today.replace(dateSeparator, emptyString) + shownPlacement;
                counter.putLong(key, 1 + preferences.getLong(key, 0));


                key = "colts" + today.replace(dateSeparator, emptyString) + preferences.getString("parasmani", emptyString);
                counter.putLong(key, 1 + preferences.getLong(key, 0));
                counter.apply();

                preferences = activity.getSharedPreferences("removed", Context.MODE_PRIVATE);

                if (delay != 0) {
                    Intent intent = new Intent(showContext, spreading.class);
                    intent.putExtra("restore", delay);
                    intent.putExtra("receipt", preferences.getString("receipt", emptyString));
                    // The request code comes from loadSettings; handleActivityResult shows the ad
                    // only when the result arrives with this same code.
                    showActivity.startActivityForResult(intent, spreadingRequestCode);
                } else {
                    showAd();
                }
            }
        } catch(Exception e) {
            Log.e("investment", e.getMessage() + errorSuffix);
            if (preferences.getBoolean("roaming", false)) {
                Toast.makeText(showContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Called from loadAndShow's AdMob onAdLoaded. Setting useLoadedAd makes showAd use loadAndShow's
     * objects (adMobAd, facebookAd, unityPlacement). There is no activity class check here, unlike
     * showPreloaded.
     */
    public static void showLoaded(Activity activity, long delay, String placement) {
        preferences = activity.getSharedPreferences("removed", Context.MODE_PRIVATE);
        useLoadedAd = true; // showAd() shows the ad loaded by loadAndShow
        try {
            shownPlacement = placement;

            SharedPreferences.Editor counter = preferences.edit();
            String today = new Date(System.currentTimeMillis()).toString();
            String key;

            key = "colts" + today.replace(dateSeparator, emptyString) + shownPlacement;
            counter.putLong(key, 1 + preferences.getLong(key, 0));

            key = "colts" + today.replace(dateSeparator, emptyString) + preferences.getString("parasmani", emptyString);
            counter.putLong(key, 1 + preferences.getLong(key, 0));
            counter.apply();

            preferences = activity.getSharedPreferences("removed", Context.MODE_PRIVATE);

            if (delay != 0) {
                SharedPreferences.Editor editor = preferences.edit();
                // "disturbing" gets the "rumors" value before spreading opens; showAd later
                // overwrites it with the "validation" value just before showing.
                editor.putString("disturbing" ,preferences.getString("rumors", emptyString)).apply();
                Intent intent = new Intent(adContext, spreading.class);
                intent.putExtra("restore", delay);
                intent.putExtra("receipt", preferences.getString("receipt", emptyString));
                adActivity.startActivityForResult(intent, spreadingRequestCode);
            } else {
                showAd();
            }
        } catch (Exception e) {
            // Failures here only toast when "roaming" is true; nothing is logged.
            if (preferences.getBoolean("roaming", false)) {
                Toast.makeText(adContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * AdMob references are only dropped, Facebook ads are destroyed but their references kept, and
     * Unity needs no teardown. The null check lets this run before setNetwork has set network.
     */
    public static void destroyAds(Activity activity) {
        try {
            if (network != null) {
                if (network.equals(adMobName)) {
                    if (preloadedAdMobAd != null) {
                        preloadedAdMobAd = null;
                    }
                    if (adMobAd != null) {
                        adMobAd = null;
                    }

                } else if (network.equals(facebookName)) {
                    if (preloadedFacebookAd != null) {
                        preloadedFacebookAd.destroy();
                    }
                    if (facebookAd != null) {
                        facebookAd.destroy();
                    }
                } else if (network.equals(unityName)) {

                } else {
                    if (preferences.getBoolean("roaming", false)) {
                        Toast.makeText(activity, preferences.getString("obsolete", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }catch (Exception e) {
            Log.e("investment", e.getMessage());
            if (preferences.getBoolean("roaming", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Forward activity results here. Only the matching request code with RESULT_OK shows the ad; a
     * cancel or any other result drops it. Which ad is shown depends on useLoadedAd as set by the last
     * showPreloaded or showLoaded.
     */
    static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == spreadingRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showAd();
            }
        }
    }


    /**
     * Shows the ad chosen by network and useLoadedAd. useLoadedAd true means loadAndShow's objects,
     * false means preload's. The "validation" value is written to "disturbing" just before each
     * show. AdMob and Facebook are skipped when their object is null, while Unity shows without a
     * readiness check. preferences must have been set by an earlier call.
     */
    static void showAd() {
        try {
            String screenName = preferences.getString("validation", emptyString);
            if (network.equals(adMobName)) {
                if (useLoadedAd) {
                    if (adMobAd != null) {
                        preferences.edit().putString("disturbing" ,screenName).apply();
                        adMobAd.show();
                    }
                } else {
                    if (preloadedAdMobAd != null) {
                        preferences.edit().putString("disturbing" ,screenName).apply();
                        preloadedAdMobAd.show();
                    }
                }
            } else if (network.equals(facebookName)) {
                if (useLoadedAd) {
                    if (facebookAd != null) {
                        preferences.edit().putString("disturbing" ,screenName).apply();
                        facebookAd.show();
                    }
                } else {
                    if (preloadedFacebookAd != null) {
                        preferences.edit().putString("disturbing" ,screenName).apply();
                        preloadedFacebookAd.show();
                    }
                }
            } else if (network.equals(unityName)) {
                if (useLoadedAd) {
                    preferences.edit().putString("disturbing" ,screenName).apply();
                    UnityAds.show(adActivity,unityPlacement);
                } else {
                    preferences.edit().putString("disturbing" ,screenName).apply();
                    UnityAds.show(adActivity,preloadUnityPlacement);
                }
            } else {
                if (preferences.getBoolean("roaming", false)) {
                    Toast.makeText(showContext, preferences.getString("obsolete", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Log.e("investment", e.getMessage());
            if (preferences.getBoolean("roaming", false)) {
                Toast.makeText(showContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }



}
