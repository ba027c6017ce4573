// Stand-in for the ad SDK (no ads here): splash preload result.
package com.qq.e.tg.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADPreloadListener {
    void onError(AdError error);
    void onLoadSuccess();
}
