// Stand-in for the ad network's controller: no ads are served; each call logs one line.
package com.pad.android.xappad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.pad.android.listener.AdOptinListener;

public class AdController {
    static final String TAG = "AdController";

    private final String sectionId;

    public AdController(Context context, String sectionId) {
        this.sectionId = sectionId;
    }

    public void loadNotification() {
        Log.i(TAG, "loadNotification " + sectionId);
    }

    /** There is no opt-in to show, so the listener hears at once that it is done. */
    public void loadOptin(Activity activity, String sectionId, AdOptinListener listener) {
        Log.i(TAG, "loadOptin " + sectionId);
        listener.onAdOptin();
    }
}
