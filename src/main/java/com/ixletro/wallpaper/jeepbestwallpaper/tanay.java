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

public class tanay extends Activity {
	String tick;
	String emptyString;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	String yves;
	String viewUriPrefix;
	String shareText;
	String whisky;
	String entirely;
	String targetPackage;
	String shantinath;
	String blew;
	/**
	 * Closes this screen, the same as the back button listener.
	 */
	public void exits(View v){
		this.finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.circuit);
		Button back=(Button)findViewById(R.id.contrib);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tanay.this.finish();
			}
		});
		preferences=getSharedPreferences("removed",MODE_PRIVATE);
		emptyString="";
		tick=preferences.getString("tick",emptyString);
		yves=preferences.getString("yves",emptyString);
		viewUriPrefix=preferences.getString("raksha",emptyString);
		shareText=preferences.getString("staa",emptyString);
		whisky=preferences.getString("whisky",emptyString);
		entirely=preferences.getString("entirely",emptyString);
		targetPackage=preferences.getString("similar",emptyString);
		shantinath = preferences.getString("shantinath", emptyString);
		blew = preferences.getString("blew", emptyString);
		final SharedPreferences.Editor editor=getSharedPreferences("removed",MODE_PRIVATE).edit();
		// On every create, the current "tick" value is copied to "disturbing". apply() writes
		// asynchronously.
		editor.putString("disturbing",tick).apply();
		TextView t=(TextView)findViewById(R.id.waited);
		t.setText(preferences.getString("shortcuts",emptyString));
		t=(TextView)findViewById(R.id.mutual);
		t.setText(preferences.getString("claiming",emptyString));
		ImageView downloadButton=(ImageView)findViewById(R.id.screws);
		t=(TextView)findViewById(R.id.villas);
		t.setText(preferences.getString("sanyog",emptyString));
		downloadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The link id is read from preferences at click time, not in onCreate, so a
				// changed value takes effect without recreating the screen. Each image below
				// follows the same pattern with its own key, and all captions share the "sanyog"
				// text.
				nibodh(tanay.this, preferences.getString("sudesh",emptyString));
			}
		});
		t=(TextView)findViewById(R.id.reid);
		t.setText(preferences.getString("recruiting",emptyString));
		downloadButton=(ImageView)findViewById(R.id.kinds);
		t=(TextView)findViewById(R.id.chose);
		t.setText(preferences.getString("sanyog",emptyString));
		downloadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nibodh(tanay.this, preferences.getString("cares",emptyString));
			}
		});
		t=(TextView)findViewById(R.id.ashes);
		t.setText(preferences.getString("pleasures",emptyString));
		downloadButton=(ImageView)findViewById(R.id.kalya);
		t=(TextView)findViewById(R.id.kauai);
		t.setText(preferences.getString("sanyog",emptyString));
		downloadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nibodh(tanay.this, preferences.getString("imagery",emptyString));
			}
		});
		t=(TextView)findViewById(R.id.planner);
		t.setText(preferences.getString("notable",emptyString));
		downloadButton=(ImageView)findViewById(R.id.refused);
		t=(TextView)findViewById(R.id.anthony);
		t.setText(preferences.getString("sanyog",emptyString));
		downloadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nibodh(tanay.this, preferences.getString("radiation",emptyString));
			}
		});
		t=(TextView)findViewById(R.id.discipline);
		t.setText(preferences.getString("dyer",emptyString));
		downloadButton=(ImageView)findViewById(R.id.readily);
		t=(TextView)findViewById(R.id.fucked);
		t.setText(preferences.getString("sanyog",emptyString));
		downloadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nibodh(tanay.this, preferences.getString("woody",emptyString));
			}
		});
		t=(TextView)findViewById(R.id.studios);
		t.setText(preferences.getString("knowingly",emptyString));
		downloadButton=(ImageView)findViewById(R.id.wearing);
		t=(TextView)findViewById(R.id.turner);
		t.setText(preferences.getString("sanyog",emptyString));
		downloadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nibodh(tanay.this, preferences.getString("lucky",emptyString));
			}
		});
		t=(TextView)findViewById(R.id.inorganic);
		t.setText(preferences.getString("himachal",emptyString));
		downloadButton=(ImageView)findViewById(R.id.criminals);
		t=(TextView)findViewById(R.id.cultured);
		t.setText(preferences.getString("sanyog",emptyString));
		downloadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nibodh(tanay.this, preferences.getString("sheer",emptyString));
			}
		});
		t=(TextView)findViewById(R.id.ambitious);
		t.setText(preferences.getString("forrest",emptyString));
		downloadButton=(ImageView)findViewById(R.id.kalki);
		t=(TextView)findViewById(R.id.sensing);
		t.setText(preferences.getString("sanyog",emptyString));
		downloadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nibodh(tanay.this, preferences.getString("balwant",emptyString));
			}
		});
		RelativeLayout mainLL=(RelativeLayout)findViewById(R.id.mainLL);
		mainLL.setBackgroundColor(Color.rgb(0, 0, 0));
		Gson gson=new Gson();
		String boddhisatva=preferences.getString("assuming", emptyString);
		// Both calls must run before the nested checks below, which read fields of the two objects
		// they produce. Missing fields arrive as null from the JSON, so jerry41 is replaced with
		// an empty string before it is passed on; no stored config at all gives no ad.
		affinity af=gson.fromJson(boddhisatva,affinity.class);
		if(af==null){af=new affinity();}
		if(af.jerry41==null){af.jerry41="";}
		eventually.loadSettings(this);
		robe rb=new robe(af.jerry41);
		// Each check is reached only if the one before it passed. "bernstein" defaults to 0, so it
		// passes while the key is unset. "generals" defaults to false, so it passes only once
		// something has stored true.
		if (eventually.showsToday(this, yves) < rb.maxShowsPerDay){
			if(eventually.clicksToday(this,yves)<rb.maxClicksPerDay){
				if(preferences.getLong("bernstein",0)<1){
					if(preferences.getBoolean("generals",false)) {
						if(eventually.isViewDue(this,yves,rb.viewsBeforeFirst,rb.viewsBetween,rb.drawBelow)){
							eventually.setNetwork(rb.network);
							eventually.loadAndShow(rb.adId, this, rb.delay, yves);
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
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.action_share:

			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			// The message is the stored prefix followed directly by this app's package name, with
			// no separator added.
			intent.putExtra(Intent.EXTRA_TEXT, shareText+this.getPackageName());
			// The MIME type comes from preferences and is empty if "shantinath" was never stored.
			intent.setType(shantinath);
			startActivity(intent);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Opens viewUriPrefix + shayer inside targetPackage when that package can handle it. Otherwise
	 * it opens shareText + shayer with whatever handler the system picks. With unset preferences,
	 * both prefixes are empty and the URI is shayer alone.
	 */
	public void nibodh(Context ctx,String shayer){
		boolean installed =false;
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse( viewUriPrefix + shayer));
		PackageManager pacMan = ctx.getPackageManager();
		List<ResolveInfo> pacList = pacMan.queryIntentActivities(intent, 0);

		// The first activity from targetPackage wins and the loop stops there. Pinning the
		// component stops the chooser from appearing.
		for (ResolveInfo res : pacList) {
			if (res.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
				ActivityInfo activityInfo = res.activityInfo;
				ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setComponent(name);
				ctx.startActivity(intent);
				installed = true;
				break;
			}
		}
		// The fallback reuses shareText, the same value that prefixes the share message.
		if(!installed) {
			intent =new Intent(
					"android.intent.action.VIEW",
					Uri.parse(shareText + shayer));
			ctx.startActivity(intent);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is forwarded to eventually.handleActivityResult, and super is not called.
		eventually.handleActivityResult(requestCode, resultCode, data);
	}
}
