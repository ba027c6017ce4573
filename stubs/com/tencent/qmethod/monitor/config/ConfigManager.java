// Stand-in for the privacy-compliance monitor SDK: told that the remote config source is ready (nothing is pulled here).
package com.tencent.qmethod.monitor.config;

public class ConfigManager {
    public static void D() {}
}
