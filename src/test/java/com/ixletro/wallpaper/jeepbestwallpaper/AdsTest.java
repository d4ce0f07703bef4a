/*
 * Exercises the static ad helper eventually, mostly through cavalry launches built from an
 * affinity config whose jerryNN rules come from rule(). An ad counts as shown when its network's
 * log tag holds a message ending in the ad id. Counters are read back through showsToday,
 * clicksToday and raw preference keys. Click callbacks that nothing fires under Robolectric are
 * reached through private listener fields by reflection. AppTestBase resets the statics of
 * eventually before each test, so no preloaded ad or network carries over from another test.
 */
package com.ixletro.wallpaper.jeepbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AdsTest extends AppTestBase {
    /**
     * Formats a time as yyyyMMdd in the default time zone, the date part of the daily "colts" and
     * "kiribati" keys written below.
     */
    private static String day(long millis) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(millis));
    }

    /**
     * getDeclaredField looks only at the target's own class, so an inherited field throws
     * NoSuchFieldException.
     */
    private static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    @Test
    public void launchAdShowsForJerry21AndJerry22IsPreloaded() {
        affinity config = config();
        config.jerry21 = rule("blocking", "launch-ad", 0);
        config.jerry22 = rule("blocking", "gallery-ad", 0);
        // jerry21 drives the ad shown at launch and jerry22 is only preloaded, so a single AdMob
        // message appears while the preloaded ad is loaded and ready.
        cavalry activity = launchWith(config);
        assertEquals(1, shown("AdMob").size());
        assertTrue(shown("AdMob").get(0).endsWith("launch-ad"));
        // The show is counted under the placement named by setting "robbie".
        assertEquals(1, eventually.showsToday(activity, setting("robbie")));
        assertTrue(eventually.preloadedAdMobAd.isLoaded());
        assertTrue(eventually.isPreloadedReady(activity));
    }

    @Test
    public void adEventsAreCountedPerDayAndViewsInTotal() throws Exception {
        affinity config = config();
        config.jerry21 = rule("mixed", "game#launch", 0);
        cavalry activity = launchWith(config);
        String placement = setting("robbie");
        // For a Unity rule the logged id is the part after '#'.
        assertTrue(shown("UnityAds").get(0).endsWith("launch"));
        assertEquals(1, eventually.clicksToday(activity, placement));
        assertEquals(1, eventually.clicksToday(activity, setting("parasmani")));
        // After this one launch the "even" key for the placement holds 1.
        assertEquals(1, prefs.getLong("even" + placement, 0));

        eventually.setNetwork(setting("blocking"));
        eventually.preload("gallery-ad", activity, "gallery");
        ((AdListener) field(eventually.preloadedAdMobAd, "listener")).onAdLeftApplication();
        assertEquals(1, eventually.clicksToday(activity, "gallery"));
        assertEquals(2, eventually.clicksToday(activity, setting("parasmani")));

        eventually.setNetwork(setting("turtles"));
        eventually.loadAndShow("fb-ad", activity, 0L, "fb");
        // facebookAd is a static field of eventually, hence get(null).
        Field facebookAd = eventually.class.getDeclaredField("facebookAd");
        facebookAd.setAccessible(true);
        ((InterstitialAdListener) field(facebookAd.get(null), "listener")).onAdClicked(null);
        assertEquals(1, eventually.clicksToday(activity, "fb"));
    }

    @Test
    public void preloadedAdShowsOnEachNetworkAfterShowPreloaded() {
        cavalry activity = launchWith(config());
        // Each row holds a network setting key, its log tag and an ad id.
        String[][] networks = {{"blocking", "AdMob", "admob-id"}, {"turtles", "Facebook", "fb-id"},
                {"mixed", "UnityAds", "game#unity-id"}};
        for (String[] network : networks) {
            eventually.setNetwork(setting(network[0]));
            eventually.preload(network[2], activity, "gallery");
            assertTrue(network[1], eventually.isPreloadedReady(activity));
            eventually.showPreloaded(activity, 0, "gallery");
            assertEquals(network[1], 1, shown(network[1]).size());
            // replaceAll drops everything through the last '#', so "game#unity-id" is expected as
            // "unity-id", while ids without '#' stay whole.
            assertTrue(shown(network[1]).get(0).endsWith(network[2].replaceAll(".*#", "")));
        }
        // Each showPreloaded counts one show for "gallery", so three networks give 3.
        assertEquals(3, eventually.showsToday(activity, "gallery"));
        assertEquals(1, eventually.clicksToday(activity, "gallery"));
    }

    @Test
    public void unknownNetworkOrUnityIdWithoutHashShowsNothing() {
        cavalry activity = launchWith(config());
        // With "roaming" on, preloading for an unknown network raises a toast holding setting
        // "obsolete", while loadAndShow raises none.
        prefs.edit().putBoolean("roaming", true).commit();
        eventually.setNetwork("othernet");
        eventually.loadAndShow("any-id", activity, 0L, "p");
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        eventually.preload("any-id", activity, "p");
        assertEquals(setting("obsolete"), ShadowToast.getTextOfLatestToast());
        assertFalse(eventually.isPreloadedReady(activity));
        eventually.setNetwork(setting("mixed"));
        eventually.loadAndShow("no-hash", activity, 0L, "p");
        eventually.preload("no-hash", activity, "p");
        // A Unity id with no '#' neither loads nor shows anything on either tag checked.
        assertFalse(UnityAds.isReady("no-hash"));
        assertTrue(shown("UnityAds").isEmpty());
        assertTrue(shown("AdMob").isEmpty());
    }

    @Test
    public void adFromAnotherScreenIsNeitherReadyNorShown() {
        cavalry activity = launchWith(config());
        eventually.setNetwork(setting("blocking"));
        eventually.preload("gallery-ad", activity, "gallery");
        // The preload belongs to the cavalry activity, so a tanay activity finds it not ready, and
        // showPreloaded neither shows nor counts it.
        tanay other = Robolectric.buildActivity(tanay.class).setup().get();
        assertFalse(eventually.isPreloadedReady(other));
        eventually.showPreloaded(other, 0, "gallery");
        assertTrue(shown("AdMob").isEmpty());
        assertEquals(0, eventually.showsToday(activity, "gallery"));
    }

    @Test
    public void isViewDueAfterViewsBeforeFirstThenEveryViewsBetweenWhileDrawBelow() {
        cavalry activity = launchWith(config());
        StringBuilder results = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            // Arguments are viewsBeforeFirst 3, viewsBetween 2 and drawBelow 10: calls 1 to 3 are
            // not due, call 4 is, and then every second call is, giving FFFTFT.
            results.append(eventually.isViewDue(activity, "p", 3L, 2L, 10L) ? 'T' : 'F');
        }
        assertEquals("FFFTFT", results.toString());
        // A stored draw of 10 for "p" is not below drawBelow 10, so the view is not due even with
        // viewsBetween 1.
        prefs.edit().putLong("dynamitep", 10).commit();
        assertFalse(eventually.isViewDue(activity, "p", 3L, 1L, 10L));
    }

    @Test
    public void dailyCountsReadOnlyTodaysKeys() {
        cavalry activity = launchWith(config());
        long now = System.currentTimeMillis();
        String today = day(now), yesterday = day(now - 86_400_000L);
        // Yesterday's keys are ignored; only keys holding today's date are read, here 4 shows and
        // 2 clicks.
        prefs.edit().putLong("colts" + yesterday + "p", 7).putLong("kiribati" + yesterday + "p", 7).commit();
        assertEquals(0, eventually.showsToday(activity, "p"));
        assertEquals(0, eventually.clicksToday(activity, "p"));
        prefs.edit().putLong("colts" + today + "p", 4).putLong("kiribati" + today + "p", 2).commit();
        assertEquals(4, eventually.showsToday(activity, "p"));
        assertEquals(2, eventually.clicksToday(activity, "p"));
    }
}
