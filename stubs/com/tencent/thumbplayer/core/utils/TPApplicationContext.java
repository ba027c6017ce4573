// Stand-in for the player core's application-context holder (the player library is not in the
// project): the player core sets it when it starts, which it never does on this host, so it reads null.
package com.tencent.thumbplayer.core.utils;

import android.content.Context;

public class TPApplicationContext {
    private static Context context;

    public static Context getContext() {
        return context;
    }
}
