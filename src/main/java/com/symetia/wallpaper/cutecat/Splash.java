/*
 * Shows a splash layout and asks an ad controller to load an opt-in. Only when the opt-in listener
 * fires does it finish and start the splashscreen activity; until then the splash stays up.
 */
package com.symetia.wallpaper.cutecat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pad.android.listener.AdOptinListener;
import com.pad.android.xappad.AdController;

public class Splash extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash); 

		AdController optinController = new AdController(getApplicationContext(),
				"YOUR_AD_SECTION_ID");
		optinController.loadOptin(this, "YOUR_AD_SECTION_ID", new AdOptinListener() {

			@Override
			public void onAdOptin() {
				launchMain();
			}
		});
	}

	public void launchMain() {
		finish();
		startActivity(new Intent(this,splashscreen.class));
	}
}
