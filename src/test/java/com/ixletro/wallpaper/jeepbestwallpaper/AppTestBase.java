/*
 * Base for the Robolectric tests. Before each test it clears every non-final static field of
 * eventually. It offers helpers that store an affinity config as Gson JSON, with a version, in the
 * "removed" preferences and then launch cavalry. setting(key) reads string preferences that a
 * first cavalry launch fills in, which is why config() launches once when "hindu" is still
 * missing. shown(tag) turns Robolectric's log for a tag into plain messages that tests read as the
 * record of shown ads.
 */
package com.ixletro.wallpaper.jeepbestwallpaper;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Starts every test from a known state: fresh preferences (Robolectric), fresh ad statics. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    Application app;
    SharedPreferences prefs;
    ActivityController<cavalry> controller;

    @Before
    public void resetState() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("removed", 0);
        // Primitive int and boolean statics go back to 0 and false, and every other type to null,
        // so no ad, network or flag carries over between tests.
        for (Field f : eventually.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                f.setAccessible(true);
                Class<?> t = f.getType();
                f.set(null, t == int.class ? (Object) 0 : t == boolean.class ? (Object) false : null);
            }
        }
        // These four strings are reset to "" rather than the null set above.
        eventually.unityGameId = eventually.unityPlacement = eventually.preloadUnityGameId = eventually.preloadUnityPlacement = "";
        // AsyncTask work runs inline on the calling thread, so it has finished before the next
        // assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    String setting(String key) {
        return prefs.getString(key, null);
    }

    cavalry launch() {
        controller = Robolectric.buildActivity(cavalry.class).setup();
        return controller.get();
    }

    /** A config that keeps "generals" and debug mode off, with no ad rules. */
    affinity config() {
        if (setting("hindu") == null) {
            launch();
        }
        affinity config = new affinity();
        config.pradyun = 1000;
        config.haze = 1000;
        config.ebooks = 1000;
        // A tirtha equal to setting "baankebihaari" keeps debug mode off; LaunchTest turns it on
        // with setting "widely".
        config.tirtha = setting("baankebihaari");
        return config;
    }

    /** Stores config locally at the given version, then launches. */
    cavalry launchWith(affinity config, long version) {
        // "assuming" holds the config JSON and "psalms" its version, the pair a launch reads back.
        prefs.edit().putString("assuming", new Gson().toJson(config)).putLong("psalms", version).commit();
        return launch();
    }

    cavalry launchWith(affinity config) {
        return launchWith(config, bundledVersion());
    }

    long bundledVersion() {
        return Long.parseLong(setting("hindu"));
    }

    /** An ad rule that lets the ad show: network by its setting key, ad id, delay. */
    String rule(String networkKey, String id, long delay) {
        // Fields follow robe's order: 10 shows and 10 clicks a day, no views before the first, one
        // view between, and drawBelow 1000.
        return "10,10,0,1,1000," + setting(networkKey) + "," + id + "," + delay;
    }

    static List<String> shown(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Registers a package named com.google.android.gms so the app sees Google Play services as
     * installed.
     */
    void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
