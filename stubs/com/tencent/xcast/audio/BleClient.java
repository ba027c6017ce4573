// Stand-in for the media engine's Bluetooth LE client (its native half is not in the project):
// holds the native client's handle and declares the two notifications BleDevAdapter sends it;
// under the host the natives do nothing.
package com.tencent.xcast.audio;

import com.tencent.avlab.sdk.XcastVariant;

public class BleClient {
    public long nativeBleClient;

    public native void nativeNotifyBluetoothAdapterStateChange(int state, long nativeBleClient);

    public native void nativeNotifyScanResult(XcastVariant devices, long nativeBleClient);
}
