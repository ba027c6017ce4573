/*
 * Runs Bluetooth LE discovery for a native client: it starts and stops Android scans, keeps a
 * de-duplicated list of seen devices and reports that list to native code as a JSON string. Scan
 * results flow from the scan callback into mDevices, which is filtered by a UUID and aged. A timer
 * thread running every scanPeriod turns the list into JSON through setDeviceProperty, which posts
 * it to the main thread. Call initBluetoothAdapter first, set any filters, then call scanBle;
 * stopScan ends the scan and clears the address, name and filter settings.
 */
package com.tencent.wemeet.sdk.appcommon.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.tencent.qmethod.pandoraex.monitor.LocationMonitor
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logDebug
import com.tencent.wemeet.sdk.util.log.logError
import com.tencent.wemeet.sdk.util.log.logInfo
import java.util.ArrayList
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds scan state for one BleClient and forwards scan results and adapter state changes to its
 * native callbacks.
 */
class BleClientManager(private val bleClient: BleClient) {
    /**
     * Stays null until initBluetoothAdapter runs; scanBle, execBleScan and stopScan return early
     * while it is null.
     */
    @JvmField
    var mBluetoothAdapter: BluetoothAdapter? = null

    /**
     * 期望连接的蓝牙地址
     */
    @JvmField
    var expectAddress: String? = null

    /**
     * 期望连接的蓝牙名字
     */
    var expectName: String? = null

    /**
     * When true, a forced report in updateTimeState does not clear forceUpdateDevices, so reports
     * keep going on every tick.
     */
    private var continueCallbackEnable: Boolean = false

    /**
     * 是否正在扫描
     */
    @Volatile
    @JvmField
    var isScanning: Boolean = false

    /**
     * Set by updateBleDevices and read by the timer thread; in low-power mode the timer reports
     * only while it is true.
     */
    private var forceUpdateDevices = false

    /**
     * Set on the timer thread and consumed by the next scan result, which then empties mDevices,
     * so each report covers only what was seen since the previous tick.
     */
    @Volatile
    private var needClearList = false

    /**
     * Read only when updateTimeState builds the timer, so a new value takes effect at the next
     * scanBle; resetScanParam puts back the default.
     */
    @JvmField
    var scanPeriod: Long = DEFAULT_SCAN_PERIOD
    /**
     * Assigned by initBluetoothAdapter, scanBle or setBleScanMode; execBleScan reads it when
     * starting a scan.
     */
    private lateinit var mSettings: ScanSettings
    /**
     * Bound to the main looper, so delayed scan starts and native result callbacks run on the main
     * thread, even when the timer thread triggers them.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    private var timer: ScheduledExecutorService? = null
    /**
     * Shared by the scan callback, the timer thread and the main thread, so it is a synchronized
     * list; equality is by device, so each device appears once.
     */
    private val mDevices: MutableList<BleDev> = Collections.synchronizedList(ArrayList())

    private val mFilters: MutableList<ScanFilter> = ArrayList()
    /**
     * An empty string turns off UUID matching, age-based pruning and the periodic clearing of the
     * list.
     */
    private var filterUUID: String = ""
    private val mCheckBluetoothPermissions: CheckBluetoothPermissions = CheckBluetoothPermissions()
    private var scanMode = ScanSettings.SCAN_MODE_LOW_LATENCY
    /**
     * Pruning in checkBleDeviceValid starts only once the list holds more than this many entries.
     */
    private val MAX_SCAN_CACHE_COUNT = 20
    /**
     * Maximum age in milliseconds (20 s) of a cached result while a filter UUID is set.
     */
    private val SCAN_CACHE_VALID_TIME = 20 * 1000

    /**
     * 低功耗模式切换到其他模式时的扫描延时
     */
    private val LOW_POWER_TO_LOW_LATENCY_PERIAD: Long = 200
    /**
     * Counts timer ticks with an empty list; restartScanBleCheck restarts the scan when it reaches
     * EMPTY_RESTART_CHECK_TIMES_VALUE, and scanBle sets it back to zero.
     */
    private var retryAfterTimes = 0

