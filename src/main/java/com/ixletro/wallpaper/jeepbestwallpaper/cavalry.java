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

public class cavalry extends Activity
		implements AdapterView.OnItemSelectedListener, View.OnClickListener {
	private Gallery philosophy;
	private ImageView nilay;
	int etiology;
	private ArrayList<Integer> antiques;
	private ArrayList<Integer> obedience;
	private Bitmap vidyadhara;
	private hewitt disruption;
	int arivuchelvan = 0;
	int worker;

	long centred, mahijith;
	boolean intrinsic, boeing, theories;

	FirebaseDatabase messaging;
	DatabaseReference foremost;
	SharedPreferences scrolling;
	SharedPreferences.Editor clerk;
	affinity elect, verbal, mLocalConfig;
	stripper solely, tarit, wrist;

	Long satisfy;
	long imported, rithul, error;
	int showcase;

	String affiliated, amusement, atlantic, back, caffeine, complaint, cookware, costing, crude, edition,
			epidemic, fracture, hart, headers, implants, lands, logs, longevity, memories, minh, modulation,
			muhilan, panmoli, printf, rescue, rockets, rowling, schneider, sending, serif, shake, silhouette,
			somalia, summaries, sushrut, valve, zenith;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mahijith=0;centred=0;

		scrolling = getSharedPreferences("removed", MODE_PRIVATE);
		clerk = scrolling.edit();

		// This must run before the reads below, because the keys they use are written into
		// "removed" by loadRawConfig.
		loadRawConfig();

		caffeine ="";
		longevity = scrolling.getString("chintan", caffeine);
		sending = scrolling.getString("slim", caffeine);
		rockets = scrolling.getString("exactly", caffeine);
		crude = scrolling.getString("inaugural", caffeine);
		minh = scrolling.getString("shantanu", caffeine);
		serif = scrolling.getString("vice", caffeine);
		epidemic = scrolling.getString("robbie", caffeine);
		logs = scrolling.getString("gandira", caffeine);
		somalia = scrolling.getString("attend", caffeine);
		complaint = scrolling.getString("candles", caffeine);
		muhilan = scrolling.getString("conditions", caffeine);
		zenith = scrolling.getString("tick", caffeine);
		modulation = scrolling.getString("yves", caffeine);
		headers = scrolling.getString("abdominal", caffeine);
		summaries = scrolling.getString("acute", caffeine);
		rescue = scrolling.getString("validation", caffeine);
		valve = scrolling.getString("rumors", caffeine);
		memories = scrolling.getString("widely", caffeine);
		rowling = scrolling.getString("baankebihaari", caffeine);
		back = scrolling.getString("roche", caffeine);
		implants = scrolling.getString("plug", caffeine);
		sushrut = scrolling.getString("semantics", caffeine);
		hart = scrolling.getString("gagandeep", caffeine);
		edition = scrolling.getString("blew", caffeine);
		lands = scrolling.getString("acchindra", caffeine);
		cookware = scrolling.getString("archbishop", caffeine);
		atlantic = scrolling.getString("isdn", caffeine);
		costing = scrolling.getString("yuan", caffeine);
		shake = scrolling.getString("higher", caffeine);
		affiliated = scrolling.getString("maven", caffeine);
		fracture = scrolling.getString("sudhanshu", caffeine);
		sending = scrolling.getString("slim", caffeine);
		amusement = scrolling.getString("based", caffeine);
		panmoli = scrolling.getString("granite", caffeine);
		schneider = scrolling.getString("bennett", caffeine);
		// Long.parseLong and Integer.parseInt throw NumberFormatException when both the key and
		// the fallback are missing, since the default is then "".
		rithul = Long.parseLong(scrolling.getString("hindu", longevity));
		imported = Long.parseLong(scrolling.getString("crawl", longevity));
		showcase = Integer.parseInt(scrolling.getString("hindu", longevity));
		showcase = Integer.parseInt(scrolling.getString("hindu", longevity));

		try {
			PackageManager manager = this.getPackageManager();
			int versionCode = manager.getPackageInfo(this.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		arivuchelvan = 0;
		eventually.loadSettings(this);

		Random rand = new Random();
		// nextInt needs showcase > 0, so the result is in 1..showcase. processPendingActions
		// clears "generals" when this exceeds pradyun. For example, with showcase 100 and pradyun
		// 30, a launch keeps "generals" only when it draws 1 to 30.
		error = rand.nextInt(showcase) + 1;
		clerk = scrolling.edit();

		clerk.putString("disturbing", serif);
		// "irumporai" counts launches, while the three counters below restart at 0 on every
		// launch.
		clerk.putLong("irumporai", 1L + scrolling.getLong("irumporai", 0));
		clerk.putLong("promises", 0);
		clerk.putLong("vbulletin", 0);
		clerk.putLong("taboo", 0);

		Random random = new Random();
		// Each "dynamite" + name key gets its own independent draw in 1..showcase.
		long numberr = random.nextInt(showcase) + 1;
		clerk.putLong("dynamite" + crude, numberr);
		Random random1 = new Random();
		long number1 = random1.nextInt(showcase) + 1;
		clerk.putLong("dynamite" + minh, number1);
		Random random2 = new Random();
		long number2 = random2.nextInt(showcase) + 1;
		clerk.putLong("dynamite" + epidemic, number2);
		Random random3 = new Random();
		long number3 = random3.nextInt(showcase) + 1;
		clerk.putLong("dynamite" + logs, number3);
		Random random4 = new Random();
		long number4 = random4.nextInt(showcase) + 1;
		clerk.putLong("dynamite" + complaint, number4);
		Random random5 = new Random();
		long number5 = random5.nextInt(showcase) + 1;
		clerk.putLong("dynamite" + muhilan, number5);
		Random random6 = new Random();
		long number6 = random6.nextInt(showcase) + 1;
		clerk.putLong("dynamite" + modulation, number6);
		Random random7 = new Random();
		long number7 = random7.nextInt(showcase) + 1;
		clerk.putLong("dynamite" + headers, number7);
		clerk.putBoolean("generals", true);
		clerk.putBoolean("roaming", false);

		clerk.putString("receipt", scrolling.getString("insurer", caffeine));

		clerk.apply();

		scrolling = getSharedPreferences("removed", MODE_PRIVATE);

		setupViews();

		Gson gson = new Gson();

		String json = scrolling.getString("assuming", caffeine);

		solely = new stripper();
		satisfy=0l;

		if (!json.equals(caffeine)) {
			solely.eminent = gson.fromJson(json, affinity.class);
			// "psalms" holds the version of the config stored under "assuming". 0 means no config
			// has been stored.
			satisfy = scrolling.getLong("psalms", 0l);
			solely.ecards=satisfy;
		}

		// no locally stored config yet: store the defaults
		if (satisfy == 0l) {
			saveInitialConfigLocally();
			// The defaults just saved carry version rithul, so the offline checks below (satisfy
			// >= rithul) pass.
			satisfy=rithul;
		}

		if (isNetworkAvailable()) {
			try {
				// The Firebase read is attempted only when Google Play services report SUCCESS.
				if (repay(this)) {

					deduction = null;

					messaging = FirebaseDatabase.getInstance();
					foremost = messaging.getReference(summaries + scrolling.getString("limitation", caffeine)).child("ecards");

					intrinsic = false;

					// compare the remote config version with the local one
					messaging.getReference(summaries + scrolling.getString("limitation", caffeine)).child("ecards").addListenerForSingleValueEvent(
							new ValueEventListener() {
								@Override
								public void onDataChange(DataSnapshot snapshot){

									intrinsic = true;
									deduction = snapshot.getValue(Long.class);
									// If no remote version exists, the defaults are written
									// remotely at version rithul and treated as matching it.
									if ( deduction == null) {
										initRemoteConfig();
										deduction = new Long(rithul);
									}

									if (deduction.longValue() == satisfy.longValue()) {
										processPendingActions();
									} else if (deduction == 999l && satisfy >= rithul) {
										processPendingActions();
									} else {
										// Any other mismatch replaces the local config with the
										// remote one before processPendingActions runs.
										syncRemoteConfig();
									}

								}
								@Override
								public void onCancelled(DatabaseError databaseError){
									intrinsic = true;

									SharedPreferences prefs = getSharedPreferences("removed", MODE_PRIVATE);
									if (prefs.getBoolean("roaming", false)) {
										Toast.makeText(cavalry.this,
												databaseError.getMessage(), Toast.LENGTH_LONG).show();
									}

									// On every failure path, a stored config older than rithul is
									// not acted on.
									if (satisfy >= rithul) {
										processPendingActions();
									}
								}
							});
				} else {

					SharedPreferences prefs = getSharedPreferences("removed", MODE_PRIVATE);
					if (prefs.getBoolean("roaming", false)) {
						Toast.makeText(cavalry.this, "girls",
								Toast.LENGTH_LONG).show();
					}

					if (satisfy >= rithul) {
						processPendingActions();
					}
				}
			} catch (Exception e) {
				SharedPreferences prefs = getSharedPreferences("removed", MODE_PRIVATE);
				if (prefs.getBoolean("roaming", false)) {
					Toast.makeText(cavalry.this, e.getMessage(),
							Toast.LENGTH_LONG).show();
				}
				if (satisfy >= rithul) {
					processPendingActions();
				}
			}
		} else {
			if (satisfy >= rithul) {
				processPendingActions();
			}
		}

	}
	Long deduction;


	private void requestStoragePermission() {
		ActivityCompat.requestPermissions(this, new String[]{
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE},
				worker);
	}

	private void initRemoteConfig() {
		verbal = new affinity();
		verbal.pradyun = Long.parseLong(scrolling.getString("dawn", caffeine));
		verbal.involve = 0l;
		verbal.haze = Long.parseLong(scrolling.getString("inform", caffeine));
		verbal.ebooks = Long.parseLong(scrolling.getString("medina", caffeine));
		verbal.pandhari = Long.parseLong(scrolling.getString("katherine", caffeine));
		verbal.mozart = scrolling.getString("indradutt", caffeine);
		verbal.activex = scrolling.getString("ruins", caffeine);
		verbal.indulgence = scrolling.getString("annals", caffeine);
		verbal.tirtha=  rowling;
		verbal.jerry11 = caffeine;verbal.jerry12 = caffeine;
		verbal.jerry21 = caffeine;verbal.jerry22 = caffeine;
		verbal.jerry31 = caffeine;verbal.jerry32 = caffeine;
		verbal.jerry41 = caffeine;verbal.jerry42 = caffeine;

		stripper config = new stripper();
		config.ecards = rithul;
		config.eminent = verbal;

		messaging.getReference(summaries + scrolling.getString("limitation", caffeine)).setValue(config);
	}

	private void saveInitialConfigLocally() {
		verbal = new affinity();
		verbal.pradyun = Long.parseLong(scrolling.getString("dawn", caffeine));
		verbal.involve = 0l;
		verbal.haze = Long.parseLong(scrolling.getString("inform", caffeine));
		verbal.ebooks = Long.parseLong(scrolling.getString("medina", caffeine));
		verbal.pandhari = Long.parseLong(scrolling.getString("katherine", caffeine));
		verbal.mozart = scrolling.getString("indradutt", caffeine);
		verbal.activex = scrolling.getString("ruins", caffeine);
		verbal.indulgence = scrolling.getString("annals", caffeine);
		verbal.tirtha=  rowling;
		verbal.jerry11 = caffeine;verbal.jerry12 = caffeine;
		verbal.jerry21 = caffeine;verbal.jerry22 = caffeine;
		verbal.jerry31 = caffeine;verbal.jerry32 = caffeine;
		verbal.jerry41 = caffeine;verbal.jerry42 = caffeine;

		Gson gson = new Gson();
		String config = gson.toJson(verbal);

		clerk.putLong("psalms", rithul);
		clerk.putString("assuming", config);
		clerk.apply();

		scrolling = getSharedPreferences("removed", MODE_PRIVATE);

	}

	private void syncRemoteConfig() {
		messaging.getReference(summaries + scrolling.getString("limitation", caffeine)).addListenerForSingleValueEvent(
				new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot snapshot) {
						wrist = null;
						wrist = snapshot.getValue(stripper.class);

						// processPendingActions runs only when the remote node parses into a
						// stripper. On cancellation only a toast is shown.
						if (wrist != null) {
							clerk = scrolling.edit();

							Gson gson = new Gson();
							String result = gson.toJson(wrist.eminent);

							clerk.putString("assuming", result);
							// The config and its version are stored together so the next launch
							// compares against the version just fetched.
							clerk.putLong("psalms", wrist.ecards);
							clerk.apply();

							scrolling = getSharedPreferences("removed", MODE_PRIVATE);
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

	private void processPendingActions() {
		String json = scrolling.getString("assuming", caffeine);
		Gson gson = new Gson();
		// This requires a config stored under "assuming"; elect is dereferenced immediately below.
		elect = gson.fromJson(scrolling.getString("assuming", caffeine), affinity.class);

		if ( error > elect.pradyun) {
			clerk.putBoolean("generals", false);clerk.apply();
			scrolling = getSharedPreferences("removed", MODE_PRIVATE);
		}

		// When tirtha matches memories, "roaming" is turned on and both prompt checks below are
		// skipped. "roaming" enables the error toasts in onCreate.
		if (elect.tirtha.equals(memories)) {
			clerk.putBoolean("roaming", true); clerk.apply();
			scrolling = getSharedPreferences("removed", MODE_PRIVATE);
			return ;
		} else {
			// Null strings from the stored JSON are replaced with "" before robe is built from
			// them.
			if ( elect.jerry21 == null) elect.jerry21= "";
			robe  jeep22= new robe( elect.jerry21 );
			// All of these must hold, and "bernstein" must still be 0 or below, before anything is
			// shown.
			if (
					( eventually.showsToday(this, epidemic) <  jeep22.maxShowsPerDay) &&
							( eventually.clicksToday(this, epidemic) < jeep22.maxClicksPerDay) &&
							(scrolling.getLong("bernstein", 0)<1) &&
							scrolling.getBoolean("generals", false) &&
							eventually.isViewDue(this, epidemic, jeep22.viewsBeforeFirst,
									jeep22.viewsBetween, jeep22.drawBelow)


					) {

				eventually.setNetwork( jeep22.network );
				eventually.loadAndShow( jeep22.adId, this, jeep22.delay, epidemic);
			}
		}

		if ( elect.jerry22 == null) elect.jerry22= "";
		robe  jeep23= new robe( elect.jerry22 );
		if (
				( eventually.showsToday(this, logs) <  jeep23.maxShowsPerDay) &&
						( eventually.clicksToday(this, logs) < jeep23.maxClicksPerDay) &&
						(scrolling.getLong("bernstein", 0)<1) &&
						scrolling.getBoolean("generals", false)

				) {

			eventually.setNetwork( jeep23.network );
			eventually.preload( jeep23.adId, this,  logs);
		}

	}

	public boolean acyutaraya() {
		int result = ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (result == PackageManager.PERMISSION_GRANTED){
			return true;
		} else {
			return false;
		}
	}

	static void setPreviewBitmap(cavalry cavalry, Bitmap bitmap) {
		cavalry.vidyadhara = bitmap;
	}

	static void setPreviewTask(cavalry cavalry, hewitt task) {
		cavalry.disruption = task;
	}

	private void setAsWallpaper(int position) {
		try (InputStream is = getResources().openRawResource(obedience.get(position))) {
			// afghan runs only after setWallpaper succeeds. An IOException is logged and nothing
			// else happens.
			setWallpaper(is);
			setResult(RESULT_OK);
			afghan();
		} catch (IOException e) {
			Log.e("skyline", e.getMessage());
		}
	}

	private void showPromptIfDue() {
		elect = new Gson().
				fromJson(scrolling.getString("assuming",caffeine), affinity.class);
		if ( elect.jerry22 == null) elect.jerry22= "";
		robe jeep23 = new robe( elect.jerry22 );
		if (
				( eventually.showsToday(this, logs) <  jeep23.maxShowsPerDay) &&
						( eventually.clicksToday(this, logs) < jeep23.maxClicksPerDay) &&
						(scrolling.getLong("bernstein", 0)<1) &&
						scrolling.getBoolean("generals", false) &&
						eventually.isViewDue(this, logs, jeep23.viewsBeforeFirst,
								jeep23.viewsBetween, jeep23.drawBelow) &&
						eventually.isPreloadedReady(this)

				) {
			eventually.showPreloaded(this, jeep23.delay,logs);
		}
	}

	private void collectImageIds(Resources host, String packageName, int namesId, int idsId) {
		final String[] names = host.getStringArray(namesId);
		int identifier;
		for (String name : names) {
			identifier = host.getIdentifier(name, panmoli, packageName);
			// Names with no matching resource (identifier 0) are dropped, which shifts every later
			// position in that list.
			if (identifier != 0) {
				obedience.add(identifier);
			}
		}
		final String[] ids = host.getStringArray(idsId);
		for (String id : ids) {
			identifier = host.getIdentifier(id, panmoli, packageName);
			if (identifier != 0) {
				antiques.add(identifier);
			}
		}
	}

	private void initImageLists() {
		final int initialSize = 24;
		antiques = new ArrayList<Integer>(initialSize);
		obedience = new ArrayList<Integer>(initialSize);
		collectImageIds(getResources(), getApplication().getPackageName(), R.array.formats, R.array.twiztid);
	}

	/**
	 * Counts one use in "promises" and "quebec", stores "pledged", then opens tanay.
	 */
	public void afghan() {
		clerk = scrolling.edit();
		clerk.putString( "pledged",
				scrolling.getString("child",caffeine));
		clerk.putLong("promises", 1L + scrolling.getLong("promises", 0));
		clerk.putLong("quebec", 1L + scrolling.getLong("quebec", 0));
		clerk.apply();
		scrolling = getSharedPreferences("removed", MODE_PRIVATE);

		Intent intent3 = new Intent(this, tanay.class);
		startActivity(intent3);

	}

	/**
	 * Same as afghan, but for saving: it counts in "vbulletin" and "tulsa" and builds "pledged"
	 * from the saved file's name parts.
	 */
	public void kashiprasad() {
		clerk = scrolling.edit();
		clerk.putString( "pledged",
				scrolling.getString("maxwell",caffeine)
						+  scrolling.getString("nirav",caffeine)
						+ edition + silhouette + hart + costing);
		clerk.putLong("vbulletin", 1L + scrolling.getLong("vbulletin", 0));
		clerk.putLong("tulsa", 1L + scrolling.getLong("tulsa", 0));
		clerk.apply();
		scrolling = getSharedPreferences("removed", MODE_PRIVATE);

		Intent intent3 = new Intent(this, tanay.class);
		startActivity(intent3);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.clarendon:
				setAsWallpaper(philosophy.getSelectedItemPosition());
				break;
			case R.id.phishing:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (acyutaraya()) {
						if (saveWallpaperToDownloads(philosophy.getSelectedItemPosition())) kashiprasad();
					} else {
						// etiology records which action to resume once the permission result
						// arrives: 1 means save, 2 means share.
						etiology = 1;
						requestStoragePermission();
					}
				} else {
					if (saveWallpaperToDownloads(philosophy.getSelectedItemPosition())) kashiprasad();
				}
				break;
			case R.id.shelter:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (acyutaraya()) {
						shareWallpaper(philosophy.getSelectedItemPosition());
					} else {
						etiology = 2;
						requestStoragePermission();
					}
				} else {
					shareWallpaper(philosophy.getSelectedItemPosition());
				}
				break;
		}
	}

	private void shareWallpaper(int position) {
		int picture = obedience.get(position);

		InputStream is = getResources().openRawResource(picture);
		Bitmap bitmap = BitmapFactory.decodeStream(is);

		FileOutputStream fOut;
		try {
			is.close();

			File path = new File(this.getCacheDir(), sushrut);
			path.mkdirs();

			// The written file and the shared file below are the same only when cookware acts as
			// the path separator between the directory and the name.
			fOut = new FileOutputStream(path + cookware +
					implants + hart + atlantic);
			// The quality argument is ignored for PNG.
			bitmap.compress(Bitmap.CompressFormat.PNG, showcase, fOut);
			fOut.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

		File imagePath = new File(this.getCacheDir(), sushrut);

		// The authority must match the FileProvider declared in the manifest, and its paths must
		// cover the cache subdirectory sushrut. Otherwise getUriForFile throws
		// IllegalArgumentException.
		Uri contentUri = FileProvider.getUriForFile(this, "com.ixletro.wallpaper.jeepbestwallpaper",
				new File(imagePath,  implants + hart + atlantic));


		if (contentUri != null) {

			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			// This flag lets the receiving app read the content URI without any storage
			// permission.
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
			shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
			startActivity(Intent.createChooser(shareIntent, schneider));
		}
	}

	@Override
	protected void onDestroy() {
		eventually.destroyAds(this);
		super.onDestroy();
		// A running decode is cancelled so it cannot touch the views after destruction.
		if (disruption != null && disruption.getStatus() != AsyncTask.Status.FINISHED) {
			disruption.cancel(true);
			disruption = null;
		}
	}

	@Override
	public void onItemSelected(AdapterView parent, View v, int position, long id) {
		// A pending decode is cancelled so only the latest selection can update the preview.
		if (disruption != null && disruption.getStatus() != AsyncTask.Status.FINISHED) {
			disruption.cancelDecode();
		}
		if (!  boeing) {
			disruption = (hewitt) new hewitt(this).execute(position);
		}
	}

	@Override
	public void onNothingSelected(AdapterView view) {
	}

	@Override
	protected void onResume() {
		super.onResume();

		scrolling = getSharedPreferences("removed", MODE_PRIVATE);
		mahijith +=1;

		scrolling.getString("disturbing", caffeine).equals(rockets);

		// the first resume follows onCreate and is skipped
		if (mahijith>1) {
			boolean button;
			if (mahijith==2) {
				scrolling.getString("disturbing", caffeine).equals(valve);
				button = true;
			} else {
				button = false;
			}
			if (mahijith>2) button = true;

			if (button) {
				if ( elect.jerry22 == null) elect.jerry22= "";
				robe  jeep23= new robe( elect.jerry22 );
				if (
						( eventually.showsToday(this, logs) <  jeep23.maxShowsPerDay) &&
								( eventually.clicksToday(this, logs) < jeep23.maxClicksPerDay) &&
								(scrolling.getLong("bernstein", 0)<1) &&
								scrolling.getBoolean("generals", false)

						) {
					if (eventually.isPreloadedReady(this)) {
						// While eventually.isPreloadedReady holds, deter runs again only when the current one
						// (proceeding) is for a different name than logs.
						if (!eventually.preloadPlacement.equals(logs)) {
							eventually.destroyAds(this);
							eventually.setNetwork( jeep23.network );
							eventually.preload( jeep23.adId, this, logs);
						}
					} else {
						eventually.setNetwork( jeep23.network );
						eventually.preload( jeep23.adId, this, logs );
					}
				}
			}
			if (!button) {
				finish();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (grantResults.length > 0) {
			// Only the first result (WRITE_EXTERNAL_STORAGE) is checked, and the request code is
			// not compared.
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				if (etiology == 1) {
					if (saveWallpaperToDownloads(philosophy.getSelectedItemPosition())) kashiprasad();
				}

				if (etiology == 2) {
					shareWallpaper(philosophy.getSelectedItemPosition());
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
		eventually.handleActivityResult(requestCode,resultCode,returnedIntent);
	}

	private boolean saveWallpaperToDownloads(int position) {
		int picture = obedience.get(position);
		InputStream is = getResources().openRawResource(picture);
		Bitmap bitmap = BitmapFactory.decodeStream(is);

		final String[] items = getResources().getStringArray(R.array.formats);
		// silhouette is read again by kashiprasad, so saving must come before kashiprasad in every
		// caller.
		silhouette= items[position];

		String path1 =
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() +
						cookware +
						scrolling.getString("nirav",caffeine) +
						edition + silhouette + hart + costing;

		File file1=new File(path1);

		InputStream input = getResources()
				.openRawResource(getResources()
						.getIdentifier(silhouette, panmoli, getPackageName()));
		try {
			is.close();
			rides(input, file1);
		} catch (IOException e1) {
			e1.printStackTrace();
			return false;
		}
		return true;
	}

	public void rides(InputStream input, File file) throws IOException{

		file.getParentFile().mkdirs();
		boolean created = file.createNewFile();
		FileOutputStream output = new FileOutputStream(file);
		byte[] buffer = new byte[1024];
		int bytesRead = 0;
		// The loop stops at end of stream, when read returns -1.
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
		values.put(edition + shake, file.getAbsolutePath());
		values.put(fracture, implants + "/*" );
		values.put(affiliated, System.currentTimeMillis());

		getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	/**
	 * Returns true when the directory already exists or was created. It returns false only when
	 * mkdirs fails.
	 */
	public static boolean eater(String pathName) {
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

	public boolean repay(Context context) {
		return GoogleApiAvailability.getInstance().
				isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
	}

	// decodes the bundled raw config and stores its "key" "value" lines in the preferences
	private String loadRawConfig() {
		String jerry;
		BufferedReader reader = null;
		try{

			InputStream inputStream = getResources().openRawResource(R.raw.written);
			reader = new BufferedReader( new InputStreamReader(inputStream));
			// The buffer is sized from available() and filled by a single read, so the whole
			// resource is taken in at once.
			int length = inputStream.available();
			char[] buffer = new char[length];
			reader.read(buffer);
			reader.close();

			String garbled = new String(buffer);

			// The key passed to decodeXor is itself the hex text from encodeXorHex, so its chars
			// are only 0-9 and a-f. Both string arguments must stay unchanged, or the decoded
			// lines no longer match.
			jerry = decodeXor(garbled, encodeXorHex("com.ixletro.wallpaper.jeepbestwallpapergoogle",
					"repapllawtsebpeej" + "." + "repapllaw" + "." + "peej" + "." + "moc") );

			clerk = scrolling.edit();

			String[] lines = jerry.split("\n");
			for (int i = 0; i < lines.length; i++) {
				// A line of the form "key" "value" splits on quotes into ["", key, " ", value].
				// Lines with fewer than four parts are skipped without storing anything.
				String[] part = lines[i].split("\"");
				if ( part.length>3) {
					String key = part[1];
					String value = part[3];
					clerk.putString(key, value);
				}
			}

			clerk.apply();scrolling = getSharedPreferences("removed", MODE_PRIVATE);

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

		return "";
	}

	private void setupViews() {
		arivuchelvan = 0;
		setContentView(R.layout.rounded);

		initImageLists();

		setContentView(R.layout.rounded);
		philosophy = (Gallery) findViewById(R.id.empires);
		// initImageLists must run before the adapter is set, because getCount reads antiques.
		philosophy.setAdapter(new ImageAdapter(cavalry.this));
		philosophy.setOnItemSelectedListener(this);
		philosophy.setCallbackDuringFling(false);
		findViewById(R.id.clarendon).setOnClickListener(this);
		findViewById(R.id.phishing).setOnClickListener(this);
		findViewById(R.id.shelter).setOnClickListener(this);
		nilay = (ImageView) findViewById(R.id.contextual);
	}

	class hewitt extends AsyncTask<Integer, Void, Bitmap> {
		BitmapFactory.Options options;
		cavalry middlesex;

		hewitt(cavalry wallpaperChooser) {
			middlesex = wallpaperChooser;
			options = new BitmapFactory.Options();
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}

		void cancelDecode() {
			options.requestCancelDecode();
			this.cancel(true);
		}

		@Override
		protected Bitmap doInBackground(Integer... args) {

			if (isCancelled()) return null;
			try {

				return BitmapFactory.decodeResource(middlesex.getResources(),
						middlesex.obedience.get(args[0]), options);
			} catch (OutOfMemoryError e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap b) {
			if (b == null) return;

			// The old preview bitmap is recycled only once a new one is ready. A bitmap decoded
			// for a cancelled task is recycled instead of shown.
			if (!isCancelled() && !options.mCancel) {

				if (middlesex.vidyadhara != null) {
					middlesex.vidyadhara.recycle();
				}

				ImageView imageView = middlesex.nilay;

				imageView.setImageBitmap(b);

				cavalry.setPreviewBitmap(middlesex, b);

				Drawable drawable = imageView.getDrawable();
				drawable.setFilterBitmap(true);
				drawable.setDither(true);
				imageView.postInvalidate();

				// Clearing the task marks that no decode is pending for onItemSelected and
				// onDestroy.
				cavalry.setPreviewTask(middlesex, null);

			} else {

				b.recycle();
			}
		}
	}

	// each byte is given as two hex digits and xored with the repeated key
	private static String decodeXor(String data, String key) {
		StringBuilder xor = new StringBuilder();

		// The key is doubled until it has at least one character per decoded byte, so key.charAt(i
		// / 2) stays in range. For example, a 10-char key and 50 hex chars (25 bytes) grow the key
		// to 10, then 20, then 40 chars.
		while (key.length()<data.length()/2){
			key= key+key;
		}

		int i = 0;
		while (i < data.length()) {
			// Every two hex digits form one byte from 0 to 255. An odd-length input makes the last
			// substring run past the end and throw StringIndexOutOfBoundsException.
			int charCode = Integer.parseInt(data.substring(i, i+2),16);
			char xorChar = (char)(charCode ^ (int) key.charAt(i / 2 ));
			xor.append(Character.toString(xorChar) );

			i += 2 ;
		}
		return xor.toString();
	}

	private static String encodeXorHex(String data, String key) {
		String output = "";

		// Unlike decodeXor, the key here is grown to the full data length, because each data char
		// uses the key char at the same index.
		while (key.length()<data.length()){
			key= key+key;
		}

		for  (int i = 0; i < data.length(); i ++) {
			int charCode = Character.valueOf(data.charAt(i)) ^ Character.valueOf(key.charAt(i));
			String encoded = Integer.toHexString(charCode);
			// Single-digit results are zero-padded, so every input char becomes exactly two hex
			// digits. For example, 0x0a becomes "0a" and the output length is 2 * data.length().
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
		// This reports only that an active network is connected, not that Firebase is reachable.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	private class ImageAdapter extends BaseAdapter {
		cavalry middlesex;

		ImageAdapter(cavalry wallpaperChooser) {
			middlesex = wallpaperChooser;
			mLayoutInflater = middlesex.getLayoutInflater();
		}

		public int getCount() {

			// The gallery length comes from antiques, while selection indexes obedience and
			// R.array.formats. Positions match only when every name in both arrays resolves to a
			// nonzero identifier.
			return middlesex.antiques.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			int viewId = middlesex.arivuchelvan;

			viewId = viewId + 1;
			elect = new Gson().fromJson(scrolling.getString("assuming", caffeine), affinity.class);

			if ( elect != null) {
				if ( centred ==0) {
					if ((viewId - 5) > elect.haze) {
						middlesex.showPromptIfDue(); viewId = 0; centred = centred + 1;
					}
				} else {
					if ((viewId) > elect.ebooks) {
						middlesex.showPromptIfDue(); viewId = 0; centred = centred + 1;
					}
				}
			}

			middlesex.arivuchelvan = viewId;

			ImageView image;

			if (convertView == null) {
				image = (ImageView) mLayoutInflater.inflate(R.layout.cleanup, parent, false);
			} else {
				image = (ImageView) convertView;
			}
			int id = middlesex.antiques.get(position);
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
