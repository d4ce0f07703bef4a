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
 * each evolve or deter call overwrites the references left by the previous one.
 */
@SuppressWarnings("NullableProblems")
public class eventually {
    public static String marginal = "";//appId
    public static String sutej = "";//InterstitialID
    public static String fringe = "";//appId
    public static String textbook = "";//InterstitialID
    public static String proceeding;
    public static String ilandevan;
    public static String variants;
    private static String unnamed;
    private static String caffeine;
    private static com.facebook.ads.InterstitialAd regarding;
    private static com.facebook.ads.InterstitialAd grips;
    public static InterstitialAd madhukar;
    private static String christians;
    private static String back;
    private static String longevity;
    private static String uncensored;
    private static String print;
    private static Activity powershot;
    private static Context shirshirchandra;
    private static Activity drawing;
    private static Context ravishu;
    private static String presario;
    private static String cmos;
    private static InterstitialAd avoiding;
    private static AdRequest saral;
    public static String grant;
    /**
     * The selector is lowercased, but cmos, presario and print come from preferences as stored, so
     * those values must already be lowercase to match. Until this runs, christians is null and
     * every christians.equals call throws NullPointerException.
     */
    public static void holidays(String holida) {
        christians = holida.toLowerCase();
    }

    private static SharedPreferences scrolling;

