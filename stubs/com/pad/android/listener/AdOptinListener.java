// Stand-in for the ad network's opt-in listener: only the callback that the app implements.
package com.pad.android.listener;

public interface AdOptinListener {
    void onAdOptin();
}
