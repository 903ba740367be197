package com.symetia.wallpaper.cutecat;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
