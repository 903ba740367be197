/*
 * Drives the main screen reached through the real launch path. Pressing each button must swap its
 * background to the pressed drawable, keep it for that button's delay and then restore it, and the
 * button's intent, dialog or ad call is checked after that. It also covers the exit dialog, the
 * back and menu keys, and whether a finished main screen can be garbage collected.
 */
package com.symetia.wallpaper.cutecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    /**
     * Runs before every test, so each one starts on a fresh main screen at the end of the launch
     * chain.
     */
    @Before
    public void reachMainScreen() throws Exception {
        List<Activity> screens = Launch.launch();
        main = (MainActivity) screens.get(screens.size() - 1);
    }

    /** Clicks the view, which shows its pressed drawable until the delay passes; returns what it started. */
    private Intent press(View view, int pressed, int normal, long delay) {
        // The three background checks pin the delay exactly: still pressed 1 ms before it ends and
        // normal right at it, so for 1000 the look changes between 999 and 1000 ms.
        view.performClick();
        assertEquals(pressed, shadowOf(view.getBackground()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay - 1));
        assertEquals(pressed, shadowOf(view.getBackground()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(normal, shadowOf(view.getBackground()).getCreatedFromResId());
        // Read only after the full delay, so an intent started when the delay ends is caught; it
        // is null if nothing was started.
        return shadowOf(main).getNextStartedActivity();
    }

    private View button(int id) {
        return main.findViewById(id);
    }

    @Test
    public void tutorialOpensTutorialAndBackReturns() {
        Intent intent = press(button(R.id.maintutorial), R.drawable.tutorial2, R.drawable.tutorial, 1000);
        assertEquals(TutorialActivity.class.getName(), intent.getComponent().getClassName());
        // The main screen finishes itself when it opens the tutorial, so back in the tutorial
        // starts a new main screen instead of returning to the old one.
        assertTrue(main.isFinishing());
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
        assertTrue(tutorial.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(MainActivity.class.getName(),
                shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void finishedMainScreenIsFreed() {
        // A separately built main screen is used so the test holds its only controller and can
        // drop every strong reference to it before collecting.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        press(button(R.id.maintutorial), R.drawable.tutorial2, R.drawable.tutorial, 1000);
        WeakReference<MainActivity> finished = new WeakReference<>(main);
        controller.destroy();
        controller = null;
        main = null;
        // Garbage collection is only a request, so it is tried up to ten times; the assert fails
        // if anything still holds the activity.
        for (int i = 0; i < 10 && finished.get() != null; i++) {
            System.gc();
        }
        assertNull(finished.get());
    }

    @Test
    public void rateOpensMarketPage() {
        Intent intent = press(button(R.id.mainrate), R.drawable.rate2, R.drawable.rate, 1000);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.symetia.wallpaper.cutecat", intent.getDataString());
    }

    @Test
    public void runOpensLiveWallpaperChooser() {
        Intent intent = press(button(R.id.mainrun), R.drawable.run2, R.drawable.run, 1000);
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, intent.getAction());
    }

    @Test
    public void moreOpensPublisherSearch() {
        Intent intent = press(button(R.id.mainmore), R.drawable.more2, R.drawable.more, 1000);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://search?q=pub:exampledev", intent.getDataString());
    }

    @Test
    public void donateShowsOfferWall() {
        press(button(R.id.donate), R.drawable.appbrain2, R.drawable.appbrain, 1500);
        // Index 1 is read because the ad library has already logged one line before the button's
        // call.
        assertEquals("showOfferWall", ShadowLog.getLogsForTag("AppBrain").get(1).msg);
    }

    @Test
    public void exitButtonAndBackOpenExitDialogWhoseNoOnlyCloses() {
        press(button(R.id.mainexit), R.drawable.exit2, R.drawable.exit, 1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        press(dialog.findViewById(R.id.dialogmainexit_no), R.drawable.no2, R.drawable.no, 1000);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // Back is consumed and reopens the exit dialog, while the menu key is left unhandled and
        // returns false.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
    }

    @Test
    public void exitDialogYesShowsInterstitialAndFinishes() {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        press(dialog.findViewById(R.id.dialogmainexit_yes), R.drawable.yes2, R.drawable.yes, 1000);
        assertEquals("showInterstitial", ShadowLog.getLogsForTag("AppBrain").get(1).msg);
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }
}
