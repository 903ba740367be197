/*
 * Runs an animated live wallpaper: each engine decodes a movie from a raw resource and repaints
 * it, scaled to the surface, about every 20 ms while visible. The service reads the speed
 * preference when an engine is created and again on every preference change. The engine's tick
 * divides the movie duration by that speed to step its play position. Drawing is driven by a
 * shared handler that re-posts one runnable after each frame. Hiding or destroying the engine
 * removes that runnable, so frames stop until visibility, size or offsets change again.
 */
package com.symetia.wallpaper.cutecat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.io.InputStream;

public class LiveWallpaper extends WallpaperService
               implements OnSharedPreferenceChangeListener {

    static final String TAG = "NYAN";
    public static final String PREFERENCES = "";
    public static final String PREFERENCE_SPEED = "preference_speed";
    public static final String PREFERENCE_RADIUS = "preference_radius";

    /**
     * Static, so every engine posts to the same handler; removeCallbacks only drops the runnable
     * instance it is given, which is each engine's own.
     */
    static final Handler mNyanHandler = new Handler();

    long moviestart;
    long now;
    int relTime;

    private SharedPreferences prefs;
    /**
     * Steps per movie loop, shared by all engines of this service and replaced whenever a
     * preference changes.
     */
    private int speed = 10;

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public Engine onCreateEngine() {
        prefs = getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(this);
        // The preference is stored as a string, so it is parsed here; a value that is not an
        // integer makes parseInt throw NumberFormatException.
        speed = Integer.parseInt(prefs.getString(PREFERENCE_SPEED, "10"));
        try {
            return new NyanEngine();
        } catch (IOException ex) {
            // If the raw resource cannot be opened, the service stops itself and hands the
            // framework no engine.
            Log.w(TAG, "Error creating", ex);
            stopSelf();
            return null;
        }
    }

    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        speed = Integer.parseInt(prefs.getString(PREFERENCE_SPEED, "10"));
    }

    class NyanEngine extends Engine {
        private Movie mNyan;
        private int mNyanDuration;

        float mScaleX, mScaleY;
        long mStart;
        int mWhen;


        NyanEngine() throws IOException {
            decodeMovie(getResources().openRawResource(R.raw.cat));
            // Starts below zero, so the first tick adds one step to -1: with duration 1000 and
            // speed 10 the first frame is drawn at 99 ms.
            mWhen = -1;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            mNyanHandler.removeCallbacks(mNyanNyan);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                nyan();
            } else {
                mNyanHandler.removeCallbacks(mNyanNyan);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format,
                int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // Each axis is scaled on its own to fill the surface, so aspect ratio is not kept: a
            // 480-pixel-wide surface and a 240-pixel-wide movie give 2.0.
            mScaleX = width / (mNyan.width() * 1.0f);
            mScaleY = height / (mNyan.height() * 1.0f);
            // Draws at once with the new scale and restarts the frame loop.
            nyan();
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset,
                float xOffsetStep, float yOffsetStep,
                int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset,
                    xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
            // Each home-screen scroll also draws a frame, advancing the movie one step beyond the
            // timed frames.
            nyan();
        }

        // Decodes the animated movie from the stream and always closes the stream.
        private void decodeMovie(InputStream is) {
        	 if (is != null) {

                 try {
         	    	try {
         	            mNyan = Movie.decodeStream(is);
         	            if (mNyan != null) {
         	            	mNyanDuration = mNyan.duration();
         	            }
         	        } catch (Exception ex) {
         	            ex.printStackTrace();
         	        }

                 } finally {
                	 try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
                 }
        	 }
		}

		/**
		 * Advances the time, draws one frame if a canvas can be locked, then replaces any pending
		 * frame with one 20 ms out. Removing first keeps the several triggers from stacking into
		 * parallel loops.
		 */
		void nyan() {
        	tick();
            final SurfaceHolder holder = getSurfaceHolder();
            Canvas c = null;
            try {
                c = holder.lockCanvas();
                if (c != null) {
                    nyanNyan(c);
                }
            } finally {
                // Unlocking sits in finally so a drawing exception still releases the surface, and
                // only a canvas that was actually locked is posted.
                if (c != null) {
                    holder.unlockCanvasAndPost(c);
                }
            }
            mNyanHandler.removeCallbacks(mNyanNyan);
            if (isVisible()) {
                mNyanHandler.postDelayed(mNyanNyan, 20);
            }
        }

        // Advances the movie time; the speed setting is the number of steps per loop.
        void tick() {
        	// Wraps to 0 once the time reaches or passes the duration. With duration 1000 and
        	// speed 10 the times run 99, 199, …, 999, 1099, then 0.
        	if (mWhen >= mNyanDuration) {
        		mWhen = 0;
			} else {
				mWhen = mWhen + (mNyanDuration / speed);
			}

        }

        void nyanNyan(Canvas c) {
            // save and restore confine the scale to this draw, leaving the canvas matrix as it
            // was.
            c.save();
            c.scale(mScaleX, mScaleY);
            mNyan.setTime(mWhen);
            mNyan.draw(c, 0, 0);
            c.restore();
        }

        private final Runnable mNyanNyan = new Runnable() {
            public void run() {
                nyan();
            }
        };
    }

}
