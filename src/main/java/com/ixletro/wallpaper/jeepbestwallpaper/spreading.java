package com.ixletro.wallpaper.jeepbestwallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shown before an ad: the text in extra "receipt", then RESULT_OK after the delay in extra
 * "restore" (milliseconds). Back leaves RESULT_CANCELED, so eventually.handleActivityResult drops
 * the ad.
 */
public class spreading extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView receipt = new TextView(this);
		receipt.setText(getIntent().getStringExtra("receipt"));
		setContentView(receipt);
		receipt.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!isFinishing()) {
					setResult(RESULT_OK);
					finish();
				}
			}
		}, getIntent().getLongExtra("restore", 0));
	}
}
