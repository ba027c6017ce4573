/*
 * Scans for Bluetooth LE devices on behalf of a native BLE client and reports both the scan
 * results and adapter power-state changes back through BleClient's native methods. Callers may add
 * name or address filters, then call scanBle, which clears the device list and starts a
 * low-latency scan. mScanCallback adds each distinct device to mDevices. When scanPeriod is
 * positive, a main-looper timer later calls stopScan and then setDeviceProperty, which packs every
 * collected device into an XcastVariant list for nativeNotifyScanResult. stopScan clears filters,
 * expected name and address, and the period, so these must be set again before each scan.
 */
package com.tencent.xcast.audio;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.SparseArray;

import com.tencent.avlab.sdk.Platform;
import com.tencent.avlab.sdk.XcastVariant;
import com.tencent.qmethod.pandoraex.monitor.LocationMonitor;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class BleDevAdapter {
    private static final String TAG = "BleDevAdapter";

    /**
     * Bound to the main looper, so the timed stop and the result report both run on the main
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private BleClient bleClient;

    /**
     * Only used for a log line when a device with this name is found; it does not stop the scan.
     */
    public String expectName;
    /**
     * A scan result whose address equals this value stops the scan early.
     */
    public String expectAddress;
    /**
     * Milliseconds before the timed stop and report; zero or negative means no timer is posted.
     */
    public long scanPeriod;

    private final long DEFAULT_SCAN_PERIOD = 3000L;

    public volatile boolean isScanning;

    private final ScanSettings mSettings;

    /**
     * Distinct devices seen in the current or last scan; cleared at the start of each scanBle.
     */
    private final List<BleDev> mDevices = new ArrayList<>();

    /**
     * Filters accumulate across setScanFilter* calls until stopScan clears them; Android matches a
     * result if any one filter in the list matches.
     */
    private final List mFilters =  new ArrayList<>();

    protected BluetoothAdapter mBluetoothAdapter;

    /**
     * Pairs a device with the first ScanResult seen for it. Equality and hash use only the device,
     * so a later advertisement from the same device counts as a duplicate and does not replace the
     * stored result or RSSI.
     */
    public static class BleDev {
        public BluetoothDevice dev;
        ScanResult scanResult;

        BleDev(BluetoothDevice dev, ScanResult scanResult) {
            this.dev = dev;
            this.scanResult = scanResult;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            BleDev bleDev = (BleDev) o;
            return Objects.equals(dev, bleDev.dev);
        }

        @Override
        public int hashCode() {
            return Objects.hash(dev);
        }
    }

    /**
     * Adapter-state codes passed to the native client; they are this class's own values, not
     * Android's STATE_* values.
     */
    public static final int BLUETOOTH_ADAPTER_STATE_ON = 0;
    public static final int BLUETOOTH_ADAPTER_STATE_OFF = 1;
    public static final int BLUETOOTH_ADAPTER_STATE_TURNING_ON = 2;
    public static final int BLUETOOTH_ADAPTER_STATE_TURNING_OFF = 3;
    public static final int BLUETOOTH_ADAPTER_STATE_UNKNOWN = -1;
    protected final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // Android states with no matching case, including the -1 default for a missing
                // extra, are logged and reported as BLUETOOTH_ADAPTER_STATE_UNKNOWN.
                final int blueToothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                int state = BLUETOOTH_ADAPTER_STATE_UNKNOWN;
                switch (blueToothState) {
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Platform.logInfo(TAG, "onReceive: BluetoothAdapter STATE_TURNING_ON");
                        state = BLUETOOTH_ADAPTER_STATE_TURNING_ON;
                        break;

                    case BluetoothAdapter.STATE_ON:
                        Platform.logInfo(TAG, "onReceive: BluetoothAdapter STATE_ON");
                        state = BLUETOOTH_ADAPTER_STATE_ON;
                        break;

                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Platform.logInfo(TAG, "onReceive: BluetoothAdapter STATE_TURNING_OFF");
                        state = BLUETOOTH_ADAPTER_STATE_TURNING_OFF;
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        Platform.logInfo(TAG, "onReceive: BluetoothAdapter STATE_OFF");
                        state = BLUETOOTH_ADAPTER_STATE_OFF;
                        break;
                    default:
                        Platform.logInfo(TAG, "onReceive: BluetoothAdapter state:" + blueToothState);
                }
                bleClient.nativeNotifyBluetoothAdapterStateChange(state, bleClient.nativeBleClient);
            }
        }
    };

    public BleDevAdapter(BleClient bleClient) {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        this.bleClient = bleClient;

        scanPeriod = DEFAULT_SCAN_PERIOD;

        mSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
    }

    /**
     * Restores the state a fresh scan expects. It is called from stopScan, so a timed or early
     * stop also drops any filters set for that scan.
     */
    private void resetScanParam() {
        expectAddress = null;
        expectName = null;

        scanPeriod = DEFAULT_SCAN_PERIOD;

        mFilters.clear();
    }

    /**
     * Does a linear search over the devices from the current or last scan and returns null for an
     * address not seen. macAddress must be non-null, or equals throws.
     */
    protected BluetoothDevice getBluetoothDevice(String macAddress) {
        for (BleDev dev : mDevices) {
            if (macAddress.equals(dev.dev.getAddress())) {
                return dev.dev;
            }
        }
        return null;
    }

    protected void scanBle() {
        // Android returns a null scanner while Bluetooth is off; in that case no scan or timer is
        // started.
        BluetoothLeScanner bluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
        if (bluetoothLeScanner == null) {
            Platform.logError(TAG, "scanBle failed, bluetooth is not enabled");
            return;
        }

        // A timed stop left from an earlier scan must not end this one.
        mHandler.removeCallbacksAndMessages(null);
        isScanning = true;

        mDevices.clear();

        // The scan is started through LocationMonitor.startScan, which is passed the same scanner,
        // filters, settings and callback a direct startScan call would take.
        LocationMonitor.startScan(bluetoothLeScanner, mFilters, mSettings, mScanCallback);

        if (scanPeriod > 0) {
            // An early stop from mScanCallback does not cancel this Runnable. The report therefore
            // still arrives when the period ends, and stopScan then finds isScanning false and
            // only resets the parameters.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopScan();
                    setDeviceProperty();
                }
            }, scanPeriod);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    protected void setDeviceProperty() {
        // Builds one map per device with these keys: device-id, name, rssi, advertise-data,
        // service-uuid (only when present), local-name, service-data and connectable (API 26+
        // only).
        XcastVariant devices = new XcastVariant();
        for (BleDev dev : mDevices) {
            XcastVariant device = new XcastVariant();
            device.set("device-id", dev.dev.getAddress());
            String name = dev.dev.getName();
            // An unknown name is sent as the literal text "null", not as an absent value.
            if (name == null) {
                name = "null";
            }
            device.set("name", name);
            device.set("rssi", dev.scanResult.getRssi());

            SparseArray<byte[]> manufacturerData =
                    dev.scanResult.getScanRecord().getManufacturerSpecificData();
            XcastVariant variavts = new XcastVariant();
            // Only the values are copied, each into a direct ByteBuffer, in SparseArray key order.
            // The manufacturer IDs themselves are not sent.
            for (int i = 0; i < manufacturerData.size(); i++) {
                byte[] data = manufacturerData.valueAt(i);
                ByteBuffer _data = ByteBuffer.allocateDirect(data.length);
                _data.put(data);
                variavts.add(_data);
            }
            device.set("advertise-data", variavts);
            List<ParcelUuid> serviceUuids = dev.scanResult.getScanRecord().getServiceUuids();
            if (serviceUuids != null) {
                XcastVariant uuids = new XcastVariant();
                for (ParcelUuid uuid : serviceUuids) {
                    uuids.add(uuid.toString());
                }
                device.set("service-uuid", uuids);
            }
            // Unlike name above, which asks the device, this name comes from the advertisement's
            // scan record.
            name = dev.scanResult.getScanRecord().getDeviceName();
            if (name == null) {
                name = "null";
            }
            device.set("local-name", name);
            Map<ParcelUuid, byte[]> serviceData = dev.scanResult.getScanRecord().getServiceData();
            XcastVariant allData = new XcastVariant();
            // Each service-data entry is keyed by its UUID string, and its bytes are copied into a
            // direct buffer.
            for (Map.Entry<ParcelUuid, byte[]> entry : serviceData.entrySet()) {
                ParcelUuid uuid = entry.getKey();
                byte[] data = entry.getValue();
                ByteBuffer _data = ByteBuffer.allocateDirect(data.length);
                _data.put(data);
                allData.set(uuid.toString(), _data);
            }
            device.set("service-data", allData);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                device.set("connectable", dev.scanResult.isConnectable());
            }

            devices.add(device);
        }
        bleClient.nativeNotifyScanResult(devices, bleClient.nativeBleClient);
    }

    /**
     * Each call appends a new filter rather than replacing one. Two calls with different addresses
     * therefore match either address.
     */
    protected void setScanFilterAddress(String macAddress) {
        expectAddress = macAddress;
        ScanFilter.Builder mBleScanFilterBuilder = new ScanFilter.Builder().setDeviceAddress(macAddress);
        mFilters.add(mBleScanFilterBuilder.build());
    }

    protected void setScanFilterName(String name) {
        expectName = name;
        ScanFilter.Builder mBleScanFilterBuilder = new ScanFilter.Builder().setDeviceName(name);
        mFilters.add(mBleScanFilterBuilder.build());
    }


    /**
     * The parameters are reset before the scanner check, so they are cleared even when Bluetooth
     * is off. The isScanning guard makes a repeat call harmless.
     */
    protected void stopScan() {
        resetScanParam();

        BluetoothLeScanner bluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
        if (bluetoothLeScanner == null) {
            Platform.logError(TAG, "scanBle failed, bluetooth is not enabled.");
            return;
        }
        if (isScanning) {
            bluetoothLeScanner.stopScan(mScanCallback);
            isScanning = false;
        }
    }

    private final ScanCallback mScanCallback = new ScanCallback() {

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Builds the wrapper first so that contains can compare by device. Repeat
            // advertisements therefore skip all logging and the early stop.
            BleDev dev = new BleDev(result.getDevice(), result);
            if (!mDevices.contains(dev)) {
                String macAddress = dev.dev.getAddress();
                String devName = dev.dev.getName() == null ? "null" : dev.dev.getName();
                mDevices.add(dev);

                if (devName.equals(expectName)) {
                    Platform.logInfo(TAG, "find BLE device name: " + devName + ", MAC address: " + macAddress);
                }

                // Finding the expected address stops scanning at once, but the collected list is
                // reported only when the timer fires.
                if (macAddress.equals(expectAddress)) {
                    Platform.logInfo(TAG, "find BLE device MAC address: " + macAddress);
                    stopScan();
                }

                Platform.logInfo(TAG, "onScanResult: " + result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Platform.logInfo(TAG, "onScanFailed: " + errorCode);
        }
    };

}
