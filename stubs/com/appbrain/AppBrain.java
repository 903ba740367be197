// Stand-in for the AppBrain ad SDK: no interstitials or offer walls are shown; each call logs one line.
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AppBrain {
    static final String TAG = "AppBrain";

    private static final AppBrain ADS = new AppBrain();

    public static void initApp(Context context) {
        Log.i(TAG, "initApp");
    }

    public static AppBrain getAds() {
        return ADS;
    }

    public void showInterstitial(Context context) {
        Log.i(TAG, "showInterstitial");
    }

    public void showOfferWall(Activity activity) {
        Log.i(TAG, "showOfferWall");
    }
}
