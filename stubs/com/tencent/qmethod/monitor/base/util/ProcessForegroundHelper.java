// Stand-in for the privacy-compliance monitor SDK: remembers the last reported foreground state.
package com.tencent.qmethod.monitor.base.util;

public class ProcessForegroundHelper {
    private static volatile boolean foreground;
    private static volatile String source = "";

    public static void updateAppState(boolean isForeground, String from) {
        foreground = isForeground;
        source = from;
    }

    public static boolean isForeground() { return foreground; }
}
