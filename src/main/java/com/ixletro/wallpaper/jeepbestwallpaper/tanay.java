/*
 * Fills a screen from string values in the "removed" shared preferences: eight image-and-text
 * slots whose images open a stored app identifier through openAppLink, plus a share menu item.
 * onCreate first copies prefix, package and type settings into fields, which openAppLink and
 * onOptionsItemSelected read later, so those fields only hold real values once onCreate has run.
 * It then parses a JSON config from preferences with Gson into an affinity and builds a robe rule
 * from it. It asks eventually to load and show an ad only when the daily show and click counts,
 * two preference flags and a view-due check all pass. Activity results are handed straight to
 * eventually.
 */
package com.ixletro.wallpaper.jeepbestwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import com.google.gson.Gson;

/**
 * Every String field is filled once in onCreate, and an unset key leaves it as an empty string
 * rather than null.
 */
public class tanay extends Activity {
	String screenName;
	String emptyString;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	String placement;
	String storeUriPrefix;
	String webUriPrefix;
	String whisky;
	String entirely;
	String storePackage;
	String shareType;
	String blew;
	/**
	 * Finishes the activity. The View argument is never read.
	 */
	public void exits(View v){
		this.finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.circuit);
		// The contrib button closes the screen in the same way exits does.
		Button back=findViewById(R.id.contrib);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tanay.this.finish();
			}
		});
		// Every read passes emptyString as the default, so a missing key gives "" instead of null,
		// and the concatenations in openAppLink and the share intent never contain the text
		// "null".
		preferences=getSharedPreferences("removed",MODE_PRIVATE);
		emptyString="";
		screenName=preferences.getString("tick",emptyString);
		placement=preferences.getString("yves",emptyString);
		storeUriPrefix=preferences.getString("raksha",emptyString);
		webUriPrefix=preferences.getString("staa",emptyString);
		whisky=preferences.getString("whisky",emptyString);
		entirely=preferences.getString("entirely",emptyString);
		storePackage=preferences.getString("similar",emptyString);
		shareType = preferences.getString("shantinath", emptyString);
		blew = preferences.getString("blew", emptyString);
		final SharedPreferences.Editor editor=getSharedPreferences("removed",MODE_PRIVATE).edit();
		// Copies the value just read from tick into the disturbing key. apply writes it
		// asynchronously, so onCreate does not wait for the disk.
		editor.putString("disturbing",screenName).apply();
		// Each of the eight slots below follows the same order: set a heading text, find the next
		// ImageView, fill a caption from sanyog and attach a click listener. The single variable t
		// is reused for every TextView, and all eight captions show the same sanyog text.
		TextView t=findViewById(R.id.waited);
		t.setText(preferences.getString("shortcuts",emptyString));
		t=findViewById(R.id.mutual);
		t.setText(preferences.getString("claiming",emptyString));
		ImageView appImage=findViewById(R.id.screws);
		t=findViewById(R.id.villas);
		t.setText(preferences.getString("sanyog",emptyString));
		appImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The app identifier is read when the image is clicked, not in onCreate, so a
				// value stored after the screen opened is still used.
				openAppLink(tanay.this, preferences.getString("sudesh",emptyString));
			}
		});
		t=findViewById(R.id.reid);
		t.setText(preferences.getString("recruiting",emptyString));
		appImage=findViewById(R.id.kinds);
		t=findViewById(R.id.chose);
		t.setText(preferences.getString("sanyog",emptyString));
		appImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openAppLink(tanay.this, preferences.getString("cares",emptyString));
			}
		});
		t=findViewById(R.id.ashes);
		t.setText(preferences.getString("pleasures",emptyString));
		appImage=findViewById(R.id.kalya);
		t=findViewById(R.id.kauai);
		t.setText(preferences.getString("sanyog",emptyString));
		appImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openAppLink(tanay.this, preferences.getString("imagery",emptyString));
			}
		});
		t=findViewById(R.id.planner);
		t.setText(preferences.getString("notable",emptyString));
		appImage=findViewById(R.id.refused);
		t=findViewById(R.id.anthony);
		t.setText(preferences.getString("sanyog",emptyString));
		appImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openAppLink(tanay.this, preferences.getString("radiation",emptyString));
			}
		});
		t=findViewById(R.id.discipline);
		t.setText(preferences.getString("dyer",emptyString));
		appImage=findViewById(R.id.readily);
		t=findViewById(R.id.fucked);
		t.setText(preferences.getString("sanyog",emptyString));
		appImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openAppLink(tanay.this, preferences.getString("woody",emptyString));
			}
		});
		t=findViewById(R.id.studios);
		t.setText(preferences.getString("knowingly",emptyString));
		appImage=findViewById(R.id.wearing);
		t=findViewById(R.id.turner);
		t.setText(preferences.getString("sanyog",emptyString));
		appImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openAppLink(tanay.this, preferences.getString("lucky",emptyString));
			}
		});
		t=findViewById(R.id.inorganic);
		t.setText(preferences.getString("himachal",emptyString));
		appImage=findViewById(R.id.criminals);
		t=findViewById(R.id.cultured);
		t.setText(preferences.getString("sanyog",emptyString));
		appImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openAppLink(tanay.this, preferences.getString("sheer",emptyString));
			}
		});
		t=findViewById(R.id.ambitious);
		t.setText(preferences.getString("forrest",emptyString));
		appImage=findViewById(R.id.kalki);
		t=findViewById(R.id.sensing);
		t.setText(preferences.getString("sanyog",emptyString));
		appImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openAppLink(tanay.this, preferences.getString("balwant",emptyString));
			}
		});
		RelativeLayout mainLL=findViewById(R.id.mainLL);
		// The background is set in code, so it overrides any colour the layout gives mainLL.
		mainLL.setBackgroundColor(Color.BLACK);
		Gson gson=new Gson();
		String json=preferences.getString("assuming", emptyString);
		// Both calls must run before the nested checks below, which read fields of the two objects
		// they produce. Missing fields arrive as null from the JSON, so jerry41 is replaced with
		// an empty string before it is passed on; no stored config at all gives no ad.
		affinity config=gson.fromJson(json,affinity.class);
		if(config==null){config=new affinity();}
		if(config.jerry41==null){config.jerry41="";}
		eventually.loadSettings(this);
		robe rule=new robe(config.jerry41);
		// All five checks must pass before an ad is shown. For example, if rule.maxShowsPerDay is
		// 3 and showsToday returns 3, then 3 < 3 is false and nothing loads. bernstein must be
		// below 1, and its default of 0 passes. generals must be true, and its default of false
		// blocks the ad.
		if (eventually.showsToday(this, placement) < rule.maxShowsPerDay){
			if(eventually.clicksToday(this,placement)<rule.maxClicksPerDay){
				if(preferences.getLong("bernstein",0)<1){
					if(preferences.getBoolean("generals",false)) {
						if(eventually.isViewDue(this,placement,rule.viewsBeforeFirst,rule.viewsBetween,rule.drawBelow)){
							// The network is set before loadAndShow so that the load uses the
							// network named by this rule.
							eventually.setNetwork(rule.network);
							eventually.loadAndShow(rule.adId, this, rule.delay, placement);
						}
					}
				}
			}
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.absurd, menu);
		// The super result is returned so the menu inflated above is shown.
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.action_share:

			// The shared text is webUriPrefix followed by this app's package name. A prefix P
			// gives P + "com.ixletro.wallpaper.jeepbestwallpaper". The MIME type comes from the
			// shantinath key, so it is empty when that key is unset.
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_TEXT, webUriPrefix+this.getPackageName());
			intent.setType(shareType);
			startActivity(intent);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	/**
	 * Both lifecycle overrides only call super and add no behaviour.
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Opens storeUriPrefix + appId inside storePackage when that package can handle it. Otherwise
	 * it opens webUriPrefix + appId with whatever handler the system picks. With unset preferences,
	 * both prefixes are empty and the URI is appId alone.
	 */
	public void openAppLink(Context ctx,String appId){
		// Becomes true only when the storePackage path has started an activity. This is what
		// decides whether the web fallback runs.
		boolean installed =false;
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse( storeUriPrefix + appId));
		PackageManager pacMan = ctx.getPackageManager();
		// Flags of 0 apply no filtering, so every activity able to view the store URI is listed.
		List<ResolveInfo> pacList = pacMan.queryIntentActivities(intent, 0);

		// The first activity from storePackage wins and the loop stops there. Pinning the
		// component stops the chooser from appearing.
		for (ResolveInfo res : pacList) {
			if (res.activityInfo.applicationInfo.packageName.equals(storePackage)) {
				ActivityInfo activityInfo = res.activityInfo;
				ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
				// NEW_TASK lets startActivity work from whatever Context is passed in.
				// RESET_TASK_IF_NEEDED and CLEAR_TOP bring an existing task of the target to a
				// fresh state instead of stacking a new copy.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setComponent(name);
				ctx.startActivity(intent);
				installed = true;
				break;
			}
		}
		// The fallback reuses webUriPrefix, the same value that prefixes the share message.
		if(!installed) {
			// A new Intent is built rather than reusing the old one, so it carries no flags and no
			// pinned component from the store attempt.
			intent =new Intent(
					Intent.ACTION_VIEW,
					Uri.parse(webUriPrefix + appId));
			ctx.startActivity(intent);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is forwarded to eventually.handleActivityResult, and super is not called.
		eventually.handleActivityResult(requestCode, resultCode, data);
	}
}
