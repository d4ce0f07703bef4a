/*
 * Checks the tanay screen built after a cavalry launch: its heading, eight promoted apps whose
 * titles and captions come from settings, and the ad from rule jerry41. It also covers links that
 * open the store app when it resolves and the web otherwise, the share menu, and both close
 * controls.
 */
package com.ixletro.wallpaper.jeepbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TanayTest extends AppTestBase {
    /**
     * Launching cavalry first stores the settings and config that tanay reads.
     */
    private tanay open(affinity config) {
        launchWith(config);
        return Robolectric.buildActivity(tanay.class).setup().get();
    }

    private static String text(tanay screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsHeadingEightAppsAndItsAd() {
        affinity config = config();
        config.jerry41 = rule("turtles", "more-apps-ad", 0);
        tanay screen = open(config);
        assertEquals(setting("shortcuts"), text(screen, R.id.waited));
        int[] titles = {R.id.mutual, R.id.reid, R.id.ashes, R.id.planner, R.id.discipline, R.id.studios,
                R.id.inorganic, R.id.ambitious};
        // Title views pair index by index with these setting keys; every caption reads setting
        // "sanyog".
        String[] keys = {"claiming", "recruiting", "pleasures", "notable", "dyer", "knowingly", "himachal", "forrest"};
        int[] captions = {R.id.villas, R.id.chose, R.id.kauai, R.id.anthony, R.id.fucked, R.id.turner,
                R.id.cultured, R.id.sensing};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(setting(keys[i]), text(screen, titles[i]));
            assertEquals(setting("sanyog"), text(screen, captions[i]));
        }
        // Opening the screen leaves "disturbing" equal to setting "tick".
        assertEquals(setting("tick"), setting("disturbing"));
        assertTrue(shown("Facebook").get(0).endsWith("more-apps-ad"));
        prefs.edit().remove("assuming").commit();
        // Without stored config JSON the screen still shows its heading but no new ad, leaving one
        // Facebook show.
        screen = Robolectric.buildActivity(tanay.class).setup().get();
        assertEquals(setting("shortcuts"), text(screen, R.id.waited));
        assertEquals(1, shown("Facebook").size());
    }

    @Test
    public void promotedAppOpensInStoreWhenInstalledElseOnWeb() {
        tanay screen = open(config());
        screen.findViewById(R.id.screws).performClick();
        // Nothing resolves the store link, so the app opens a web URL built from settings "staa"
        // plus "sudesh", with no component.
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse(setting("staa") + setting("sudesh")), web.getData());
        assertNull(web.getComponent());

        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = setting("similar");
        Uri link = Uri.parse(setting("raksha") + setting("balwant"));
        // Once an activity of package "similar" resolves the store link, the click opens the link
        // there.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, link), store);
        screen.findViewById(R.id.kalki).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(link, opened.getData());
        assertEquals(setting("similar"), opened.getComponent().getPackageName());
    }

    @Test
    public void shareMenuSendsPrefixAndPackageName() {
        tanay screen = open(config());
        shadowOf(screen).clickMenuItem(R.id.action_share);
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is setting "staa" followed by the package name, typed as setting
        // "shantinath".
        assertEquals(setting("staa") + app.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(setting("shantinath"), send.getType());
    }

    @Test
    public void backButtonAndLayoutHandlerClose() {
        tanay screen = open(config());
        screen.findViewById(R.id.contrib).performClick();
        assertTrue(screen.isFinishing());
        screen = Robolectric.buildActivity(tanay.class).setup().get();
        ViewGroup rows = (ViewGroup) screen.findViewById(R.id.contrib).getParent();
        // The last child of contrib's parent also closes the screen.
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        assertTrue(screen.isFinishing());
    }
}
