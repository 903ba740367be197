/*
 * Runs the app under Robolectric and checks two entry paths. Tapping the launcher icon must pass
 * through two splash screens, each finishing itself, before it reaches the main screen. The
 * boot-completed broadcast must make the ad controller load a notification, which shows as its
 * first log line.
 */
package com.symetia.wallpaper.cutecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherOpensMainScreenBySplashes() throws Exception {
        // The launch follows every started intent until none is left, so a count of three also
        // proves the main screen starts nothing further.
        List<Activity> screens = Launch.launch();
        assertEquals(3, screens.size());
        assertEquals(Splash.class, screens.get(0).getClass());
        assertEquals(splashscreen.class, screens.get(1).getClass());
        assertEquals(MainActivity.class, screens.get(2).getClass());
        assertTrue(screens.get(0).isFinishing());
        assertTrue(screens.get(1).isFinishing());
    }

    @Test
    public void bootLoadsAdNotification() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("loadNotification YOUR_AD_SECTION_ID",
                ShadowLog.getLogsForTag("AdController").get(0).msg);
    }
}
