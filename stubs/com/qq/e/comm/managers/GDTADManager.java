// Stand-in for the ad SDK (no ads here): its entry point; init keeps the app id and answers true.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private String appId;

    public static GDTADManager getInstance() { return INSTANCE; }

    public synchronized boolean initWith(Context context, String appId) {
        this.appId = appId;
        return true;
    }

    public synchronized boolean isInitialized() { return appId != null; }
}
