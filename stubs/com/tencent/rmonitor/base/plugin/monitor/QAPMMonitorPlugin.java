// Stand-in for the performance-monitor SDK: the base of its monitor plugins (started and stopped
// by the SDK, which runs none here).
package com.tencent.rmonitor.base.plugin.monitor;

public abstract class QAPMMonitorPlugin {
    public abstract void start();

    public abstract void stop();
}
