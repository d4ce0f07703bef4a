/*
 * Checks what a cavalry launch stores and decides: the default config, counters and draws, debug
 * mode when tirtha matches setting "widely", and offline use of the local config depending on its
 * stored version.
 */
package com.ixletro.wallpaper.jeepbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Gallery;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {
    @Test
    public void launchLoadsSettingsCountsAndStoresDefaults() {
        cavalry activity = launch();
        Gallery gallery = activity.findViewById(R.id.empires);
        assertEquals(3, gallery.getAdapter().getCount());
        // A first launch stores the bundled version in "psalms" and a default config JSON in
        // "assuming", whose pradyun equals setting "dawn" and whose rules are empty.
        assertEquals(bundledVersion(), prefs.getLong("psalms", 0));
        affinity defaults = new Gson().fromJson(setting("assuming"), affinity.class);
        assertEquals(Long.parseLong(setting("dawn")), defaults.pradyun);
        assertEquals("", defaults.jerry21);
        long draw = prefs.getLong("dynamite" + setting("robbie"), 0);
        // The draw for the launch placement falls between 1 and the bundled version.
        assertTrue(draw >= 1 && draw <= bundledVersion());
        launch();
        // A second launch brings the "irumporai" counter to 2.
        assertEquals(2, prefs.getLong("irumporai", 0));
    }

    @Test
    public void emptyRuleShowsNoAd() {
        robe empty = new robe("");
        assertEquals(0, empty.maxShowsPerDay);
        assertEquals("", empty.adId);
        launch();
        assertTrue(ShadowLog.getLogsForTag("AdMob").isEmpty());
    }

    @Test
    public void debugModeWhenTirthaMatchesSkipsAds() {
        affinity config = config();
        config.tirtha = setting("widely");
        config.jerry21 = rule("blocking", "launch-ad", 0);
        launchWith(config);
        assertTrue(prefs.getBoolean("roaming", false));
        assertTrue(shown("AdMob").isEmpty());
    }

    @Test
    public void offlineActsOnLocalConfigOnlyWhenNotOlderThanBundled() {
        affinity config = config();
        config.jerry21 = rule("blocking", "launch-ad", 0);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, launch acts on the local config alone: at one version below the
        // bundled one no ad shows, while at the bundled version the ad shows and "roaming" is
        // stored false.
        shadowOf(cm).setActiveNetworkInfo(null);
        launchWith(config, bundledVersion() - 1);
        assertTrue(shown("AdMob").isEmpty());
        launchWith(config, bundledVersion());
        assertEquals(1, shown("AdMob").size());
        assertFalse(prefs.getBoolean("roaming", true));
    }
}
