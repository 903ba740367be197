/*
 * Displays the tutorial layout. On back it starts a new MainActivity and finishes itself, because
 * MainActivity finished when it opened this screen.
 */
package com.symetia.wallpaper.cutecat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

public class TutorialActivity extends Activity{

    @Override  
    protected void onCreate(Bundle savedInstanceState) 
    {  
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorialactivity);  
    } 
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Other keys return false without reaching the default key handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(TutorialActivity.this,
					MainActivity.class);
			startActivity(intent);
			finish();
			return true;
		}
		return false;
	}
}