    private static int audits;
    /**
     * Loads network names and messages from the "removed" preferences once. presario becomes
     * non-null after the first pass, because getString falls back to caffeine, so later calls do
     * nothing.
     */
    public static void collectors(Activity plump) {
        if (presario == null) {
            scrolling = plump.getSharedPreferences("removed", 0);
            // audits is reset to 0 here; exits keeps returning false until evolve or deter has run
            // at least once.
            audits = 0;
            caffeine = "";
            back = scrolling.getString("roche", caffeine);
            longevity = scrolling.getString("chintan", caffeine);
            presario = scrolling.getString("turtles", caffeine);
            cmos = scrolling.getString("blocking", caffeine);
            print = scrolling.getString("mixed", caffeine);
            // Precondition: "joints", or "chintan" when "joints" is absent, must hold an integer
            // string. Otherwise Integer.parseInt throws NumberFormatException, which this method
            // does not catch.
            threat = Integer.parseInt(scrolling.getString("joints", longevity));
            // unnamed is removed from the date text in every per-day key. Until this line has run
            // it is null, and the String.replace calls that build those keys throw
            // NullPointerException.
            unnamed = "-";
        }
    }
    /**
     * Returns today's "colts" count for the suffix videosDesc, or 0 if there is none.
     * java.sql.Date prints yyyy-mm-dd; with unnamed removed it becomes yyyymmdd. A new day
     * therefore reads a fresh key, and counts start again from 0.
     */
    public static long alias(Activity act, String videosDesc) {
        String actual = "colts" + new Date(System.currentTimeMillis()).toString().replace(unnamed, caffeine) + videosDesc;
        scrolling = act.getSharedPreferences("removed", 0);
        return (scrolling.getLong(actual, 0));
    }
    /**
     * Same per-day lookup under the "kiribati" prefix, which the click, leave-app and Unity finish
     * handlers increment.
     */
    public static long callback(Activity act, String videosDesc) {
        String actual = "kiribati" + new Date(System.currentTimeMillis()).toString().replace(unnamed, caffeine) + videosDesc;
        scrolling = act.getSharedPreferences("removed", 0);
        return (scrolling.getLong(actual, 0));
    }
    /**
     * Increments the lifetime (not per-day) counter "even"+videosDesc on every call, even when the
     * result is false. Returns true once the count exceeds views, then on every startIn-th call,
     * while the "dynamite" count stays below countAll. Example: views 3, startIn 2 gives counts 4,
     * 5, 6 and results true, false, true. startIn must not be 0, or the modulo throws
     * ArithmeticException. A null argument throws NullPointerException on unboxing.
     */
    public static Boolean physician(Activity act, String videosDesc, Long views, Long startIn, Long countAll) {
        scrolling = act.getSharedPreferences("removed", 0);
        SharedPreferences.Editor videos1 = scrolling.edit();
        String videosActual = "even" + videosDesc;
        Long saveViews = (scrolling.getLong(videosActual, 0) +1);
        videos1.putLong(videosActual, saveViews);
        // apply() updates the in-memory preferences at once, so the read below in the same process
        // already sees the new value.
        videos1.apply();

        scrolling = act.getSharedPreferences("removed", 0);
        long fetchViews = scrolling.getLong("dynamite" + videosDesc, 0);
        long streams = (saveViews - views - 1);

        return (saveViews > views) && (streams % startIn == 0) && (fetchViews < countAll);
    }
    /**
     * Loads an interstitial for the network named by christians and shows it as soon as it loads.
     * rated is the ad unit id, or "appId#InterstitialID" for Unity. highlights is the suffix for
     * per-day click keys. Any exception, including a null christians, is printed and shown as a
     * toast only when "roaming" is true.
     */
    public static void evolve(final String rated, final Activity relevant, final Long nodes, final String highlights) {
        scrolling = relevant.getSharedPreferences("removed", 0);
        try {
            drawing = relevant;
            ravishu= relevant;
            ilandevan = highlights;
            variants = highlights;
            uncensored = uncensored;
            // exits only checks that this count is nonzero.
            audits++;
            // If christians matches none of the three names, nothing is loaded and nothing is
            // reported.
            if (christians.equals(cmos)) {
                avoiding = new InterstitialAd(relevant);
                avoiding.setAdUnitId(rated);
                saral = new AdRequest.Builder().build();

                avoiding.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                        if (avoiding != null  ) {
                            // nodes becomes dividend: when it is nonzero, the ad is shown only
                            // after spreading returns RESULT_OK.
                            dreamcast(drawing, nodes, highlights);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + back);
                        // The "roaming" flag gates every toast in this class; the console or log
                        // line is written either way.
                        if (scrolling.getBoolean("roaming", false)) {
                            Toast.makeText(ravishu, errorCode + back, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor videos = scrolling.edit();
                        String videosDesc = new Date(System.currentTimeMillis()).toString();
                        String videosActual;

                        // Each click is counted twice for the day: under ilandevan and under the
                        // suffix stored in "parasmani", which falls back to caffeine. ilandevan is
                        // read when the callback fires, so a later evolve call changes which key
                        // this listener increments.
                        videosActual = "kiribati" + videosDesc.replace(unnamed, caffeine) + ilandevan;
                        videos.putLong(videosActual, 1 + scrolling.getLong(videosActual, 0));

                        videosActual = "kiribati" + videosDesc.replace(unnamed, caffeine) + scrolling.getString("parasmani", caffeine);
                        videos.putLong(videosActual, 1 + scrolling.getLong(videosActual, 0));
                        videos.apply();

                        // Re-reads preferences from drawing, which may by now be an activity set
                        // by a later evolve or deter call.
                        scrolling = drawing.getSharedPreferences("removed", 0);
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
                avoiding.loadAd(saral);

            } else if (christians.equals(presario)) {
                regarding = new com.facebook.ads.InterstitialAd(relevant, rated);
                regarding.setAdListener(new InterstitialAdListener() {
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
                        if (scrolling.getBoolean("roaming", false)) {
                            Toast.makeText(ravishu, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        // Show the ad
                        if (regarding != null) {
                            // The Facebook ad is shown directly on load, without the dividend or
                            // spreading step used for AdMob.
                            regarding.show();
                        }
                    }
                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                        SharedPreferences.Editor videos = scrolling.edit();
                        String videosDesc = new Date(System.currentTimeMillis()).toString();
                        String videosActual;

                        videosActual = "kiribati" + videosDesc.replace(unnamed, caffeine) + ilandevan;
                        videos.putLong(videosActual, 1 + scrolling.getLong(videosActual, 0));

                        videosActual = "kiribati" + videosDesc.replace(unnamed, caffeine) + scrolling.getString("parasmani", caffeine);
                        videos.putLong(videosActual, 1 + scrolling.getLong(videosActual, 0));
                        videos.apply();

                        scrolling = drawing.getSharedPreferences("removed", 0);
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });
                regarding.loadAd();
            } else if (christians.equals(print)) {
                // Exactly one '#' is required. Any other count leaves marginal and sutej empty and
                // falls through to the "obsolete" toast.
                String[] parts = rated.split("#");
                marginal = ""; sutej = "";
                if (parts.length == 2){
                    marginal = parts[0];
                    sutej = parts[1];
                    // If the placement is already ready, neither initialize nor show runs, so
                    // nothing appears on this call.
                    if (!UnityAds.isReady(sutej)) {
                        UnityAds.initialize(drawing, marginal, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String zone) {
                                // onUnityAdsReady fires for each placement; only the requested one
                                // is shown.
                                if (zone.equals(sutej)) {
                                    UnityAds.show(drawing, sutej);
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
                                    SharedPreferences.Editor videos = scrolling.edit();
                                    String videosDesc = new Date(System.currentTimeMillis()).toString();
                                    String videosActual;

                                    videosActual = "kiribati" + videosDesc.replace(unnamed, caffeine) + ilandevan;
                                    videos.putLong(videosActual, 1 + scrolling.getLong(videosActual, 0));

                                    videosActual = "kiribati" + videosDesc.replace(unnamed, caffeine) + scrolling.getString("parasmani", caffeine);
                                    videos.putLong(videosActual, 1 + scrolling.getLong(videosActual, 0));
                                    videos.apply();

                                    scrolling = drawing.getSharedPreferences("removed", 0);
                                } else if (state == UnityAds.FinishState.SKIPPED) {

                                } else if (state == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor videos = scrolling.edit();
                                    String videosDesc = new Date(System.currentTimeMillis()).toString();
                                    String videosActual;

                                    videosActual = "kiribati" + videosDesc.replace(unnamed, caffeine) + ilandevan;
                                    videos.putLong(videosActual, 1 + scrolling.getLong(videosActual, 0));

                                    videosActual = "kiribati" + videosDesc.replace(unnamed, caffeine) + scrolling.getString("parasmani", caffeine);
                                    videos.putLong(videosActual, 1 + scrolling.getLong(videosActual, 0));
                                    videos.apply();

                                    scrolling = drawing.getSharedPreferences("removed", 0);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (scrolling.getBoolean("roaming", false)) {
                                    Toast.makeText(ravishu, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        },scrolling.getBoolean("roaming", false));
                    }

                }else if (scrolling.getBoolean("roaming", false)) {
                    Toast.makeText(ravishu, scrolling.getString("obsolete", caffeine), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception eb) {
            System.out.println(eb.getMessage());
                if (scrolling.getBoolean("roaming", false)) {
                    Toast.makeText(ravishu, eb.getMessage(), Toast.LENGTH_LONG).show();
                }
        }
    }
     /**
      * Like evolve, but it only preloads. The ad goes into madhukar, grips or fringe/textbook and
      * is shown later by coloring after mardav. Clicks are counted under the suffix proceeding.
      */
     public static void deter(final String rated, final Activity relevant, final String highlights) {
        scrolling = relevant.getSharedPreferences("removed", 0);
        try {
            drawing = relevant;
            ravishu= relevant;
            uncensored = uncensored;
            proceeding = highlights;
            variants = highlights;
            audits++;
            if (christians.equals(cmos)) {
                madhukar = new InterstitialAd(relevant);
                madhukar.setAdUnitId(rated);
                saral = new AdRequest.Builder().build();

                madhukar.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("investment", errorCode + back);
                        if (scrolling.getBoolean("roaming", false)) {
                            Toast.makeText(ravishu, errorCode + back, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor videos = scrolling.edit();
                        String videosDesc = new Date(System.currentTimeMillis()).toString();
                        String videosActual;

                        videosActual = "kiribati" + videosDesc.replace(unnamed, caffeine) + proceeding;
                        videos.putLong(videosActual, 1 + scrolling.getLong(videosActual, 0));

                        videosActual = "kiribati" + videosDesc.replace(unnamed, caffeine) + scrolling.getString("parasmani", caffeine);
                        videos.putLong(videosActual, 1 + scrolling.getLong(videosActual, 0));
                        videos.apply();

                        scrolling = drawing.getSharedPreferences("removed", 0);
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
                madhukar.loadAd(saral);

            } else if (christians.equals(presario)) {
                grips = new com.facebook.ads.InterstitialAd(relevant, rated);
                grips.setAdListener(new InterstitialAdListener() {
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
                        Log.e("investment", adError.getErrorMessage() + back);
                        if (scrolling.getBoolean("roaming", false)) {
                            Toast.makeText(ravishu, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded; it is shown later by coloring()

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                        SharedPreferences.Editor videos = scrolling.edit();
                        String videosDesc = new Date(System.currentTimeMillis()).toString();
                        String videosActual;

                        videosActual = "kiribati" + videosDesc.replace(unnamed, caffeine) + proceeding;
                        videos.putLong(videosActual, 1 + scrolling.getLong(videosActual, 0));

                        videosActual = "kiribati" + videosDesc.replace(unnamed, caffeine) + scrolling.getString("parasmani", caffeine);
                        videos.putLong(videosActual, 1 + scrolling.getLong(videosActual, 0));
                        videos.apply();

                        scrolling = drawing.getSharedPreferences("removed", 0);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });
                grips.loadAd();
            } else if (christians.equals(print)) {
                String[] parts = rated.split("#");
                // Unity ids are kept in fringe and textbook, apart from evolve's marginal and
                // sutej, so a preload does not replace an ad evolve is about to show.
                fringe = ""; textbook = "";
                if (parts.length == 2) {
                    fringe = parts[0];
                    textbook = parts[1];
                    if (!UnityAds.isReady(textbook)) {
                        UnityAds.initialize(drawing, fringe, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String zone) {

                            }

                            @Override
                            public void onUnityAdsStart(String zone) {

                            }

                            @Override
                            public void onUnityAdsFinish(String zone, UnityAds.FinishState state) {
                                if (state == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor videos = scrolling.edit();
                                    String videosDesc = new Date(System.currentTimeMillis()).toString();
                                    String videosActual;

                                    videosActual = "kiribati" + videosDesc.replace(unnamed, caffeine) + proceeding;
                                    videos.putLong(videosActual, 1 + scrolling.getLong(videosActual, 0));

                                    videosActual = "kiribati" + videosDesc.replace(unnamed, caffeine) + scrolling.getString("parasmani", caffeine);
                                    videos.putLong(videosActual, 1 + scrolling.getLong(videosActual, 0));
                                    videos.apply();

                                    scrolling = drawing.getSharedPreferences("removed", 0);
                                } else if (state == UnityAds.FinishState.SKIPPED) {

                                } else if (state == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor videos = scrolling.edit();
                                    String videosDesc = new Date(System.currentTimeMillis()).toString();
                                    String videosActual;

                                    videosActual = "kiribati" + videosDesc.replace(unnamed, caffeine) + proceeding;
                                    videos.putLong(videosActual, 1 + scrolling.getLong(videosActual, 0));

                                    videosActual = "kiribati" + videosDesc.replace(unnamed, caffeine) + scrolling.getString("parasmani", caffeine);
                                    videos.putLong(videosActual, 1 + scrolling.getLong(videosActual, 0));
                                    videos.apply();

                                    scrolling = drawing.getSharedPreferences("removed", 0);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (scrolling.getBoolean("roaming", false)) {
                                    Toast.makeText(ravishu, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, scrolling.getBoolean("roaming", false));
                    }
                }
            } else if (scrolling.getBoolean("roaming", false)) {
                // Reached only when christians matches no known network.
                SharedPreferences contracting = ravishu.getSharedPreferences("removed", 0);
                Toast.makeText(ravishu, contracting.getString("obsolete", caffeine), Toast.LENGTH_LONG).show();
            }
        } catch (Exception eb) {
            System.out.println(eb.getMessage());
            Log.e("investment", eb.getMessage() + back);
                if (scrolling.getBoolean("roaming", false)) {
                    Toast.makeText(ravishu, eb.getMessage(), Toast.LENGTH_LONG).show();
                }
        }
    }

    /**
     * True only when the activity has the same local class name as the last evolve or deter
     * caller, at least one load was attempted, and the ad preloaded by deter is ready. Evolve's
     * auto-shown ads are never checked here.
     */
    public static boolean exits(Activity activity) {
        if (drawing == null) {
            return false;
        }
        if (activity == null){
            return false;
        }
        scrolling = activity.getSharedPreferences("removed", 0);

        if (!(drawing.getLocalClassName().equals(activity.getLocalClassName()))) {
            return false;
        } else {
            try {
                if (audits == 0) {
                    return false;
                } else if (christians.equals(cmos)) {
                    if (madhukar == null) {
                        return false;
                    } else {
                        return madhukar.isLoaded();
                    }
                } else if (christians.equals(presario)) {
                    if (grips == null) {
                        return false;
                    } else {
                        return grips.isAdLoaded();

                    }
                } else if (christians.equals(print)) {
                    // Clears evolve's Unity ids as a side effect, even though only deter's
                    // placement textbook is checked.
                    marginal = "";
                    sutej = "";
                    return UnityAds.isReady(textbook);
                } else {
                    if (scrolling.getBoolean("roaming", false)) {
                        Toast.makeText(activity, scrolling.getString("obsolete", caffeine), Toast.LENGTH_LONG).show();
                    }
                    return false;
                }
            }catch (Exception eb) {
                Log.e("investment", eb.getMessage() + back);
                if (scrolling.getBoolean("roaming", false)) {
                    Toast.makeText(activity, eb.getMessage(), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        }
    }
    private static int threat;
    private static boolean norfolk;
    /**
     * Shows the ad preloaded by deter. It counts a show attempt for the day under "colts" with the
     * suffix founder and under "parasmani", before knowing whether an ad is loaded. A nonzero
     * dividend first opens spreading; zero shows the ad at once.
     */
    public static void mardav(Activity currently, long dividend, String founder) {
        scrolling = currently.getSharedPreferences("removed", 0);
        // norfolk is cleared before the try, so even after a failure the next coloring call
        // targets deter's ad objects.
        norfolk = false;
        try {
            powershot = currently;
            shirshirchandra = currently.getApplicationContext();

            // drawing is null until evolve or deter has run; the NullPointerException is caught
            // and logged below. A different activity class gets only the "dane" toast.
            if (!(drawing.getLocalClassName().equals(powershot.getLocalClassName()))) {
                if (scrolling.getBoolean("roaming", false)) {
                    Toast.makeText(shirshirchandra, scrolling.getString("dane", caffeine), Toast.LENGTH_LONG).show();
                }
            } else {


                grant = founder;
                SharedPreferences.Editor videos = scrolling.edit();
                String videosDesc = new Date(System.currentTimeMillis()).toString();
                String videosActual;

                videosActual = "colts" + videosDesc.replace(unnamed, caffeine) + grant;
                videos.putLong(videosActual, 1 + scrolling.getLong(videosActual, 0));


                videosActual = "colts" + videosDesc.replace(unnamed, caffeine) + scrolling.getString("parasmani", caffeine);
                videos.putLong(videosActual, 1 + scrolling.getLong(videosActual, 0));
                videos.apply();

                scrolling = currently.getSharedPreferences("removed", 0);

                if (dividend != 0) {
                    Intent intent = new Intent(shirshirchandra, spreading.class);
                    intent.putExtra("restore", dividend);
                    intent.putExtra("receipt", scrolling.getString("receipt", caffeine));
                    // The request code comes from collectors; napster shows the ad only when the
                    // result arrives with this same code.
                    powershot.startActivityForResult(intent, threat);
                } else {
                    coloring();
                }
            }
        } catch(Exception eb) {
            Log.e("investment", eb.getMessage() + back);
            if (scrolling.getBoolean("roaming", false)) {
                Toast.makeText(shirshirchandra, eb.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Called from evolve's AdMob onAdLoaded. Setting norfolk makes coloring use evolve's objects
     * (avoiding, regarding, sutej). There is no activity class check here, unlike mardav.
     */
    public static void dreamcast(Activity currently, long dividend, String founder) {
        scrolling = currently.getSharedPreferences("removed", 0);
        norfolk = true; // coloring() shows the ad loaded by evolve
        try {
            grant = founder;

            SharedPreferences.Editor videos = scrolling.edit();
            String videosDesc = new Date(System.currentTimeMillis()).toString();
            String videosActual;

            videosActual = "colts" + videosDesc.replace(unnamed, caffeine) + grant;
            videos.putLong(videosActual, 1 + scrolling.getLong(videosActual, 0));

            videosActual = "colts" + videosDesc.replace(unnamed, caffeine) + scrolling.getString("parasmani", caffeine);
            videos.putLong(videosActual, 1 + scrolling.getLong(videosActual, 0));
            videos.apply();

            scrolling = currently.getSharedPreferences("removed", 0);

            if (dividend != 0) {
                SharedPreferences.Editor editor = scrolling.edit();
                // "disturbing" gets the "rumors" value before spreading opens; coloring later
                // overwrites it with the "validation" value just before showing.
                editor.putString("disturbing" ,scrolling.getString("rumors", caffeine)).apply();
                Intent intent = new Intent(ravishu, spreading.class);
                intent.putExtra("restore", dividend);
                intent.putExtra("receipt", scrolling.getString("receipt", caffeine));
                drawing.startActivityForResult(intent, threat);
            } else {
                coloring();
            }
        } catch (Exception eb) {
            // Failures here only toast when "roaming" is true; nothing is logged.
            if (scrolling.getBoolean("roaming", false)) {
                Toast.makeText(ravishu, eb.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * AdMob references are only dropped, Facebook ads are destroyed but their references kept, and
     * Unity needs no teardown. The null check lets this run before holidays has set christians.
     */
    public static void roasted(Activity active) {
        try {
            if (christians != null) {
                if (christians.equals(cmos)) {
                    if (madhukar != null) {
                        madhukar = null;
                    }
                    if (avoiding != null) {
                        avoiding = null;
                    }

                } else if (christians.equals(presario)) {
                    if (grips != null) {
                        grips.destroy();
                    }
                    if (regarding != null) {
                        regarding.destroy();
                    }
                } else if (christians.equals(print)) {

                } else {
                    if (scrolling.getBoolean("roaming", false)) {
                        Toast.makeText(active, scrolling.getString("obsolete", caffeine), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }catch (Exception eb) {
            Log.e("investment", eb.getMessage());
            if (scrolling.getBoolean("roaming", false)) {
                Toast.makeText(active, eb.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Forward activity results here. Only the matching request code with RESULT_OK shows the ad; a
     * cancel or any other result drops it. Which ad is shown depends on norfolk as set by the last
     * mardav or dreamcast.
     */
    static void napster(int requestCode, int resultCode, Intent data) {
        if (requestCode == threat) {
            if (resultCode == Activity.RESULT_OK) {
                coloring();
            }
        }
    }


    /**
     * Shows the ad chosen by christians and norfolk. norfolk true means evolve's objects, false
     * means deter's. The "validation" value is written to "disturbing" just before each show.
     * AdMob and Facebook are skipped when their object is null, while Unity shows without a
     * readiness check. scrolling must have been set by an earlier call.
     */
    static void coloring() {
        try {
            String strings = scrolling.getString("validation", caffeine);
            if (christians.equals(cmos)) {
                if (norfolk) {
                    if (avoiding != null) {
                        scrolling.edit().putString("disturbing" ,strings).apply();
                        avoiding.show();
                    }
                } else {
                    if (madhukar != null) {
                        scrolling.edit().putString("disturbing" ,strings).apply();
                        madhukar.show();
                    }
                }
            } else if (christians.equals(presario)) {
                if (norfolk) {
                    if (regarding != null) {
                        scrolling.edit().putString("disturbing" ,strings).apply();
                        regarding.show();
                    }
                } else {
                    if (grips != null) {
                        scrolling.edit().putString("disturbing" ,strings).apply();
                        grips.show();
                    }
                }
            } else if (christians.equals(print)) {
                if (norfolk) {
                    scrolling.edit().putString("disturbing" ,strings).apply();
                    UnityAds.show(drawing,sutej);
                } else {
                    scrolling.edit().putString("disturbing" ,strings).apply();
                    UnityAds.show(drawing,textbook);
                }
            } else {
                if (scrolling.getBoolean("roaming", false)) {
                    Toast.makeText(shirshirchandra, scrolling.getString("obsolete", caffeine), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception eb) {
            Log.e("investment", eb.getMessage());
            if (scrolling.getBoolean("roaming", false)) {
                Toast.makeText(shirshirchandra, eb.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }



}
