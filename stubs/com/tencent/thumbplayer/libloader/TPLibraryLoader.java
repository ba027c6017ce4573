// Stand-in for the media player core's API (the first commit holds the player, TPPlayer;
// this holds the types it and the app use): loads the player's native libraries once and tells whether they loaded.
package com.tencent.thumbplayer.libloader;

public class TPLibraryLoader {
    private static final String[] LIBRARIES = {"TPCore-master"};
    private static Boolean loaded;

    public static synchronized boolean isAllLibrariesSuccessfullyLoaded() {
        if (loaded == null) {
            try {
                for (String name : LIBRARIES) System.loadLibrary(name);
                loaded = true;
            } catch (Throwable t) {
                loaded = false;
            }
        }
        return loaded;
    }
}
