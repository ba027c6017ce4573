// Stand-in for the ad SDK (no ads here): global settings.
package com.qq.e.comm.managers.setting;

import com.qq.e.comm.pi.TangramAdLogger;

public class GlobalSetting {
    private static TangramAdLogger adLogger;

    public static void setTangramAdLogger(TangramAdLogger logger) { adLogger = logger; }
}
