/*
 * Hosts the launcher screen. On create it starts several ad services and wires six image buttons
 * to open the tutorial, the rating page, the live wallpaper chooser, a market search, an exit
 * dialog and an offer wall. Each button swaps to a pressed image on click, and a posted runnable
 * swaps it back after a delay. The back key and the exit button both show the same confirmation
 * dialog, whose yes button shows an interstitial and finishes the activity.
 */
package com.symetia.wallpaper.cutecat;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import com.LMLwgaJc.jmWgIqeO102588.Airpush;
import com.appbrain.AppBrain;
import com.pad.android.xappad.AdController;

public class MainActivity extends Activity {
	/**
	 * Reassigned on each onCreate and dialog; click handlers read whatever views were set last.
	 */
	private ImageView exit, no, yes, tutorial, run, rate, more,
			donate;
	Airpush airpush;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes back so the activity is not closed directly. Other keys return false without
		// calling the default Activity handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			return true;
		}
		return false;
	}

	/**
	 * Builds a new dialog on every call and stores its buttons in the yes and no fields, which the
	 * click handlers read back.
	 */
	void showExitDialog() {
		final Dialog dialog = new Dialog(MainActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialogmain_exit);
		dialog.setCancelable(true);
		dialog.closeOptionsMenu();
		yes = dialog.findViewById(R.id.dialogmainexit_yes);
		no = dialog.findViewById(R.id.dialogmainexit_no);
		yes.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				yes.setBackgroundResource(R.drawable.yes2);
				// A Handler made on the main thread binds to its looper, so the image reset runs
				// there 1 s later, possibly after the dialog has closed.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						yes.setBackgroundResource(R.drawable.yes);
					}
				}, 1000L);
				// Shown before cancel and finish, while the activity is still running.
				AppBrain.getAds().showInterstitial(MainActivity.this);
				dialog.cancel();
				finish();
			}
		});
		no.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				no.setBackgroundResource(R.drawable.no2);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						no.setBackgroundResource(R.drawable.no);
					}
				}, 1000L);
				dialog.cancel();
			}
		});
		dialog.show();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainactivity);
		rate = findViewById(R.id.mainrate);
		exit = findViewById(R.id.mainexit);
		run = findViewById(R.id.mainrun);
		tutorial = findViewById(R.id.maintutorial);
		donate = findViewById(R.id.donate);
		more = findViewById(R.id.mainmore);

		// The ad objects receive the application context rather than this activity.
		airpush = new Airpush(getApplicationContext());

		airpush.startIconAd();
		airpush.startPushNotification(false);

		AppBrain.initApp(this);

		AdController myController = new AdController(getApplicationContext(),
				"YOUR_AD_SECTION_ID");
		myController.loadNotification();

		tutorial.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				tutorial.setBackgroundResource(R.drawable.tutorial2);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						tutorial.setBackgroundResource(R.drawable.tutorial);
					}
				}, 1000L);
				Intent intent = new Intent(MainActivity.this,
						TutorialActivity.class);
				startActivity(intent);
				// Finishing here means back from the tutorial has to start this activity again,
				// which TutorialActivity does.
				finish();
			}
		});
		rate.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				rate.setBackgroundResource(R.drawable.rate2);
				String url = "market://details?id=com.symetia.wallpaper.cutecat";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						rate.setBackgroundResource(R.drawable.rate);
					}
				}, 1000L);
			}
		});
		run.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				run.setBackgroundResource(R.drawable.run2);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						run.setBackgroundResource(R.drawable.run);
					}
				}, 1000L);

				Intent intent = new Intent();
				// Opens the system live wallpaper picker instead of setting this wallpaper
				// directly.
				intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				startActivity(intent);
			}
		});
		more.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				more.setBackgroundResource(R.drawable.more2);

				String url = "market://search?q=pub:exampledev";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						more.setBackgroundResource(R.drawable.more);
					}
				}, 1000L);
			}
		});
		exit.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				exit.setBackgroundResource(R.drawable.exit2);
				// The dialog opens at once, and the pressed image is still reset after 1 s while
				// the dialog is showing.
				showExitDialog();
				new Handler().postDelayed(new Runnable() {
					public void run() {
						exit.setBackgroundResource(R.drawable.exit);
					}
				}, 1000L);
			}
		});
		donate.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				donate.setBackgroundResource(R.drawable.appbrain2);
				// This button resets after 1.5 s, while the others reset after 1 s.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						donate.setBackgroundResource(R.drawable.appbrain);
					}
				}, 1500L);

				AppBrain.getAds().showOfferWall(MainActivity.this);
			}
		});
	}
}
