/*
 * Shows the wallpaper's preference screen, backed by the same named preference file the wallpaper
 * service reads, so choices made here reach the service through its change listener. It also wires
 * three entries to open market search pages in a viewing app. The activity registers itself as a
 * change listener on create and unregisters on destroy, but its own callback does nothing.
 */
package com.symetia.wallpaper.cutecat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;

public class LiveWallpaperSettings extends PreferenceActivity
        implements OnSharedPreferenceChangeListener{

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Must run before addPreferencesFromResource so the inflated preferences bind to the
        // service's file instead of the default one.
        getPreferenceManager()
                .setSharedPreferencesName(LiveWallpaper.PREFERENCES);
        addPreferencesFromResource(R.xml.livewallpaper_settings);

        getPreferenceManager().getSharedPreferences()
            .registerOnSharedPreferenceChangeListener(this);

        // findPreference returns null when the XML has no entry with this key, and the next call
        // would then throw.
        Preference pub = findPreference("more");
        pub.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
              String url = "market://search?q=pub:examplestudio";
              Intent i = new Intent(Intent.ACTION_VIEW);
              i.setData(Uri.parse(url)); 
              // ACTION_VIEW on a market URI needs an installed app that handles it; with none,
              // startActivity throws ActivityNotFoundException.
              startActivity(i);
              return true;
            }
        });
        
        pub = findPreference("puzzle");
        pub.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
              String url = "market://search?q=pub:samplegames";
              Intent i = new Intent(Intent.ACTION_VIEW);
              i.setData(Uri.parse(url)); 
              startActivity(i);
              return true;
            }
        });
        
        pub = findPreference("memory");
        pub.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
              String url = "market://search?q=pub:demoapps";
              Intent i = new Intent(Intent.ACTION_VIEW);
              i.setData(Uri.parse(url)); 
              startActivity(i);
              return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so the listener does not outlive the activity.
        getPreferenceManager().getSharedPreferences()
            .unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
            String key) {
    }
}
