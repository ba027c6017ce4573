// Stand-in for the privacy-compliance monitor: each call goes on to the system API it wraps.
package com.tencent.qmethod.pandoraex.monitor;

import android.annotation.SuppressLint;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * The annotation only silences lint; the scanner call runs without any check in this class.
 */
public class LocationMonitor {
    public static WifiInfo getConnectionInfo(WifiManager manager) { return manager.getConnectionInfo(); }

    public static void listen(TelephonyManager manager, PhoneStateListener listener, int events) {
        manager.listen(listener, events);
    }

    @SuppressLint("MissingPermission")
    public static void startScan(BluetoothLeScanner scanner, List<ScanFilter> filters, ScanSettings settings,
                                 ScanCallback callback) {
        scanner.startScan(filters, settings, callback);
    }
}
