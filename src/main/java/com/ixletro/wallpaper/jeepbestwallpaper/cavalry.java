/*
 * Shows a horizontal gallery of bundled images, decodes the selected one into a large preview on a
 * background task, and lets the user set it as wallpaper, save it to Downloads or share it through
 * a chooser. At startup a raw resource is decoded with an XOR routine into key/value strings in
 * the "removed" preferences, and nearly every name, separator and number used later is read back
 * from there. A config object (affinity, wrapped with a version in stripper) is kept as JSON under
 * "assuming" and is compared with a Firebase Realtime Database node before processPendingActions
 * runs. processPendingActions, showPromptIfDue, getView and onResume use that config to decide
 * when the static helper eventually shows or preloads content for named placements.
 */
package com.ixletro.wallpaper.jeepbestwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Serves both as the gallery's selection listener, which starts preview decodes, and as the click
 * listener for the three buttons clarendon, phishing and shelter wired in setupViews.
 */
public class cavalry extends Activity
		implements AdapterView.OnItemSelectedListener, View.OnClickListener {
	private Gallery gallery;
	private ImageView preview;
	/**
	 * Keeps its last value between requests, so onRequestPermissionsResult acts on whichever
	 * action was set most recently.
	 */
	int pendingAction;
	/**
	 * Filled together with imageIds by collectImageIds; the gallery displays thumbIds, while
	 * setting, saving, sharing and decoding index imageIds by the gallery position.
	 */
	private ArrayList<Integer> thumbIds;
	private ArrayList<Integer> imageIds;
	/**
	 * The bitmap currently in the preview; DecodeTask.onPostExecute recycles it before replacing
	 * it, so only one full preview is held at a time.
	 */
	private Bitmap previewBitmap;
	/**
	 * The most recent decode; cancelled on a new selection and in onDestroy, and set back to null
	 * once it has delivered its bitmap.
	 */
	private DecodeTask previewTask;
	/**
	 * Counts getView calls since the last prompt; ImageAdapter.getView resets it to 0 whenever it
	 * calls showPromptIfDue.
	 */
	int viewCount = 0;
	int permissionRequestCode;

	/**
	 * promptCount chooses which threshold getView uses (haze before the first prompt, ebooks after
	 * it); resumeCount counts onResume calls so the first one can be skipped.
	 */
	long promptCount, resumeCount;
	/**
	 * versionAnswered becomes true once the version listener answers either way; skipDecode, when
	 * true, stops onItemSelected from starting preview decodes.
	 */
	boolean versionAnswered, skipDecode, theories;

	FirebaseDatabase firebase;
	DatabaseReference versionRef;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	/**
	 * adConfig is parsed again from "assuming" before most uses; defaultConfig is built from the
	 * bundled preference values by initRemoteConfig or saveInitialConfigLocally.
	 */
	affinity adConfig, defaultConfig, mLocalConfig;
	/**
	 * localNode holds the stored config with its version; remoteNode holds the node fetched by
	 * syncRemoteConfig.
	 */
	stripper localNode, tarit, remoteNode;

	/**
	 * Version of the stored config, 0 when none is stored; it is compared with remoteVersion
	 * through longValue.
	 */
	Long localVersion;
	/**
	 * bundledVersion and drawBound are both parsed from "hindu", so they always hold the same
	 * number; launchDraw is the per-launch random draw.
	 */
	long imported, bundledVersion, launchDraw;
	int drawBound;

	/**
	 * Filled from preferences in onCreate and used to build file paths, MediaStore column names,
	 * resource lookups and placement keys; each is emptyString when its key is missing.
	 */
	String timeColumn, amusement, shareExtension, back, emptyString, complaint, pathSeparator,
			saveExtension, crude, nameSeparator, launchPlacement, mimeTypeColumn, extensionSeparator,
			headers, mediaType, lands, galleryPlacement, numberFallback, debugTirtha, minh,
			moreAppsPlacement, muhilan, imageResourceType, printf, rescue, rockets, defaultTirtha,
			chooserTitle, sending, launchScreenName, pathColumnSuffix, imageName, somalia, configPathPrefix,
			shareFolder, valve, zenith;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resumeCount=0;promptCount=0;

		// All state lives in the private "removed" preferences file. Writes go through apply, and
		// preferences is fetched again after each batch of writes.
		preferences = getSharedPreferences("removed", MODE_PRIVATE);
		editor = preferences.edit();

		// Must run first, because every getString below reads keys it writes; if it logs an
		// IOException those keys stay absent and the values fall back to emptyString.
		loadRawConfig();

		emptyString ="";
		// numberFallback, read from "chintan", is the default for the numeric keys parsed below.
		numberFallback = preferences.getString("chintan", emptyString);
		sending = preferences.getString("slim", emptyString);
		rockets = preferences.getString("exactly", emptyString);
		crude = preferences.getString("inaugural", emptyString);
		minh = preferences.getString("shantanu", emptyString);
		launchScreenName = preferences.getString("vice", emptyString);
		launchPlacement = preferences.getString("robbie", emptyString);
		galleryPlacement = preferences.getString("gandira", emptyString);
		somalia = preferences.getString("attend", emptyString);
		complaint = preferences.getString("candles", emptyString);
		muhilan = preferences.getString("conditions", emptyString);
		zenith = preferences.getString("tick", emptyString);
		moreAppsPlacement = preferences.getString("yves", emptyString);
		headers = preferences.getString("abdominal", emptyString);
		configPathPrefix = preferences.getString("acute", emptyString);
		rescue = preferences.getString("validation", emptyString);
		valve = preferences.getString("rumors", emptyString);
		debugTirtha = preferences.getString("widely", emptyString);
		defaultTirtha = preferences.getString("baankebihaari", emptyString);
		back = preferences.getString("roche", emptyString);
		mediaType = preferences.getString("plug", emptyString);
		shareFolder = preferences.getString("semantics", emptyString);
		extensionSeparator = preferences.getString("gagandeep", emptyString);
		nameSeparator = preferences.getString("blew", emptyString);
		lands = preferences.getString("acchindra", emptyString);
		pathSeparator = preferences.getString("archbishop", emptyString);
		shareExtension = preferences.getString("isdn", emptyString);
		saveExtension = preferences.getString("yuan", emptyString);
		pathColumnSuffix = preferences.getString("higher", emptyString);
		timeColumn = preferences.getString("maven", emptyString);
		mimeTypeColumn = preferences.getString("sudhanshu", emptyString);
		amusement = preferences.getString("based", emptyString);
		imageResourceType = preferences.getString("granite", emptyString);
		chooserTitle = preferences.getString("bennett", emptyString);
		// parseLong and parseInt throw NumberFormatException when neither the key nor "chintan"
		// holds digits, and onCreate does not catch it. For example "hindu" = "100" gives
		// bundledVersion 100 and drawBound 100.
		bundledVersion = Long.parseLong(preferences.getString("hindu", numberFallback));
		imported = Long.parseLong(preferences.getString("crawl", numberFallback));
		drawBound = Integer.parseInt(preferences.getString("hindu", numberFallback));

		viewCount = 0;
		eventually.loadSettings(this);

		Random rand = new Random();
		// nextInt needs drawBound > 0, so the result is in 1..drawBound. processPendingActions
		// clears "generals" when this exceeds pradyun. For example, with drawBound 100 and pradyun
		// 30, a launch keeps "generals" only when it draws 1 to 30.
		launchDraw = rand.nextInt(drawBound) + 1;
		// Per-launch writes: "irumporai" counts launches, while "promises", "vbulletin" and
		// "taboo" restart at 0, so the counters bumped by onWallpaperSet and onWallpaperSaved
		// count within one launch.
		editor = preferences.edit();

		editor.putString("disturbing", launchScreenName);
		editor.putLong("irumporai", 1L + preferences.getLong("irumporai", 0));
		editor.putLong("promises", 0);
		editor.putLong("vbulletin", 0);
		editor.putLong("taboo", 0);

		Random random = new Random();
		// Each "dynamite" + name key gets its own independent draw in 1..drawBound.
		editor.putLong("dynamite" + crude, random.nextInt(drawBound) + 1);
		editor.putLong("dynamite" + minh, random.nextInt(drawBound) + 1);
		editor.putLong("dynamite" + launchPlacement, random.nextInt(drawBound) + 1);
		editor.putLong("dynamite" + galleryPlacement, random.nextInt(drawBound) + 1);
		editor.putLong("dynamite" + complaint, random.nextInt(drawBound) + 1);
		editor.putLong("dynamite" + muhilan, random.nextInt(drawBound) + 1);
		editor.putLong("dynamite" + moreAppsPlacement, random.nextInt(drawBound) + 1);
		editor.putLong("dynamite" + headers, random.nextInt(drawBound) + 1);
		// "generals" and "roaming" are reset here on every launch, before processPendingActions
		// may clear or set them.
		editor.putBoolean("generals", true);
		editor.putBoolean("roaming", false);

		editor.putString("receipt", preferences.getString("insurer", emptyString));

		editor.apply();

		preferences = getSharedPreferences("removed", MODE_PRIVATE);

		// Views are built before the config is parsed here; ImageAdapter.getView parses "assuming"
		// itself and skips prompting when it gets null.
		setupViews();

		Gson gson = new Gson();

		// The JSON under "assuming" and the version under "psalms" are always written together, by
		// saveInitialConfigLocally or syncRemoteConfig.
		String json = preferences.getString("assuming", emptyString);

		localNode = new stripper();
		localVersion=0l;

		// On a first launch "assuming" is empty, so localNode stays without a config and
		// localVersion stays 0.
		if (!json.equals(emptyString)) {
			localNode.eminent = gson.fromJson(json, affinity.class);
			localVersion = preferences.getLong("psalms", 0l);
			localNode.ecards=localVersion;
		}

		// no locally stored config yet: store the defaults
		if (localVersion == 0l) {
			saveInitialConfigLocally();
			// The defaults just saved carry version bundledVersion, so the offline checks below
			// (localVersion >= bundledVersion) pass.
			localVersion=bundledVersion;
		}

		// Online with Play services, the remote version decides what happens; in every other path
		// processPendingActions runs only when localVersion >= bundledVersion.
		if (isNetworkAvailable()) {
			try {
				if (isPlayServicesAvailable(this)) {

					remoteVersion = null;

					firebase = FirebaseDatabase.getInstance();
					// Path is configPathPrefix plus the "limitation" value, and its child "ecards"
					// holds the version number.
					versionRef = firebase.getReference(configPathPrefix + preferences.getString("limitation", emptyString)).child("ecards");

					versionAnswered = false;

					// compare the remote config version with the local one
					firebase.getReference(configPathPrefix + preferences.getString("limitation", emptyString)).child("ecards").addListenerForSingleValueEvent(
							new ValueEventListener() {
								@Override
								public void onDataChange(DataSnapshot snapshot){

									versionAnswered = true;
									// getValue returns null when the node does not exist yet.
									remoteVersion = snapshot.getValue(Long.class);
									// If no remote version exists, the defaults are written
									// remotely at version bundledVersion and treated as matching it.
									if ( remoteVersion == null) {
										initRemoteConfig();
										remoteVersion = bundledVersion;
									}

									// longValue is needed because == on two Long objects compares
									// references, which can differ for equal values outside the
									// small boxed cache.
									if (remoteVersion.longValue() == localVersion.longValue()) {
										processPendingActions();
									} else if (remoteVersion == 999l && localVersion >= bundledVersion) {
										processPendingActions();
									} else {
										syncRemoteConfig();
									}

								}
								@Override
								public void onCancelled(DatabaseError databaseError){
									versionAnswered = true;

									SharedPreferences prefs = getSharedPreferences("removed", MODE_PRIVATE);
									if (prefs.getBoolean("roaming", false)) {
										Toast.makeText(cavalry.this,
												databaseError.getMessage(), Toast.LENGTH_LONG).show();
									}

									// On every failure path, a stored config older than bundledVersion is
									// not acted on.
									if (localVersion >= bundledVersion) {
										processPendingActions();
									}
								}
							});
				} else {

					// Play services missing or not usable: the stored config is used without any
					// remote check.
					SharedPreferences prefs = getSharedPreferences("removed", MODE_PRIVATE);
					if (prefs.getBoolean("roaming", false)) {
						Toast.makeText(cavalry.this, "girls",
								Toast.LENGTH_LONG).show();
					}

					if (localVersion >= bundledVersion) {
						processPendingActions();
					}
				}
			} catch (Exception e) {
				SharedPreferences prefs = getSharedPreferences("removed", MODE_PRIVATE);
				if (prefs.getBoolean("roaming", false)) {
					Toast.makeText(cavalry.this, e.getMessage(),
							Toast.LENGTH_LONG).show();
				}
				if (localVersion >= bundledVersion) {
					processPendingActions();
				}
			}
		} else {
			if (localVersion >= bundledVersion) {
				processPendingActions();
			}
		}

	}
	Long remoteVersion;


	/**
	 * The result arrives in onRequestPermissionsResult, which ignores the request code and looks
	 * only at grantResults[0], the WRITE_EXTERNAL_STORAGE entry.
	 */
	private void requestStoragePermission() {
		ActivityCompat.requestPermissions(this, new String[]{
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE},
				permissionRequestCode);
	}

	/**
	 * Writes the whole node at configPathPrefix plus "limitation", so both the config and its
	 * "ecards" version child are replaced. Long.parseLong throws when "dawn", "inform", "medina"
	 * or "katherine" is missing, since the fallback is emptyString.
	 */
	private void initRemoteConfig() {
		defaultConfig = new affinity();
		defaultConfig.pradyun = Long.parseLong(preferences.getString("dawn", emptyString));
		defaultConfig.involve = 0l;
		defaultConfig.haze = Long.parseLong(preferences.getString("inform", emptyString));
		defaultConfig.ebooks = Long.parseLong(preferences.getString("medina", emptyString));
		defaultConfig.pandhari = Long.parseLong(preferences.getString("katherine", emptyString));
		defaultConfig.mozart = preferences.getString("indradutt", emptyString);
		defaultConfig.activex = preferences.getString("ruins", emptyString);
		defaultConfig.indulgence = preferences.getString("annals", emptyString);
		defaultConfig.tirtha=  defaultTirtha;
		// The eight jerry rule strings start empty, so each robe built from them later gets an
		// empty rule string.
		defaultConfig.jerry11 = emptyString;defaultConfig.jerry12 = emptyString;
		defaultConfig.jerry21 = emptyString;defaultConfig.jerry22 = emptyString;
		defaultConfig.jerry31 = emptyString;defaultConfig.jerry32 = emptyString;
		defaultConfig.jerry41 = emptyString;defaultConfig.jerry42 = emptyString;

		stripper config = new stripper();
		config.ecards = bundledVersion;
		config.eminent = defaultConfig;

		firebase.getReference(configPathPrefix + preferences.getString("limitation", emptyString)).setValue(config);
	}

	/**
	 * Builds the same defaults as initRemoteConfig but stores them locally at version
	 * bundledVersion, reusing the editor created in onCreate.
	 */
	private void saveInitialConfigLocally() {
		defaultConfig = new affinity();
		defaultConfig.pradyun = Long.parseLong(preferences.getString("dawn", emptyString));
		defaultConfig.involve = 0l;
		defaultConfig.haze = Long.parseLong(preferences.getString("inform", emptyString));
		defaultConfig.ebooks = Long.parseLong(preferences.getString("medina", emptyString));
		defaultConfig.pandhari = Long.parseLong(preferences.getString("katherine", emptyString));
		defaultConfig.mozart = preferences.getString("indradutt", emptyString);
		defaultConfig.activex = preferences.getString("ruins", emptyString);
		defaultConfig.indulgence = preferences.getString("annals", emptyString);
		defaultConfig.tirtha=  defaultTirtha;
		defaultConfig.jerry11 = emptyString;defaultConfig.jerry12 = emptyString;
		defaultConfig.jerry21 = emptyString;defaultConfig.jerry22 = emptyString;
		defaultConfig.jerry31 = emptyString;defaultConfig.jerry32 = emptyString;
		defaultConfig.jerry41 = emptyString;defaultConfig.jerry42 = emptyString;

		Gson gson = new Gson();
		String config = gson.toJson(defaultConfig);

		editor.putLong("psalms", bundledVersion);
		editor.putString("assuming", config);
		editor.apply();

		preferences = getSharedPreferences("removed", MODE_PRIVATE);

	}

	/**
	 * Stores the fetched node's eminent as JSON and its ecards as the version, then runs
	 * processPendingActions. When the node is null or the read is cancelled, nothing is stored and
	 * processPendingActions does not run for this launch.
	 */
	private void syncRemoteConfig() {
		firebase.getReference(configPathPrefix + preferences.getString("limitation", emptyString)).addListenerForSingleValueEvent(
				new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot snapshot) {
						remoteNode = snapshot.getValue(stripper.class);

						if (remoteNode != null) {
							editor = preferences.edit();

							Gson gson = new Gson();
							String result = gson.toJson(remoteNode.eminent);

							editor.putString("assuming", result);
							editor.putLong("psalms", remoteNode.ecards);
							editor.apply();

							preferences = getSharedPreferences("removed", MODE_PRIVATE);
							processPendingActions();
						}
					}

					@Override
					public void onCancelled(DatabaseError databaseError) {
						Toast.makeText(cavalry.this,
								"navigation", Toast.LENGTH_LONG).show();
					}
				});
	}

	/**
	 * Reads the stored config, may clear "generals", then tests two rules parsed by robe: jerry21
	 * for launchPlacement and jerry22 for galleryPlacement. Both rules need daily shows and clicks
	 * below their limits, "bernstein" below 1 and "generals" true. The launch rule also needs
	 * isViewDue and calls loadAndShow; the gallery rule only preloads, and showPromptIfDue shows
	 * it later.
	 */
	private void processPendingActions() {
		Gson gson = new Gson();
		// This requires a config stored under "assuming"; adConfig is dereferenced immediately below.
		adConfig = gson.fromJson(preferences.getString("assuming", emptyString), affinity.class);

		if ( launchDraw > adConfig.pradyun) {
			// Clearing "generals" stops every later check in this launch, since showPromptIfDue
			// and onResume also require it.
			editor.putBoolean("generals", false);editor.apply();
			preferences = getSharedPreferences("removed", MODE_PRIVATE);
		}

		// When tirtha matches debugTirtha, "roaming" is turned on and both prompt checks below are
		// skipped. "roaming" enables the error toasts in onCreate.
		if (adConfig.tirtha.equals(debugTirtha)) {
			editor.putBoolean("roaming", true); editor.apply();
			preferences = getSharedPreferences("removed", MODE_PRIVATE);
			return ;
		} else {
			// A null rule string is replaced by "" so robe always receives a string.
			if ( adConfig.jerry21 == null) adConfig.jerry21= "";
			robe  launchRule= new robe( adConfig.jerry21 );
			if (
					( eventually.showsToday(this, launchPlacement) <  launchRule.maxShowsPerDay) &&
							( eventually.clicksToday(this, launchPlacement) < launchRule.maxClicksPerDay) &&
							(preferences.getLong("bernstein", 0)<1) &&
							preferences.getBoolean("generals", false) &&
							eventually.isViewDue(this, launchPlacement, launchRule.viewsBeforeFirst,
									launchRule.viewsBetween, launchRule.drawBelow)


					) {

				eventually.setNetwork( launchRule.network );
				eventually.loadAndShow( launchRule.adId, this, launchRule.delay, launchPlacement);
			}
		}

		// Reached whenever tirtha differs from debugTirtha, whether or not the launch rule passed.
		if ( adConfig.jerry22 == null) adConfig.jerry22= "";
		robe  galleryRule= new robe( adConfig.jerry22 );
		if (
				( eventually.showsToday(this, galleryPlacement) <  galleryRule.maxShowsPerDay) &&
						( eventually.clicksToday(this, galleryPlacement) < galleryRule.maxClicksPerDay) &&
						(preferences.getLong("bernstein", 0)<1) &&
						preferences.getBoolean("generals", false)

				) {

			eventually.setNetwork( galleryRule.network );
			eventually.preload( galleryRule.adId, this,  galleryPlacement);
		}

	}

	/**
	 * Only WRITE_EXTERNAL_STORAGE is checked, although requestStoragePermission also asks for
	 * READ.
	 */
	public boolean hasStoragePermission() {
		int result = ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (result == PackageManager.PERMISSION_GRANTED){
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Static setters used by DecodeTask to update fields of the activity it was created with.
	 */
	static void setPreviewBitmap(cavalry cavalry, Bitmap bitmap) {
		cavalry.previewBitmap = bitmap;
	}

	static void setPreviewTask(cavalry cavalry, DecodeTask task) {
		cavalry.previewTask = task;
	}

	/**
	 * The raw resource bytes go straight to setWallpaper with no decoding, and try-with-resources
	 * closes the stream on both paths.
	 */
	private void setAsWallpaper(int position) {
		try (InputStream is = getResources().openRawResource(imageIds.get(position))) {
			// onWallpaperSet runs only after setWallpaper succeeds. An IOException is logged and nothing
			// else happens.
			setWallpaper(is);
			setResult(RESULT_OK);
			onWallpaperSet();
		} catch (IOException e) {
			Log.e("skyline", e.getMessage());
		}
	}

	/**
	 * Called from getView. Unlike the launch rule, it also needs isPreloadedReady, so it only
	 * shows content already preloaded by processPendingActions or onResume.
	 */
	private void showPromptIfDue() {
		adConfig = new Gson().
				fromJson(preferences.getString("assuming",emptyString), affinity.class);
		if ( adConfig.jerry22 == null) adConfig.jerry22= "";
		robe galleryRule = new robe( adConfig.jerry22 );
		if (
				( eventually.showsToday(this, galleryPlacement) <  galleryRule.maxShowsPerDay) &&
						( eventually.clicksToday(this, galleryPlacement) < galleryRule.maxClicksPerDay) &&
						(preferences.getLong("bernstein", 0)<1) &&
						preferences.getBoolean("generals", false) &&
						eventually.isViewDue(this, galleryPlacement, galleryRule.viewsBeforeFirst,
								galleryRule.viewsBetween, galleryRule.drawBelow) &&
						eventually.isPreloadedReady(this)

				) {
			eventually.showPreloaded(this, galleryRule.delay,galleryPlacement);
		}
	}

	/**
	 * Each name is resolved to an identifier of type imageResourceType in packageName; 0 means not
	 * found and the name is skipped. Two separate passes mean a missing entry shortens only its
	 * own list.
	 */
	private void collectImageIds(Resources host, String packageName, int namesId, int idsId) {
		final String[] names = host.getStringArray(namesId);
		int identifier;
		for (String name : names) {
			identifier = host.getIdentifier(name, imageResourceType, packageName);
			if (identifier != 0) {
				imageIds.add(identifier);
			}
		}
		final String[] ids = host.getStringArray(idsId);
		for (String id : ids) {
			identifier = host.getIdentifier(id, imageResourceType, packageName);
			if (identifier != 0) {
				thumbIds.add(identifier);
			}
		}
	}

	private void initImageLists() {
		// A capacity hint only; both lists grow past 24 as needed.
		final int initialSize = 24;
		thumbIds = new ArrayList<Integer>(initialSize);
		imageIds = new ArrayList<Integer>(initialSize);
		collectImageIds(getResources(), getApplication().getPackageName(), R.array.formats, R.array.twiztid);
	}

	/**
	 * Counts one use in "promises" and "quebec", stores "pledged", then opens tanay.
	 */
	public void onWallpaperSet() {
		// A fresh editor is taken because the field may still hold one from an earlier batch.
		editor = preferences.edit();
		editor.putString( "pledged",
				preferences.getString("child",emptyString));
		editor.putLong("promises", 1L + preferences.getLong("promises", 0));
		editor.putLong("quebec", 1L + preferences.getLong("quebec", 0));
		editor.apply();
		preferences = getSharedPreferences("removed", MODE_PRIVATE);

		startActivity(new Intent(this, tanay.class));

	}

	/**
	 * Same as onWallpaperSet, but for saving: it counts in "vbulletin" and "tulsa" and builds
	 * "pledged" from the saved file's name parts.
	 */
	public void onWallpaperSaved() {
		editor = preferences.edit();
		editor.putString( "pledged",
				preferences.getString("maxwell",emptyString)
						+  preferences.getString("nirav",emptyString)
						+ nameSeparator + imageName + extensionSeparator + saveExtension);
		editor.putLong("vbulletin", 1L + preferences.getLong("vbulletin", 0));
		editor.putLong("tulsa", 1L + preferences.getLong("tulsa", 0));
		editor.apply();
		preferences = getSharedPreferences("removed", MODE_PRIVATE);

		startActivity(new Intent(this, tanay.class));

	}

	/**
	 * Before Android M, storage permissions are granted at install, so saving and sharing run
	 * directly.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.clarendon:
				setAsWallpaper(gallery.getSelectedItemPosition());
				break;
			case R.id.phishing:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (hasStoragePermission()) {
						if (saveWallpaperToDownloads(gallery.getSelectedItemPosition())) onWallpaperSaved();
					} else {
						// pendingAction records which action to resume once the permission result
						// arrives: 1 means save, 2 means share.
						pendingAction = 1;
						requestStoragePermission();
					}
				} else {
					if (saveWallpaperToDownloads(gallery.getSelectedItemPosition())) onWallpaperSaved();
				}
				break;
			case R.id.shelter:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (hasStoragePermission()) {
						shareWallpaper(gallery.getSelectedItemPosition());
					} else {
						pendingAction = 2;
						requestStoragePermission();
					}
				} else {
					shareWallpaper(gallery.getSelectedItemPosition());
				}
				break;
		}
	}

	/**
	 * Decodes the raw image, writes it as PNG into the cache subfolder shareFolder, then shares a
	 * FileProvider content URI with read permission. The file name is fixed, so each share
	 * overwrites the previous file. The quality argument drawBound has no effect for PNG, which is
	 * lossless.
	 */
	private void shareWallpaper(int position) {
		int picture = imageIds.get(position);

		InputStream is = getResources().openRawResource(picture);
		Bitmap bitmap = BitmapFactory.decodeStream(is);

		FileOutputStream fOut;
		try {
			is.close();

			File path = new File(this.getCacheDir(), shareFolder);
			path.mkdirs();

			// The written file and the shared file below are the same only when pathSeparator acts as
			// the path separator between the directory and the name.
			fOut = new FileOutputStream(path + pathSeparator +
					mediaType + extensionSeparator + shareExtension);
			bitmap.compress(Bitmap.CompressFormat.PNG, drawBound, fOut);
			fOut.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

		File imagePath = new File(this.getCacheDir(), shareFolder);

		// The authority must match the FileProvider declared in the manifest, and its paths must
		// cover the cache subdirectory shareFolder. Otherwise getUriForFile throws
		// IllegalArgumentException.
		Uri contentUri = FileProvider.getUriForFile(this, "com.ixletro.wallpaper.jeepbestwallpaper",
				new File(imagePath,  mediaType + extensionSeparator + shareExtension));


		if (contentUri != null) {

			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			// For a FileProvider URI the MIME type is derived from the file extension.
			shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
			shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
			startActivity(Intent.createChooser(shareIntent, chooserTitle));
		}
	}

	/**
	 * Cancelling with cancel(true) keeps onPostExecute from running, so a late decode cannot touch
	 * the views of a destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		eventually.destroyAds(this);
		super.onDestroy();
		if (previewTask != null && previewTask.getStatus() != AsyncTask.Status.FINISHED) {
			previewTask.cancel(true);
			previewTask = null;
		}
	}

	/**
	 * setCallbackDuringFling(false) in setupViews means decodes start when the gallery settles,
	 * not for every item passed during a fling.
	 */
	@Override
	public void onItemSelected(AdapterView parent, View v, int position, long id) {
		if (previewTask != null && previewTask.getStatus() != AsyncTask.Status.FINISHED) {
			// cancelDecode both aborts the running BitmapFactory decode and cancels the task, so a
			// slow earlier image cannot overwrite the newer selection.
			previewTask.cancelDecode();
		}
		if (!  skipDecode) {
			previewTask = (DecodeTask) new DecodeTask(this).execute(position);
		}
	}

	@Override
	public void onNothingSelected(AdapterView view) {
	}

	@Override
	protected void onResume() {
		super.onResume();

		preferences = getSharedPreferences("removed", MODE_PRIVATE);
		// For every resume after the first, preloadAgain ends true.
		resumeCount +=1;

		// the first resume follows onCreate and is skipped
		if (resumeCount>1) {
			boolean preloadAgain;
			if (resumeCount==2) {
				preloadAgain = true;
			} else {
				preloadAgain = false;
			}
			if (resumeCount>2) preloadAgain = true;

			if (preloadAgain) {
				// Uses the adConfig last parsed by processPendingActions, showPromptIfDue or
				// getView instead of parsing it again.
				if ( adConfig.jerry22 == null) adConfig.jerry22= "";
				robe  galleryRule= new robe( adConfig.jerry22 );
				if (
						( eventually.showsToday(this, galleryPlacement) <  galleryRule.maxShowsPerDay) &&
								( eventually.clicksToday(this, galleryPlacement) < galleryRule.maxClicksPerDay) &&
								(preferences.getLong("bernstein", 0)<1) &&
								preferences.getBoolean("generals", false)

						) {
					if (eventually.isPreloadedReady(this)) {
						// While eventually.isPreloadedReady holds, preload runs again only when the
						// current one (preloadPlacement) is for a different name than galleryPlacement.
						if (!eventually.preloadPlacement.equals(galleryPlacement)) {
							eventually.destroyAds(this);
							eventually.setNetwork( galleryRule.network );
							eventually.preload( galleryRule.adId, this, galleryPlacement);
						}
					} else {
						eventually.setNetwork( galleryRule.network );
						eventually.preload( galleryRule.adId, this, galleryPlacement );
					}
				}
			}
			if (!preloadAgain) {
				finish();
			}
		}
	}

	/**
	 * Acts only when the first result is granted; a denial does nothing, and the user must tap
	 * again.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (grantResults.length > 0) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				if (pendingAction == 1) {
					if (saveWallpaperToDownloads(gallery.getSelectedItemPosition())) onWallpaperSaved();
				}

				if (pendingAction == 2) {
					shareWallpaper(gallery.getSelectedItemPosition());
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
		// Every result is forwarded to eventually.handleActivityResult, and super is not called.
		eventually.handleActivityResult(requestCode,resultCode,returnedIntent);
	}

	/**
	 * Copies the raw resource, found again by imageName, byte for byte into Downloads under the
	 * "nirav" prefix, nameSeparator, the name and saveExtension. Returns false only on
	 * IOException. For example, position 2 uses R.array.formats[2] as the name, which relies on
	 * the same position alignment as imageIds.
	 */
	private boolean saveWallpaperToDownloads(int position) {
		int picture = imageIds.get(position);
		InputStream is = getResources().openRawResource(picture);
		Bitmap bitmap = BitmapFactory.decodeStream(is);

		final String[] items = getResources().getStringArray(R.array.formats);
		// imageName is read again by onWallpaperSaved, so saving must come before onWallpaperSaved in
		// every caller.
		imageName= items[position];

		String path1 =
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() +
						pathSeparator +
						preferences.getString("nirav",emptyString) +
						nameSeparator + imageName + extensionSeparator + saveExtension;

		File file1=new File(path1);

		InputStream input = getResources()
				.openRawResource(getResources()
						.getIdentifier(imageName, imageResourceType, getPackageName()));
		try {
			is.close();
			copyToFile(input, file1);
		} catch (IOException e1) {
			e1.printStackTrace();
			return false;
		}
		return true;
	}

	public void copyToFile(InputStream input, File file) throws IOException{

		// createNewFile returns false when the file already exists; the FileOutputStream then
		// truncates and overwrites it.
		file.getParentFile().mkdirs();
		boolean created = file.createNewFile();
		FileOutputStream output = new FileOutputStream(file);
		byte[] buffer = new byte[1024];
		int bytesRead = 0;
		// Copies in 1 KB chunks until read returns -1 at end of stream; with a non-empty buffer,
		// read never returns 0.
		while ((bytesRead = input.read(buffer)) > 0)
		{
			output.write(buffer, 0, bytesRead);
		}
		input.close();
		output.close();
		// A new file is registered in MediaStore only after the copy has finished; a file saved
		// before is overwritten and already registered.
		if (created) insertImageIntoMediaStore(file);
	}

	private void insertImageIntoMediaStore(File file){
		ContentValues values = new ContentValues();
		values.put(nameSeparator + pathColumnSuffix, file.getAbsolutePath());
		values.put(mimeTypeColumn, mediaType + "/*" );
		values.put(timeColumn, System.currentTimeMillis());

		getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	/**
	 * Returns true when the directory already exists or mkdirs creates it; otherwise it logs and
	 * returns false.
	 */
	public static boolean makeDirs(String pathName) {
		boolean success = true;
		File path = new File(pathName);
		if (!path.exists()) {
			if (!path.mkdirs()) {
				Log.e("mistress :: ", "weeks");
				success = false;
			}
		}
		return success;
	}

	/**
	 * Any result other than ConnectionResult.SUCCESS, such as missing, outdated or disabled,
	 * counts as unavailable.
	 */
	public boolean isPlayServicesAvailable(Context context) {
		return GoogleApiAvailability.getInstance().
				isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
	}

	// decodes the bundled raw config and stores its "key" "value" lines in the preferences
	private String loadRawConfig() {
		String decoded;
		BufferedReader reader = null;
		try{

			InputStream inputStream = getResources().openRawResource(R.raw.written);
			reader = new BufferedReader( new InputStreamReader(inputStream));
			// The buffer is sized by available(), and a single read fills it with characters
			// decoded from the bytes.
			int length = inputStream.available();
			char[] buffer = new char[length];
			reader.read(buffer);
			reader.close();

			String garbled = new String(buffer);

			// The key is first built with encodeXorHex from two fixed strings, and decodeXor then
			// pairs each hex byte of the resource with a character of that key.
			decoded = decodeXor(garbled, encodeXorHex("com.ixletro.wallpaper.jeepbestwallpapergoogle",
					"repapllawtsebpeej" + "." + "repapllaw" + "." + "peej" + "." + "moc") );

			editor = preferences.edit();

			// Splitting on double quotes turns a line like "k" "v" into ["", "k", " ", "v"], so
			// part[1] is the key and part[3] the value; lines with fewer than four parts are
			// skipped.
			String[] lines = decoded.split("\n");
			for (int i = 0; i < lines.length; i++) {
				String[] part = lines[i].split("\"");
				if ( part.length>3) {
					String key = part[1];
					String value = part[3];
					editor.putString(key, value);
				}
			}

			editor.apply();preferences = getSharedPreferences("removed", MODE_PRIVATE);

		} catch (IOException e){
			Log.e("ContentValues", e.getMessage());
		} finally {
			if (reader!= null){
				try {
					reader.close();
				} catch (IOException e){
					Log.e("ContentValues", e.getMessage());
				}
			}
		}

		// Always returns ""; onCreate ignores the result and uses only the preference writes.
		return "";
	}

	private void setupViews() {
		viewCount = 0;
		setContentView(R.layout.rounded);

		initImageLists();

		// The second setContentView replaces the first layout, so every view is looked up only
		// after it.
		setContentView(R.layout.rounded);
		gallery = findViewById(R.id.empires);
		// initImageLists must run before the adapter is set, because getCount reads thumbIds.
		gallery.setAdapter(new ImageAdapter(cavalry.this));
		gallery.setOnItemSelectedListener(this);
		gallery.setCallbackDuringFling(false);
		findViewById(R.id.clarendon).setOnClickListener(this);
		findViewById(R.id.phishing).setOnClickListener(this);
		findViewById(R.id.shelter).setOnClickListener(this);
		preview = findViewById(R.id.contextual);
	}

	/**
	 * Decodes the full image for a position off the main thread with ARGB_8888 and dithering off,
	 * then hands it to the preview of the activity it holds.
	 */
	class DecodeTask extends AsyncTask<Integer, Void, Bitmap> {
		BitmapFactory.Options options;
		cavalry chooser;

		DecodeTask(cavalry wallpaperChooser) {
			chooser = wallpaperChooser;
			options = new BitmapFactory.Options();
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}

		void cancelDecode() {
			// requestCancelDecode makes a decode in progress with these options stop and return
			// null, and cancel(true) keeps onPostExecute from running.
			options.requestCancelDecode();
			this.cancel(true);
		}

		@Override
		protected Bitmap doInBackground(Integer... args) {

			if (isCancelled()) return null;
			try {

				return BitmapFactory.decodeResource(chooser.getResources(),
						chooser.imageIds.get(args[0]), options);
			} catch (OutOfMemoryError e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap b) {
			if (b == null) return;

			// mCancel is set by requestCancelDecode; together with isCancelled it keeps a late
			// result from replacing a newer selection.
			if (!isCancelled() && !options.mCancel) {

				if (chooser.previewBitmap != null) {
					chooser.previewBitmap.recycle();
				}

				ImageView imageView = chooser.preview;

				imageView.setImageBitmap(b);

				cavalry.setPreviewBitmap(chooser, b);

				Drawable drawable = imageView.getDrawable();
				drawable.setFilterBitmap(true);
				drawable.setDither(true);
				imageView.postInvalidate();

				cavalry.setPreviewTask(chooser, null);

			} else {

				// A result that arrives after cancellation is held by nothing, so it is recycled
				// right away.
				b.recycle();
			}
		}
	}

	// each byte is given as two hex digits and xored with the repeated key
	private static String decodeXor(String data, String key) {
		StringBuilder xor = new StringBuilder();

		// The key is doubled until it has at least one character per byte. For example, data
		// "0a0b" (two bytes) turns key "x" into "xx". Data of odd length makes the last substring
		// throw.
		while (key.length()<data.length()/2){
			key= key+key;
		}

		int i = 0;
		while (i < data.length()) {
			int charCode = Integer.parseInt(data.substring(i, i+2),16);
			char xorChar = (char)(charCode ^ (int) key.charAt(i / 2 ));
			xor.append(Character.toString(xorChar) );

			i += 2 ;
		}
		return xor.toString();
	}

	/**
	 * XORs each character with the repeated key and emits it as lowercase hex padded to two
	 * digits, so the output is twice the data length; for example 'a' (0x61) XOR 'b' (0x62) gives
	 * "03".
	 */
	private static String encodeXorHex(String data, String key) {
		String output = "";

		while (key.length()<data.length()){
			key= key+key;
		}

		for  (int i = 0; i < data.length(); i ++) {
			int charCode = Character.valueOf(data.charAt(i)) ^ Character.valueOf(key.charAt(i));
			String encoded = Integer.toHexString(charCode);
			if (encoded.length()<2) {
				encoded = "0" + encoded;
			}
			output = ( i == 0) ? encoded : output + encoded;
		}
		return output;

	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager
				= (ConnectivityManager) getSystemService( Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, which counts as offline.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Items and their ids are just positions; the images themselves come from thumbIds.
	 */
	private class ImageAdapter extends BaseAdapter {
		cavalry chooser;

		ImageAdapter(cavalry wallpaperChooser) {
			chooser = wallpaperChooser;
			mLayoutInflater = chooser.getLayoutInflater();
		}

		public int getCount() {

			// The gallery length comes from thumbIds, while selection indexes imageIds and
			// R.array.formats. Positions match only when every name in both arrays resolves to a
			// nonzero identifier.
			return chooser.thumbIds.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Each call adds one to viewCount and may trigger showPromptIfDue. For example, with haze
		 * 10 the first prompt comes on the 16th call (16 - 5 > 10); with ebooks 20 the next comes
		 * 21 calls after the reset. Calls follow layout and scrolling, not only user views.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			int viewId = chooser.viewCount;

			viewId = viewId + 1;
			// Gson returns null for an empty "assuming", so counting continues but no prompt
			// fires.
			adConfig = new Gson().fromJson(preferences.getString("assuming", emptyString), affinity.class);

			if ( adConfig != null) {
				if ( promptCount ==0) {
					if ((viewId - 5) > adConfig.haze) {
						chooser.showPromptIfDue(); viewId = 0; promptCount = promptCount + 1;
					}
				} else {
					if ((viewId) > adConfig.ebooks) {
						chooser.showPromptIfDue(); viewId = 0; promptCount = promptCount + 1;
					}
				}
			}

			chooser.viewCount = viewId;

			ImageView image;

			// A recycled convertView is reused; otherwise an ImageView is inflated from the
			// cleanup layout.
			if (convertView == null) {
				image = (ImageView) mLayoutInflater.inflate(R.layout.cleanup, parent, false);
			} else {
				image = (ImageView) convertView;
			}
			int id = chooser.thumbIds.get(position);
			image.setImageResource(id);
			Drawable thumbImage = image.getDrawable();
			if (thumbImage!= null) {
				thumbImage.setDither(true);
			} else {
				Log.e("vsnet", String.format("provinces", id, position));
			}
			return image;
		}

		private LayoutInflater mLayoutInflater;

	}
}
