// Stand-in for the privacy-compliance monitor: each call goes on to the system value it wraps.
package com.tencent.qmethod.pandoraex.monitor;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceInfoMonitor {
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(TelephonyManager manager) { return manager.getDeviceId(); }
    public static String getModel() { return Build.MODEL; }
    public static String getSimOperator(TelephonyManager manager) { return manager.getSimOperator(); }
    public static String getStringSystem(ContentResolver resolver, String name) {
        return Settings.Secure.getString(resolver, name);
    }
}
