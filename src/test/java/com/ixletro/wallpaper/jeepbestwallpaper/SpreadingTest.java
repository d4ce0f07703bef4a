/*
 * Follows a delayed launch ad through spreading. Launch starts it for a result with the delay, and
 * it finishes with RESULT_OK once the delay has passed. Only an OK result with the matching
 * request code lets the ad show. Back on spreading leaves RESULT_CANCELED.
 */
package com.ixletro.wallpaper.jeepbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

public class SpreadingTest extends AppTestBase {
    @Test
    public void delayedAdPassesThroughSpreadingAndShowsOnlyOnOk() {
        affinity config = config();
        config.jerry21 = rule("blocking", "launch-ad", 1500);
        cavalry activity = launchWith(config);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent intent = started.intent;
        assertEquals(spreading.class.getName(), intent.getComponent().getClassName());
        assertEquals(1500, intent.getLongExtra("restore", 0));

        spreading pre = Robolectric.buildActivity(spreading.class, intent).setup().get();
        TextView text = (TextView) ((ViewGroup) pre.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(setting("insurer"), text.getText().toString());
        // After 1000 of the 1500 ms it is still open; the last 500 ms finish it with RESULT_OK.
        shadowOf(pre.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(pre.isFinishing());
        shadowOf(pre.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(pre.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pre).getResultCode());

        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null);
        // A cancelled result, then an OK with a different request code, both leave the ad unshown.
        activity.onActivityResult(started.requestCode + 1, Activity.RESULT_OK, null);
        assertTrue(shown("AdMob").isEmpty());
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(shown("AdMob").get(0).endsWith("launch-ad"));
    }

    @Test
    public void backOnSpreadingCancels() {
        Intent intent = new Intent(app, spreading.class).putExtra("restore", 1000L);
        spreading pre = Robolectric.buildActivity(spreading.class, intent).setup().get();
        pre.onBackPressed();
        // After back, the delayed task finds the activity finishing and leaves the result as
        // RESULT_CANCELED.
        shadowOf(pre.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(pre.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pre).getResultCode());
    }
}
