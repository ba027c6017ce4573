// Stand-in for the privacy-compliance monitor SDK: a listener of the app's foreground/background
// transitions, as AppStateManager implementations notify it.
package com.tencent.qmethod.monitor.base.defaultImpl;

public interface AppStateCallback {
    void onAppForeground();

    void onAppBackground();
}
