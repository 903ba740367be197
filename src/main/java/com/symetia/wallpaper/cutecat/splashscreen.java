package com.symetia.wallpaper.cutecat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class splashscreen extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);

		// Shows the splash screen for two seconds, then opens the main screen in its place.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				finish();
				startActivity(new Intent(splashscreen.this, MainActivity.class));
			}
		}, 2000L);
	}
}
