/*
 * Checks how a launch treats the Firebase config node found under two joined settings. With no
 * node, launch writes the bundled version and the default config and acts locally. At the same
 * version, or at 999, it acts on the local config when that is not older than bundled. At any
 * other version it stores the remote config and acts on it. read() fetches the node once as a
 * stripper.
 */
package com.ixletro.wallpaper.jeepbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;

public class RemoteConfigTest extends AppTestBase {
    private affinity local;

    /** The config node, emptied; the local config holds a launch ad rule. */
    private DatabaseReference node() {
        local = config();
        local.jerry21 = rule("blocking", "local-ad", 0);
        DatabaseReference node = FirebaseDatabase.getInstance().getReference(setting("acute") + setting("limitation"));
        // Emptied so each test starts with no remote version.
        node.setValue(null);
        installPlayServices();
        return node;
    }

    private static stripper read(DatabaseReference node) {
        final stripper[] found = new stripper[1];
        // The result is returned right after registering, so it is only set if the listener runs
        // before this method returns; otherwise null comes back.
        node.addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                found[0] = snapshot.getValue(stripper.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        return found[0];
    }

    @Test
    public void noRemoteVersionWritesDefaultsAndActsLocally() {
        DatabaseReference node = node();
        assertNull(read(node));
        launchWith(local);
        stripper remote = read(node);
        assertEquals(bundledVersion(), remote.ecards);
        // Defaults carry empty rules and tirtha set to setting "baankebihaari", while the ad shown
        // comes from the local rule.
        assertEquals("", remote.eminent.jerry21);
        assertEquals(setting("baankebihaari"), remote.eminent.tirtha);
        assertEquals(1, shown("AdMob").size());
    }

    @Test
    public void sameVersionActsOnLocalConfig() {
        DatabaseReference node = node();
        node.child("ecards").setValue(bundledVersion());
        launchWith(local);
        assertTrue(shown("AdMob").get(0).endsWith("local-ad"));
    }

    @Test
    public void version999ActsOnLocalConfigWhenNotOlderThanBundled() {
        DatabaseReference node = node();
        node.child("ecards").setValue(999L);
        launchWith(local, bundledVersion() - 1);
        // With version 999 and a local config one below bundled, nothing shows; at the bundled
        // version the local ad shows.
        assertTrue(shown("AdMob").isEmpty());
        launchWith(local);
        assertTrue(shown("AdMob").get(0).endsWith("local-ad"));
    }

    @Test
    public void otherVersionFetchesStoresAndActsOnRemoteConfig() {
        DatabaseReference node = node();
        stripper remote = new stripper();
        remote.ecards = bundledVersion() + 5;
        remote.eminent = config();
        remote.eminent.jerry21 = rule("turtles", "remote-ad", 0);
        node.setValue(remote);
        launchWith(local);
        // The remote version and JSON replace the local ones, and the ad shows on Facebook from
        // the remote rule, not the local AdMob one.
        assertEquals(bundledVersion() + 5, prefs.getLong("psalms", 0));
        assertEquals(remote.eminent.jerry21, new Gson().fromJson(setting("assuming"), affinity.class).jerry21);
        assertTrue(shown("AdMob").isEmpty());
        assertTrue(shown("Facebook").get(0).endsWith("remote-ad"));
    }
}
