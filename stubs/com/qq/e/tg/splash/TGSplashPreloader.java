// Stand-in for the ad SDK (no ads here): preloads a splash ad. There is no ad here: execute reports "no ad".
package com.qq.e.tg.splash;

import android.content.Context;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

public class TGSplashPreloader {
    public static final int ERROR_NO_AD = 5004;

    public TGSplashPreloader(Context context, String appId, String posId, LoadAdParams params) {}

    public void execute(SplashADPreloadListener listener) {
        if (listener != null) listener.onError(new AdError(ERROR_NO_AD, "no ad"));
    }
}
