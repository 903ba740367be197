package com.symetia.wallpaper.cutecat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Movie;
import android.graphics.PixelFormat;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start, on Robolectric as the phone: {@code mvn -q test -Dtest=Launch}. It taps the launcher
 * icon, follows each screen that opens until the main screen, then binds the wallpaper as the
 * wallpaper picker does. The plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** Starts the manifest's launcher activity and each one that opens next; returns them in order. */
    static List<Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        List<Activity> screens = new ArrayList<>();
        while (intent != null) {
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            System.out.println("screen: " + screen.getClass().getSimpleName());
            screens.add(screen);
            // Lets a splash delay pass.
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            intent = shadowOf(screen).getNextStartedActivity();
        }
        return screens;
    }

    /** Binds the wallpaper as the picker does: the service makes the engine, which gets a surface. */
    static LiveWallpaper.NyanEngine bindWallpaper(int width, int height) {
        LiveWallpaper.NyanEngine engine = (LiveWallpaper.NyanEngine)
                Robolectric.setupService(LiveWallpaper.class).onCreateEngine();
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, width, height);
        return engine;
    }

    @Test
    public void start() throws Exception {
        launch();
        LiveWallpaper.NyanEngine engine = bindWallpaper(1080, 1920);
        Movie movie = ReflectionHelpers.getField(engine, "mNyan");
        System.out.println("wallpaper: movie " + movie.width() + "x" + movie.height() + " scaled by "
                + engine.mScaleX + " x " + engine.mScaleY + " to 1080x1920");
    }
}