    /**
     * 蓝牙开关状态广播接收器
     */
    @JvmField
    val broadcastReceiver = object : BroadcastReceiver() {
        // Maps the platform adapter states to this class's 0 to 3 codes, with -1 for any other
        // state, and passes the code to native code; a scan is stopped as soon as the adapter
        // starts turning off.
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
                val checkState: Int
                when (state) {
                    BluetoothAdapter.STATE_OFF -> {
                        checkState = BLUETOOTH_ADAPTER_STATE_OFF
                        logInfo("onReceive: BluetoothAdapter STATE_OFF", "BleClientManager.kt", "onReceive", 73)
                    }
                    BluetoothAdapter.STATE_ON -> {
                        checkState = BLUETOOTH_ADAPTER_STATE_ON
                        logInfo("onReceive: BluetoothAdapter STATE_ON", "BleClientManager.kt", "onReceive", 81)
                    }
                    BluetoothAdapter.STATE_TURNING_OFF -> {
                        checkState = BLUETOOTH_ADAPTER_STATE_TURNING_OFF
                        stopScan()
                        logInfo("onReceive: BluetoothAdapter STATE_TURNING_OFF", "BleClientManager.kt", "onReceive", 86)
                    }
                    BluetoothAdapter.STATE_TURNING_ON -> {
                        checkState = BLUETOOTH_ADAPTER_STATE_TURNING_ON
                        logInfo("onReceive: BluetoothAdapter STATE_TURNING_ON", "BleClientManager.kt", "onReceive", 77)
                    }
                    else -> {
                        checkState = BLUETOOTH_ADAPTER_STATE_UNKNOWN
                        logInfo("onReceive: BluetoothAdapter state:$state", "BleClientManager.kt", "onReceive", 90)
                    }
                }
                (bleClient::nativeNotifyBluetoothAdapterStateChange)(checkState, bleClient.nativeBleClient)
            }
        }
    }

    /**
     * 初始化蓝牙适配器
     * @return 成功返回 0，失败返回 10009
     */
    public fun initBluetoothAdapter(): Int {
        // Returns 0 on success and 10009 if getting the adapter or building the settings throws;
        // an adapter that already exists is kept.
        try {
            if (mBluetoothAdapter == null) {
                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            }
            // 初始化 android 蓝牙 需要的 扫描设置
            mSettings = ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build()
        } catch (ex: Exception) {
            return 10009
        }
        return 0
    }

    /**
     * With no filter UUID the whole cache is dropped. Otherwise it is pruned only when it has more
     * than 20 entries. For example, with 21 entries of which 3 are older than 20 s, 18 remain,
     * while 20 stale entries are all kept.
     */
    private fun checkBleDeviceValid() {
        if (filterUUID.isEmpty()) {
            mDevices.clear()
            return
        }
        if (mDevices.size > MAX_SCAN_CACHE_COUNT) {
            val iterator = mDevices.iterator()
            while (iterator.hasNext()) {
                val bleDev: BleDev = iterator.next()
                val scanedTime = bleDev.scanedTime
                if (System.currentTimeMillis() - scanedTime > SCAN_CACHE_VALID_TIME) {
                    logInfo(
                        "checkBleDeviceValid Ble Device invalid , scaned Time::${bleDev.scanedTime}, device info: ${bleDev.scanResult.device}",
                        "BleClientManager.kt", "checkBleDeviceValid", 287
                    )
                    // Removing through the iterator avoids a ConcurrentModificationException
                    // during the loop.
                    iterator.remove()
                }
            }
        }
    }

    /**
     * 外部调用此方法来实现扫描，内部使用的是Android原生方法
     */
    @SuppressLint("MissingPermission")
    public fun scanBle(mode: Int) {
        // The mode is a ScanSettings constant; the new mode, settings and timer all take effect
        // here, and the scan itself starts on the main handler after the delay worked out below.
        logInfo("scanBle, model:$mode", "BleClientManager.kt", "scanBle", 210)
        if (mBluetoothAdapter == null) {
            logError(Throwable("scanBle failed"), "scanBle failed, bluetooth is not available", "BleClientManager.kt", "scanBle", 212)
            return
        }
        val scanner = mBluetoothAdapter?.bluetoothLeScanner
        if (scanner == null) {
            logError(Throwable("scanBle failed"), "scanBle failed, bluetooth is not enabled", "BleClientManager.kt", "scanBle", 217)
            return
        }

        // 由低功耗模式切换到低延迟模式时先回调一次当前结果
        if (scanMode == ScanSettings.SCAN_MODE_LOW_POWER && mode == ScanSettings.SCAN_MODE_LOW_LATENCY) {
            // The list built up during the low-power scan is reported before checkBleDeviceValid
            // may clear or prune it.
            setDeviceProperty()
        }
        checkBleDeviceValid()
        var delay = 0L// 延时时间 毫秒
        // For example, going from SCAN_MODE_LOW_POWER (0) to SCAN_MODE_LOW_LATENCY (2) gives a 200
        // ms delay, while low power to low power, or any start from another mode, gives 0 ms.
        if (scanMode == ScanSettings.SCAN_MODE_LOW_POWER && mode != ScanSettings.SCAN_MODE_LOW_POWER) {
            // 由低功耗模式切换到其他模式 需要延时 200ms 再发起扫描
            logInfo(
                "passive scan mode change to active mode, need set period for scan'",
                "BleClientManager.kt", "scanBle", 227
            )
            delay = LOW_POWER_TO_LOW_LATENCY_PERIAD
        }

        // Any pending forced update is dropped, and isScanning is set before updateTimeState so
        // that the timer gets started.
        forceUpdateDevices = false
        scanMode = mode
        mSettings = ScanSettings.Builder().setScanMode(mode).build()
        isScanning = true
        retryAfterTimes = 0
        // 延迟发起扫描
        mHandler.postDelayed({
            execBleScan()
        }, delay)

        // 开启定时器
        updateTimeState()
    }

    /**
     * 更新定时器状态
     */
    private fun updateTimeState() {
        // Both the first run and the gap between runs are scanPeriod; with the 500 ms default the
        // checks fall at 500 ms, 1000 ms and so on, on a separate thread.
        if (isScanning) {
            logInfo("ble timer start", "BleClientManager.kt", "updateTimeState", 321)
            // Each call creates a new executor and overwrites the field. Any earlier timer is
            // shut down first.
            this.timer?.shutdownNow()
            val timer = Executors.newSingleThreadScheduledExecutor()
            this.timer = timer
            timer?.scheduleWithFixedDelay(
                {
                    // Low-power scans only collect results; they report only after
                    // updateBleDevices sets forceUpdateDevices.
                    if ((scanMode == ScanSettings.SCAN_MODE_LOW_POWER) && !forceUpdateDevices) {
                        // 低功耗模式下 未要求强制刷新时不回调
                        return@scheduleWithFixedDelay
                    }
                    // Runs before reporting so that a scan that keeps coming back empty is
                    // restarted.
                    restartScanBleCheck()
                    logInfo("mDevices.size:${mDevices.size}", "BleClientManager.kt", "updateTimeState\$lambda\$2", 328)
                    if (scanMode == ScanSettings.SCAN_MODE_LOW_LATENCY) {
                        setDeviceProperty()
                    }
                    else if (forceUpdateDevices && mDevices.size > 0) {
                        setDeviceProperty()
                        if (!continueCallbackEnable) {
                            forceUpdateDevices = false
                            // 低功耗模式下 强制刷新一次后关闭定时器
                            if (scanMode == ScanSettings.SCAN_MODE_LOW_POWER) {
                                // updateBleDevices does not start this timer again; a new scanBle
                                // call is needed.
                                this.timer?.shutdownNow()
                            }
                        }
                    }
                    // 低延迟模式并设置了过滤 UUID 时定时清空列表
                    if (scanMode == ScanSettings.SCAN_MODE_LOW_LATENCY && filterUUID.isNotEmpty()) {
                        needClearList = true
                    }
                }, scanPeriod, scanPeriod, TimeUnit.MILLISECONDS
            )
        } else {
            logInfo("ble timer shutdown", "BleClientManager.kt", "updateTimeState", 345)
            timer?.shutdownNow()
        }
    }

    /**
     * 扫描的结果回调
     */
    private val mScanCallback: ScanCallback = object : ScanCallback() {
        // Each callback builds a new entry stamped with the current time; because BleDev equality
        // looks only at the device, a repeat sighting replaces the old entry and its time instead
        // of adding one.
        override fun onScanResult(callbackType: Int, scanResult: ScanResult) {
            // 需要时清空设备列表
            if (needClearList) {
                mDevices.clear()
                needClearList = false
            }
            val mBleDev = BleDev(scanResult.device, scanResult, System.currentTimeMillis())

            // 未添加，则进行添加并校验期望蓝牙地址
            if (!mDevices.contains(mBleDev)) {
                // Devices that fail the UUID filter are never cached, so later reports contain
                // only matches.
                if (filterDeviceUUid(mBleDev.scanResult.scanRecord)) {
                    val address = mBleDev.dev.address
                    // A missing name becomes the text "null", so an expectName of null never
                    // matches here.
                    val name = if (mBleDev.dev.name == null) "null" else mBleDev.dev.name
                    mBleDev.scanedTime = System.currentTimeMillis()
                    mDevices.add(mBleDev)
                    if (name == expectName) {
                        logInfo("find BLE device name: $name, MAC address: $address", "BleClientManager.kt", "onScanResult", 117)
                    }
                    // Finding the expected address ends the search: the result is reported and
                    // stopScan clears expectAddress and the filters.
                    if (address == expectAddress) {
                        logInfo("find BLE device MAC address: $address", "BleClientManager.kt", "onScanResult", 120)
                        setDeviceProperty()
                        stopScan()
                    }
                    logDebug("onScanResult: $scanResult", "BleClientManager.kt", "onScanResult", 124)
                }
            } else {
                // 相同的设备不需要重复添加，只更新扫描结果
                val index = mDevices.indexOf(mBleDev)
                if (index >= 0) {
                    mDevices[index] = mBleDev
                }
            }
        }

        override fun onScanFailed(errorCode: Int) {
            logInfo("onScanFailed: $errorCode", "BleClientManager.kt", "onScanFailed", 134)
        }
    }

    /**
     * Returns true when no filter is set. Otherwise it matches the filter without regard to case,
     * first against the advertised service UUIDs and then against the manufacturer data for
     * BLE_MANUFACTURE_ID turned into a UUID string; a missing scan record gives false.
     */
    private fun filterDeviceUUid(scanRecord: ScanRecord?): Boolean {
        if (filterUUID.isEmpty()) {
            return true
        }

        val uuidList = scanRecord?.serviceUuids
        if (uuidList != null) {
            for (uuid in uuidList) {
                if (filterUUID.isNotEmpty() && (filterUUID.equals(uuid.toString(), true))) {
                    return true
                }
            }
        }

        try {
            val manufacturerData = scanRecord?.getManufacturerSpecificData(BLE_MANUFACTURE_ID)
            if (manufacturerData != null && manufacturerData.isNotEmpty()) {
                val deviceUuidString = BleUtils.toUuidString(manufacturerData)
                if (filterUUID.isNotEmpty() && (filterUUID.equals(deviceUuidString, true))) {
                    return true
                }
            }
        } catch (exception: NullPointerException) {
            // An exception here is logged and the device counts as not matching.
            logError(
                exception,
                "ble getManufacturerSpecificData sytem return null",
                "BleClientManager.kt", "filterDeviceUUid", 479
            )
        }
        return false
    }

    /**
     * 功能描述: 执行ble扫描
     */
    @SuppressLint("MissingPermission")
    private fun execBleScan() {
        // Each check logs and returns without starting a scan; the order is adapter, enabled
        // state, scan permission, connect permission and then scanner, and any result other than 0
        // from a permission check stops the scan.
        if (mBluetoothAdapter == null) {
            logError(Throwable("execBleScan failed"), "BluetoothAdapter not init", "BleClientManager.kt", "execBleScan", 247)
            return
        }

        if (!mBluetoothAdapter!!.isEnabled) {
            logError(Throwable("execBleScan failed"), "bluetooth is not enabled", "BleClientManager.kt", "execBleScan", 251)
            return
        }

        if (mCheckBluetoothPermissions.checkScanPermission(AppGlobals.application) != 0) {
            logError(
                Throwable("execBleScan failed"),
                "scanBle failed, ble scan permission not open",
                "BleClientManager.kt", "execBleScan", 256
            )
            return
        }

        if (mCheckBluetoothPermissions.checkConnectPermission(AppGlobals.application) != 0) {
            logError(
                Throwable("execBleScan failed"),
                "scanBle failed, ble connect permission not open",
                "BleClientManager.kt", "execBleScan", 261
            )
            return
        }

        val scanner = mBluetoothAdapter?.bluetoothLeScanner
        if (scanner == null) {
            logError(
                Throwable("execBleScan failed"),
                "scanBle failed, bluetooth bluetoothLeScanner is not init",
                "BleClientManager.kt", "execBleScan", 266
            )
            return
        }
        try {
            // Passes the current mFilters and mSettings, so filters added before this call apply;
            // an exception while starting is logged rather than thrown.
            LocationMonitor.startScan(scanner, mFilters, mSettings, mScanCallback)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "BleClientManager.kt", "execBleScan", 272)
        }
    }

    /**
     * 功能描述: 封装设备属性并回调扫描结果
     */
    @SuppressLint("MissingPermission")
    private fun setDeviceProperty() {
        // Builds one JSON object for each cached device and posts the array to native code on the
        // main thread; an exception while building one device's object is logged and skips only
        // that device.
        val devicesArray = JSONArray()
        // 复制当前列表后再遍历
        val currentSensorList = ArrayList<BleDev>()
        // addAll copies through the synchronized wrapper's toArray, which takes the list lock, so
        // the loop below reads a fixed snapshot.
        currentSensorList.addAll(mDevices)
        for (currentBleDev in currentSensorList) {
            val jsonObject = JSONObject()
            try {
                val scanRecord = currentBleDev.scanResult.scanRecord
                if (!filterDeviceUUid(scanRecord) || scanRecord == null) {
                    continue
                }

                val scanedTime = currentBleDev.scanedTime
                // With a filter set, entries older than 20 s are left out of the report even
                // though they stay in the cache.
                if( filterUUID.isNotEmpty() && System.currentTimeMillis() - scanedTime > SCAN_CACHE_VALID_TIME) {
                    logInfo(
                        "Ble Device invalid , scaned Time::${currentBleDev.scanedTime}, device info: ${currentBleDev.scanResult.device}" ,
                        "BleClientManager.kt", "setDeviceProperty", 385
                    )
                    continue
                }

                val serviceUuids = scanRecord.serviceUuids
                if (serviceUuids != null) {
                    val serviceUuidArray = JSONArray()
                    for (uuid in serviceUuids) {
                        serviceUuidArray.put(uuid.toString())
                    }
                    jsonObject.put("service-uuid", serviceUuidArray)
                }

                jsonObject.put("device-id", currentBleDev.dev.address)

                val nameString = if (currentBleDev.dev.name == null) "null" else currentBleDev.dev.name
                var originName: String? = nameString.trim().trimEnd().toString()
                // With a filter set and no device name, the name comes from the manufacturer data
                // through BleUtils.getManufactureCustomData.
                if( filterUUID.isNotEmpty() && scanRecord.getManufacturerSpecificData(BLE_MANUFACTURE_ID) != null && currentBleDev.dev.name == null) {
                    originName = BleUtils.getManufactureCustomData(scanRecord.getManufacturerSpecificData(BLE_MANUFACTURE_ID)!!)
                }
                jsonObject.put("name", originName)
                jsonObject.put("rssi", currentBleDev.scanResult.rssi)
                val manufacturerSpecificData = scanRecord.manufacturerSpecificData
                val advertiseDataArray = JSONArray()
                if (manufacturerSpecificData != null) {
                    for (i in 0 until manufacturerSpecificData.size()) {
                        var advertiseData = manufacturerSpecificData.valueAt(i)
                        val key = manufacturerSpecificData.keyAt(i)
                        // Without a filter, each payload is given its 16-bit company ID first, low
                        // byte first; key 0x013A gives the bytes 0x3A, 0x01 ahead of the data.
                        if( filterUUID.isEmpty()) {
                            // 数据前加上厂商 ID（低字节在前）
                            advertiseData = byteArrayOf((key and 0xff).toByte(), ((key ushr 8) and 0xff).toByte()) + advertiseData
                        }
                        // Base64.DEFAULT ends the encoded text with a line break.
                        advertiseDataArray.put(Base64.encodeToString(advertiseData, Base64.DEFAULT))
                    }
                }
                // Marked only when an expected address is set and the whole cache holds exactly
                // one device.
                if (expectAddress != null && expectAddress!!.isNotEmpty() && mDevices.size == 1) {
                    jsonObject.put("filter_device_id", true)
                }
                jsonObject.put("has_filter_uuid", filterUUID.isNotEmpty())
                jsonObject.put("advertise-data", advertiseDataArray)
                val deviceName = scanRecord.deviceName
                // The advertised local name is used unless a filter is set and it is absent, in
                // which case originName is used; null is sent as "null".
                val localName = if (filterUUID.isEmpty() || deviceName != null) {
                    deviceName
                } else {
                    originName
                }

                val localNameString = localName ?: "null"
                jsonObject.put("local-name", localNameString)

                // 获取蓝牙设备的 Service Data
                val mScanRecord = currentBleDev.scanResult.scanRecord!!
                // If the record has no service data this throws, and the catch below drops the
                // device from this report.
                val serviceDataMap = mScanRecord.serviceData!!
                val serviceDataJson = JSONObject()

                // 遍历 serviceDataMap 并转换为 JSONObject
                for ((uuid, data) in serviceDataMap.entries) {
                    val base64Data = Base64.encodeToString(data, Base64.DEFAULT)
                    serviceDataJson.put(uuid.toString(), base64Data)
                }

                jsonObject.put("service-data", serviceDataJson)

                // ScanResult.isConnectable exists only from API 26 (O); earlier versions always
                // report false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) 
                    jsonObject.put("connectable", currentBleDev.scanResult.isConnectable)
                else 
                    jsonObject.put("connectable", false)

                devicesArray.put(jsonObject)
            } catch (e: Exception) {
                logError(e, "after scan ble device setDeviceProperty", "BleClientManager.kt", "setDeviceProperty", 446)
            }
        }
        logDebug("ble android scan result:$devicesArray", "BleClientManager.kt", "setDeviceProperty", 449)
        mHandler.post {
            (bleClient::nativeNotifyScanResult)(devicesArray.toString(), bleClient.nativeBleClient)
        }
    }

    /**
     * 根据蓝牙地址，获取对应的蓝牙设备
     * @param address 蓝牙地址
     * @return 蓝牙设备
     */
    public fun getBluetoothDevice(address: String): BluetoothDevice? {
        // Returns the first cached device whose address matches exactly, or null; it looks only at
        // devices already in the cache.
        for (currentBleDev in mDevices) {
            val addressString = currentBleDev.dev.address
            if (address == addressString) {
                return currentBleDev.dev
            }
        }
        return null
    }

    /**
     * 功能描述: 停止扫描
     */
    @SuppressLint("MissingPermission")
    public fun stopScan() {
        // With no adapter nothing changes, including the timer and the filters.
        if (mBluetoothAdapter == null) return
        val scanner = mBluetoothAdapter?.bluetoothLeScanner
        if (scanner == null) {
            logError(
                Throwable(),
                "scanBle failed, bluetooth is not enabled.",
                "BleClientManager.kt", "stopScan", 358
            )
            // With Bluetooth off there is no scanner to stop, but the scan state, timer and
            // filters are still reset.
            isScanning = false
            updateTimeState()
            resetScanParam()
            return
        }
        // stopScan on the scanner is called only while a scan is marked as running.
        if (isScanning) {
            scanner.stopScan(mScanCallback)
            isScanning = false
        }

        // 关闭定时器
        updateTimeState()
        resetScanParam()
    }

    /**
     * Leaves filterUUID, scanMode and continueCallbackEnable unchanged, so they carry over to the
     * next scanBle.
     */
    private fun resetScanParam() {
        expectAddress = null
        expectName = null
        scanPeriod = DEFAULT_SCAN_PERIOD
        mFilters.clear()
    }

    /**
     * 多次未扫描到设备时重新发起扫描
     */
    @SuppressLint("MissingPermission")
    private fun restartScanBleCheck() {
        // Runs only when a filter UUID is set. With a 500 ms period the count goes up on the first
        // eight empty ticks and the scan restarts on the ninth (about 4.5 s); the count then goes
        // to 9, so it does not restart again until scanBle resets it.
        if (filterUUID.length == 0) {
            return
        }
        if (mDevices.size <= 0 && mBluetoothAdapter != null) {
            if (retryAfterTimes == EMPTY_RESTART_CHECK_TIMES_VALUE) {
                logInfo("scanBle Manager is restarting,expectAddress:$expectAddress, expectName:$expectName", "BleClientManager.kt", "restartScanBleCheck", 307)
                val scanner = mBluetoothAdapter?.bluetoothLeScanner
                if (scanner != null) {
                    scanner.stopScan(mScanCallback)
                }
                // Clears the filters first so that adding address and name back gives exactly one
                // filter of each, not duplicates.
                mFilters.clear()
                setBleScanMode(scanMode)
                setScanFilterAddress(expectAddress)
                setScanFilterName(expectName)
                execBleScan()
                retryAfterTimes += 1
            } else if (retryAfterTimes < EMPTY_RESTART_CHECK_TIMES_VALUE) {
                retryAfterTimes += 1
            }
        }
    }

    /**
     * Takes effect on the next scan result and report; an empty string turns UUID filtering off.
     */
    public fun setScanFilterUUID(uuid: String) {
        filterUUID = uuid
    }

    /**
     * 设置过滤的地址
     * @param address 蓝牙地址
     */
    public fun setScanFilterAddress(address: String?) {
        // Each call adds another filter to mFilters without removing earlier ones; the filters
        // apply only at the next execBleScan.
        expectAddress = address
        mFilters.add(ScanFilter.Builder().setDeviceAddress(address).build())
    }

    /**
     * 设置过滤的名字
     * @param name 设备名字
     */
    public fun setScanFilterName(name: String?) {
        expectName = name
        mFilters.add(ScanFilter.Builder().setDeviceName(name).build())
    }

    /**
     * Accepts -1 through 2, the ScanSettings modes from opportunistic to low latency; any other
     * value returns false and leaves mode and settings unchanged.
     */
    private fun setBleScanMode(mode: Int): Boolean {
        if (mode >= -1 && mode <= 2) {
            scanMode = mode
            mSettings = ScanSettings.Builder().setScanMode(mode).build()
            return true
        }
        return false
    }

    public fun setContinueCallbackEnable(enable: Boolean) {
        continueCallbackEnable = enable
    }

    /**
     * 外部调用此方法来更新设备列表
     */
    public fun updateBleDevices(): Boolean {
        // Only sets the flag; the next timer tick reports the list, and the call always returns
        // true.
        logInfo("forceUpdateDevices'", "BleClientManager.kt", "updateBleDevices", 175)
        forceUpdateDevices = true
        return true
    }

    /**
     * 蓝牙设备扫描结果实体类
     */
    class BleDev(var dev: BluetoothDevice, var scanResult: ScanResult, var scanedTime: Long) {
        /**
         * Two entries are equal when their BluetoothDevice objects are equal, whatever their scan
         * result or time, and hashCode uses the same field; this is what lets the scan callback
         * and mDevices remove duplicates.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return if (other == null || javaClass != other.javaClass) false else dev == (other as BleDev).dev
        }

        override fun hashCode(): Int {
            return Objects.hash(dev)
        }
    }

    companion object {
        /**
         * 广播结果回调默认 500ms
         */
        const val DEFAULT_SCAN_PERIOD = 500L
        /**
         * Number of empty timer ticks counted before restartScanBleCheck starts the scan again.
         */
        const val EMPTY_RESTART_CHECK_TIMES_VALUE = 8
        /**
         * Company ID used to look up manufacturer data for UUID matching and naming.
         */
        const val BLE_MANUFACTURE_ID = 0x013A;

        /**
         * Codes passed to nativeNotifyBluetoothAdapterStateChange: 0 on, 1 off, 2 turning on, 3
         * turning off, -1 unknown.
         */
        const val BLUETOOTH_ADAPTER_STATE_ON: Int = 0
        const val BLUETOOTH_ADAPTER_STATE_OFF: Int = BLUETOOTH_ADAPTER_STATE_ON + 1
        const val BLUETOOTH_ADAPTER_STATE_TURNING_ON: Int = BLUETOOTH_ADAPTER_STATE_OFF + 1
        const val BLUETOOTH_ADAPTER_STATE_TURNING_OFF: Int = BLUETOOTH_ADAPTER_STATE_TURNING_ON + 1
        const val BLUETOOTH_ADAPTER_STATE_UNKNOWN: Int = -1
    }
}
