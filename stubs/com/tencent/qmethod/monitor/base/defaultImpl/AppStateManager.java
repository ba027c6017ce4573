// Stand-in for the privacy-compliance monitor SDK: the interface of its app foreground/background
// state managers (PMonitorAppStateManager implements it). Members as the implementation overrides them.
package com.tencent.qmethod.monitor.base.defaultImpl;

public interface AppStateManager {
    void init();

    boolean isForeground();

    void addCallback(AppStateCallback appStateCallback);
}
