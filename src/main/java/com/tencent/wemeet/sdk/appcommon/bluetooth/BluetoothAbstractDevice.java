/*
 * An empty abstract class with no fields or methods, so it can only be subclassed and never
 * instantiated directly.
 */
package com.tencent.wemeet.sdk.appcommon.bluetooth;

public abstract class BluetoothAbstractDevice {
}
