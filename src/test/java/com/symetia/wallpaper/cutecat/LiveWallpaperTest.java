/*
 * Binds the wallpaper engine to a 96x128 surface before each test, then checks how it scales the
 * movie, advances its clock, draws frames, schedules redraws while visible and picks up the speed
 * setting. Tests read and set the engine's fields directly, so they can put the clock at a chosen
 * time and call tick or nyanNyan themselves.
 */
package com.symetia.wallpaper.cutecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.preference.ListPreference;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
    private LiveWallpaper.NyanEngine engine;

    @Before
    public void bind() {
        // The placeholder cat is 48x32, four frames of 250 ms.
        engine = Launch.bindWallpaper(96, 128);
    }

    @Test
    public void engineScalesMovieToSurfaceAndStepsThroughItsDuration() {
        // Each axis is scaled on its own: 96 / 48 = 2 across and 128 / 32 = 4 down, so the
        // proportions are not kept.
        assertEquals(2.0f, engine.mScaleX, 0f);
        assertEquals(4.0f, engine.mScaleY, 0f);
        // The surface change drew the first tick: one step of 1000 / 10 from -1.
        assertEquals(99, engine.mWhen);
        // From 900, one step of 100 lands exactly on 1000, the movie's length, and is kept; the
        // step after that wraps to 0, not to 1100.
        engine.mWhen = 900;
        engine.tick();
        assertEquals(1000, engine.mWhen);
        engine.tick();
        assertEquals(0, engine.mWhen);
    }

    @Test
    public void engineDrawsFrameForCurrentTime() {
        // At scale 1, as Robolectric's default canvas draws bitmaps unscaled.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 48, 32);
        Bitmap surface = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);
        engine.mWhen = 0;
        engine.nyanNyan(new Canvas(surface));
        // The first frame's orange circle, centred at (12, 16), covers (4, 16); the second's does not.
        int first = surface.getPixel(4, 16);
        assertEquals(0xFFFF8F00, first);
        // 250 ms is where the second of the four frames starts.
        engine.mWhen = 250;
        engine.nyanNyan(new Canvas(surface));
        assertNotEquals(first, surface.getPixel(4, 16));
    }

    @Test
    public void framesFollowEvery20msWhileVisibleAndStopWhenHidden() {
        // The visible flag is set by hand, as the platform would before the callback; the callback
        // then draws one tick, taking 99 to 199.
        ReflectionHelpers.setField(engine, "mReportedVisible", true);
        engine.onVisibilityChanged(true);
        assertEquals(199, engine.mWhen);
        // One 20 ms delay brings exactly one more step, while 100 ms after hiding, room for five
        // steps, brings none, so no redraw stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(299, engine.mWhen);
        ReflectionHelpers.setField(engine, "mReportedVisible", false);
        engine.onVisibilityChanged(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(299, engine.mWhen);
    }

    @Test
    public void speedChosenInSettingsChangesNextStep() {
        // The new value takes effect at the next tick without rebinding: one step from 0 becomes
        // 200, as 1000 / 5, instead of the default 100.
        LiveWallpaperSettings settings = Robolectric.setupActivity(LiveWallpaperSettings.class);
        ((ListPreference) settings.findPreference(LiveWallpaper.PREFERENCE_SPEED)).setValue("5");
        engine.mWhen = 0;
        engine.tick();
        assertEquals(200, engine.mWhen);
    }

    @Test
    public void settingsEntriesOpenTheirMarketSearches() {
        LiveWallpaperSettings settings = Robolectric.setupActivity(LiveWallpaperSettings.class);
        String[] searches = {"pub:examplestudio", "pub:samplegames", "pub:demoapps"};
        for (int i = 0; i < searches.length; i++) {
            // The list shows the speed first, then more, puzzle and memory.
            settings.getListView().performItemClick(null, i + 1, i + 1);
            Intent intent = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://search?q=" + searches[i], intent.getDataString());
        }
    }
}
