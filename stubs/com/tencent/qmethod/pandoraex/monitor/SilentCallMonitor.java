// Stand-in for the privacy-compliance monitor: told of each user interaction (nothing is recorded).
package com.tencent.qmethod.pandoraex.monitor;

public class SilentCallMonitor {
    public static void onUserInteraction() {}
}
