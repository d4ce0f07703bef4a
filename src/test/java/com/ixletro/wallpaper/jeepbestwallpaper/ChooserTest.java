/*
 * Covers the cavalry screen's image actions: picking a gallery thumbnail, setting the wallpaper,
 * saving into Downloads, sharing through a content URI, and preloading the gallery ad again across
 * pause and resume. Storage permission is either granted up front through the application shadow
 * or answered later by calling onRequestPermissionsResult directly. Expected file names are built
 * from stored settings and the formats array. Media inserts are recorded instead of stored.
 */
package com.ixletro.wallpaper.jeepbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;

public class ChooserTest extends AppTestBase {
    /**
     * Granting before launch lets save run at once instead of first requesting permission.
     */
    private cavalry launchGranted(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return launchWith(config());
    }

    /** Robolectric's own MediaStore provider takes no "type/*" MIME type: record inserts only. */
    @Before
    public void recordMediaStoreInserts() {
        // With no real provider for the authority, the shadow resolver only records insert
        // statements for the checks below.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
    }

    private File savedFile(int position) {
        // Name parts come from settings plus the formats entry at the given position.
        String name = setting("nirav") + setting("blew") + app.getResources().getStringArray(R.array.formats)[position]
                + setting("gagandeep") + setting("yuan");
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    private static void grant(cavalry activity) {
        // Acts as the user granting storage permission, with request code 0.
        activity.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void selectingAThumbnailShowsItsImageAndViewsBringTheAd() {
        affinity config = config();
        config.haze = 0;
        config.jerry22 = rule("blocking", "gallery-ad", 0);
        cavalry activity = launchWith(config);
        Gallery gallery = activity.findViewById(R.id.empires);
        ImageView preview = activity.findViewById(R.id.contextual);
        gallery.setSelection(2);
        idle();
        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // The preview now holds the image for position 2, checked by its corner pixel.
        assertEquals(Color.rgb(21, 101, 192), shown.getPixel(0, 0));
        for (int i = 0; i < 6; i++) {
            // Six getView calls cycle positions 0, 1 and 2 twice and count as views; together they
            // bring exactly one AdMob show of the gallery ad.
            gallery.getAdapter().getView(i % 3, null, gallery);
        }
        assertEquals(1, shown("AdMob").size());
        assertTrue(shown("AdMob").get(0).endsWith("gallery-ad"));
    }

    @Test
    public void setAsWallpaperChangesItAndOpensMoreApps() {
        cavalry activity = launchGranted(false);
        activity.findViewById(R.id.clarendon).performClick();
        // The system wallpaper's corner pixel is checked against the image expected after launch.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(Color.rgb(198, 40, 40), wallpaper.getPixel(0, 0));
        // Setting the wallpaper is followed by opening tanay, and the "quebec" counter records one
        // use.
        assertEquals(tanay.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Setting "pledged" must end up equal to setting "child".
        assertEquals(setting("child"), setting("pledged"));
        assertEquals(1, prefs.getLong("quebec", 0));
    }

    @Test
    public void saveCopiesIntoDownloadsRegistersItAndOpensMoreApps() {
        cavalry activity = launchGranted(true);
        activity.findViewById(R.id.phishing).performClick();
        File saved = savedFile(0);
        assertTrue(saved.length() > 0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
        assertEquals(saved.getAbsolutePath(), shadowOf(app.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(setting("blew") + setting("higher")));
        assertEquals(tanay.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, prefs.getLong("tulsa", 0));
        long size = saved.length();
        // A second save leaves the file at the same size and adds no insert, so an existing file
        // is neither rewritten nor registered again.
        activity.findViewById(R.id.phishing).performClick();
        assertEquals(size, saved.length());
        assertEquals(1, shadowOf(app.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void saveAsksPermissionAndResumesOnlyWhenGranted() {
        cavalry activity = launchGranted(false);
        activity.findViewById(R.id.phishing).performClick();
        // Drains the start queued by the click, so the null check after denial sees only what
        // follows.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        // Denial saves nothing and opens nothing; granting later resumes the pending save.
        assertFalse(savedFile(0).exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
        grant(activity);
        assertTrue(savedFile(0).exists());
    }

    @Test
    public void shareOffersTheWrittenPngThroughAContentUri() {
        cavalry activity = launchGranted(false);
        // Sharing asks for storage permission first, as save does.
        activity.findViewById(R.id.shelter).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity).getNextStartedActivity();
        grant(activity);
        // After the grant, a chooser titled by setting "bennett" wraps a PNG send intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(setting("bennett"), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The stream URI is a content URI whose authority equals the package name.
        assertEquals(app.getPackageName(), uri.getAuthority());
        assertEquals("image/png", share.getType());
        // The PNG is written in the cache directory, under a subfolder named by setting
        // "semantics".
        File written = new File(new File(app.getCacheDir(), setting("semantics")),
                setting("plug") + setting("gagandeep") + setting("isdn"));
        assertTrue(written.length() > 0);
    }

    @Test
    public void resumePreloadsTheGalleryAdAgainAndDestroyTearsDown() {
        affinity config = config();
        config.jerry22 = rule("blocking", "gallery-ad", 0);
        launchWith(config);
        InterstitialAd first = eventually.preloadedAdMobAd;
        controller.pause().resume();
        // An unused preloaded ad is kept across pause and resume.
        assertSame(first, eventually.preloadedAdMobAd);
        first.show();
        controller.pause().resume();
        // Once shown, the ad is replaced on the next resume by a new, loaded one.
        assertNotSame(first, eventually.preloadedAdMobAd);
        assertTrue(eventually.preloadedAdMobAd.isLoaded());
        controller.pause().stop().destroy();
        // Destroy clears the preloaded ad.
        assertNull(eventually.preloadedAdMobAd);
    }
}
