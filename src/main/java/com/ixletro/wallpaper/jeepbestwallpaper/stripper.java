package com.ixletro.wallpaper.jeepbestwallpaper;

/**
 * The ad config node in Firebase: its version under "ecards" and the config itself.
 */
public class stripper {
    public long ecards;
    public affinity eminent;

    public stripper() {
    }
}
