/*
 * Bridges Android platform services to native code: the lazily built members wrap the context,
 * collator, network channel and audio manager, and the many @JvmStatic getters return device,
 * network, storage, clipboard and environment facts, mostly by forwarding to SDK utility classes.
 * Event state flows the other way: registerReceiver attaches a network listener, a headset
 * broadcast receiver, memory callbacks and a signal-strength listener. Those handlers update the
 * cached fields (mHeadsetPlugIn, mCellularSignalStrength) and push each change into the external
 * native functions. registerReceiver must run before the cached event fields hold anything but
 * their defaults, and BaseSDKContext should be initialized before this object is first touched.
 */
package com.tencent.wemeet.sdk.base

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.content.BroadcastReceiver
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.AssetManager
import android.content.res.Configuration
import android.media.AudioManager
import android.net.TrafficStats
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import android.util.Log

import androidx.annotation.Keep

import com.tencent.qmethod.pandoraex.monitor.DeviceInfoMonitor
import com.tencent.qmethod.pandoraex.monitor.LocationMonitor
import com.tencent.qmethod.pandoraex.monitor.NetworkMonitor
import com.tencent.qmethod.pandoraex.monitor.ReceiverMonitor
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.os.ROMs
import com.tencent.wemeet.sdk.security.EnvironmentChecker
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.NetworkUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.net.NetWorkCallbackFactory
import com.tencent.wemeet.sdk.wmp.net.NetworkChannel

import app.audio.AudioRecordingState
import permission.PermissionChecker
import process.ProcessController

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.Collator
import java.text.RuleBasedCollator
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.WeakHashMap

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Keep stops code shrinking from removing or renaming this object and its members, including
 * private ones that nothing in Kotlin calls.
 */
@Keep
@SuppressLint("StaticFieldLeak")
object PlatformExt {
    /**
     * Read once, when the object is first initialized; if BaseSDKContext is not ready yet, only an
     * error is logged and its context is still taken as it stands.
     */
    private val mContext = BaseSDKContext.run {
        if (!isInitialized) {
            Log.e("PlatformExt", "BaseSDKContext has not been initialized")
        }
        context
    }

    /**
     * Captured on first use only, so later changes to the default locale do not reach mCollator.
     */
    private val locale: Locale by lazy { Locale.getDefault() }

    private val myUid: Int by lazy { android.os.Process.myUid() }

    /**
     * TERTIARY strength makes case and accent differences count when strings are ordered.
     */
    private val mCollator: Collator by lazy {
        (Collator.getInstance(locale) as RuleBasedCollator).apply {
            strength = Collator.TERTIARY
        }
    }
    private val mNetworkListener: NetworkChannel by lazy {
        NetWorkCallbackFactory().createCallback()
    }

    private val mAudioManager: AudioManager by lazy {
        mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Keys are weakly held Strings, so a cached listing may be dropped once nothing else
     * references the path string; a dropped entry is simply listed again.
     */
    private val weakAssetListHashMap: WeakHashMap<String, Array<String>> = WeakHashMap()

    private var mWifiSignalStrength = 0
    private var mCellularSignalStrength = 0
    private var mHeadsetPlugIn = false
    private var mUuid: String = ""
    /**
     * Stays 100 until setBatteryLevel is called.
     */
    private var batteryLevel: Int = 100
    private var resumeByWebProcess = false

    /**
     * Created on the first registerReceiver call; each signal change stores the level and forwards
     * it to native code through setMCellularSignalStrength.
     */
    private val phoneStateListener: PhoneStateListener by lazy {
        object : PhoneStateListener() {
            override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
                super.onSignalStrengthsChanged(signalStrength)
                setMCellularSignalStrength(signalStrength.getLevelSafely())
            }
        }
    }

    @JvmStatic
    fun getResumeByWebProcess(): Boolean {
        return resumeByWebProcess
    }

    @JvmStatic
    fun setResumeByWebProcess(resumeByWebProcess: Boolean) {
        this.resumeByWebProcess = resumeByWebProcess
    }

    @JvmStatic
    fun getMemorySize(): String {
        // Total RAM in bytes is divided by 1024^3 and formatted with one decimal in ENGLISH
        // locale, so the separator is always a dot: 6,000,000,000 bytes gives 5.587, which prints
        // as "5.6".
        return ((BaseSDKContext.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).let {
            ActivityManager.MemoryInfo().apply { it.getMemoryInfo(this) }.totalMem
        }.toFloat() / (1024 * 1024 * 1024)).let {
            String.format(Locale.ENGLISH, "%.1f", it)
        }
    }

    @JvmStatic
    fun getAppVersion(): String {
        // Returns weworkState's appName; the !! throws NullPointerException if weworkState has not
        // been set.
        BaseSDKContext.weworkState!!.run {
            return appName
        }
    }

    @JvmStatic
    fun getTinkerPatchId(): String {
        BaseSDKContext.weworkState!!.run {
            val tinkerPatchId = appVersion
            LoggerHolder.d(LogTag.DEFAULT, "tinkerPatchId: $tinkerPatchId")
            return tinkerPatchId
        }
    }

    @JvmStatic
    fun getBatteryLevel(): Int {
        return batteryLevel
    }

    @JvmStatic
    fun setBatteryLevel(batteryLevel: Int) {
        PlatformExt.batteryLevel = batteryLevel
    }

    @JvmStatic
    @Throws(IOException::class)
    private fun getAssetList(path: String): Array<String> {
        // Checks the weak cache first; a null listing from AssetManager is stored and returned as
        // an empty array, so a missing folder is not listed again while its entry survives.
        return weakAssetListHashMap[path]
            ?: (BaseSDKContext.context.assets.list(path) ?: emptyArray()).apply {
                weakAssetListHashMap[path] = this
            }
    }

    @JvmStatic
    fun requestNetworkState() {
        // Calls the channel's onDestroy before reading the type and readiness, then reports both
        // to native code even if nothing changed.
        mNetworkListener.onDestroy()
        val activeNetworkType = getActiveNetworkType()
        val isConnected = isNetworkConnected()
        LoggerHolder.d(LogTag.DEFAULT, "notify net type = $activeNetworkType, state = $isConnected")
        onNetworkChanged(activeNetworkType, isConnected)
    }

    @JvmStatic
    private fun mockNetworkDisconnected() {
        LoggerHolder.d(LogTag.DEFAULT, "mockNetworkDisconnected called")
        // Calls the channel's onStart, which NetworkStateListener.onStart turns into a
        // not-connected report.
        mNetworkListener.onStart()
    }

    @JvmStatic
    private fun refreshNetworkState() {
        LoggerHolder.d(LogTag.DEFAULT, "refreshNetworkState called")
        // Calls the channel's onStop, which NetworkStateListener.onStop turns into a connected
        // report.
        mNetworkListener.onStop()
    }

    @JvmStatic
    private fun reboot() {
        ProcessController.reboot(mContext)
    }

    @JvmStatic
    private fun killAllProcesses() {
        ProcessController.killAllProcesses(mContext)
    }

    @JvmStatic
    private fun isAndroidTablet(): Boolean {
        return DeviceUtil.isTablet
    }

    @JvmStatic
    private fun clearClipBoardContent() {
        ClipboardUtil.clearClipBoardContent(mContext)
    }

    @JvmStatic
    private fun getDeviceName(): String {
        return DeviceUtil.model
    }

    @JvmStatic
    private fun getDeviceModel(): String {
        return DeviceUtil.deviceModel
    }

    @JvmStatic
    private fun getManufacture(): String {
        return DeviceUtil.manufacturer
    }

    @JvmStatic
    private fun getClipBoardContent(): String {
        return ClipboardUtil.getClipBoardContentFromNative(mContext).toString()
    }

    @JvmStatic
    private fun copyStringToPasteboard(text: String) {
        ClipboardUtil.copyTextToClipboard(mContext, "", text)
    }

    @JvmStatic
    private fun isPermissionDenied(name: String): Boolean {
        // The value is true when PermissionChecker reports that the permission is not held,
        // despite the variable's name.
        val hasPermission = !PermissionChecker.hasPermission(mContext, name)
        LoggerHolder.d(LogTag.DEFAULT, "isPermissionDenied = $hasPermission")
        return hasPermission
    }

    @JvmStatic
    @ExperimentalCoroutinesApi
    private fun getRomName(): String {
        return ROMs.getRomInfoAsPossible()?.name ?: "UNKNOWN"
    }

    @JvmStatic
    private fun GetApplicationID(): String {
        return ProcessController.applicationId
    }

    @JvmStatic
    private fun getCpuTextInfo(): String {
        val cpuTextInfo = ""
        try {
            // Only the first line of /proc/cpuinfo is read: "Processor : AArch64 Processor rev 4"
            // splits into two parts and yields "AArch64 Processor rev 4", while a line with no
            // colon or more than one colon is returned whole and trimmed.
            FileReader("/proc/cpuinfo").use { inputStreamReader ->
                val result = BufferedReader(inputStreamReader).readLine()
                val arr = result.split(":")
                return if (arr.size == 2) arr[1].trim() else result.trim()
            }
        } catch (e: Throwable) {
            // Any failure, including a null first line, ends here and the method falls back to
            // cpuTextInfo.
            e.printStackTrace()
        }
        return cpuTextInfo
    }

    @JvmStatic
    private fun getStartElapsedRealtime(): Long {
        // Process.getStartElapsedRealtime exists only from API 24, so older devices get 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return android.os.Process.getStartElapsedRealtime()
        }
        return 0
    }

    private fun getStorageDirectorySpace(): String {
        val total = DeviceUtil.totalStorageSpace
        val avail = DeviceUtil.usableStorageSpace
        // Joins total and usable space with '#', for example "64000#12000", and the receiver must
        // split on that character.
        return "$total#$avail"
    }

    @JvmStatic
    private fun getIpAddress(): String {
        return NetworkUtil.getLocalIpv4Address()
    }

    @JvmStatic
    private fun getDiskSpace(): String {
        return getStorageDirectorySpace()
    }

    @JvmStatic
    fun isNetworkConnected(): Boolean {
        return mNetworkListener.isReady()
    }

    @JvmStatic
    private fun getActiveNetworkType(): Int {
        return mNetworkListener.getType()
    }

    @JvmStatic
    private fun getActiveAudioRecordingCount(): Long {
        // -1 marks devices below API 24, where no recording count is read.
        var count: Long = -1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            count = AudioRecordingState.getRecordingConfigCount().toLong()
        }
        return count
    }

    @JvmStatic
    private fun isUsingRiskApp(): Boolean {
        return EnvironmentChecker.isRiskApp()
    }

    @JvmStatic
    private fun getImei(): String {
        return DeviceUtil.getImei(mContext)
    }

    @JvmStatic
    private fun isUsingVpn(): Boolean {
        return EnvironmentChecker.isUsingVpn()
    }

    @JvmStatic
    private fun installedAntiFraudAppCount(): Long {
        return EnvironmentChecker.getAntiFraudResult()
    }

    @JvmStatic
    private fun isRootDevice(): Boolean {
        return EnvironmentChecker.isRooted()
    }

    @JvmStatic
    private fun isEmulator(): Boolean {
        return EnvironmentChecker.isEmulator()
    }

    @JvmStatic
    private fun isDebuggerConnected(): Boolean {
        return android.os.Debug.isDebuggerConnected()
    }

    @JvmStatic
    private fun getSimOperatorNumeric(): Int {
        // The operator code is parsed as digits, so "46000" becomes 46000. An empty code is parsed
        // as "0", while a missing service or null operator also gives 0, and a non-numeric code is
        // logged and gives 0.
        return try {
            (mContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.let {
                DeviceInfoMonitor.getSimOperator(it)?.let { operator ->
                    operator.ifEmpty { "0" }.toInt()
                }
            } ?: 0
        } catch (e: NumberFormatException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "PlatformExt.kt", "getSimOperatorNumeric", 174)
            0
        }
    }

    @JvmStatic
    private fun compareString(lhs: String, rhs: String): Boolean {
        // Uses locale collation rather than String.compareTo: "a" against "B" returns true here,
        // though raw char codes (97 vs 66) would put "B" first.
        return mCollator.compare(lhs, rhs) < 0
    }

    @JvmStatic
    private fun isHeadsetPlugIn(): Boolean {
        return mHeadsetPlugIn
    }

    @JvmStatic
    private fun getAndroidID(): String {
        return DeviceUtil.getDeviceId(mContext)
    }

    @JvmStatic
    private fun getNetworkInterfacesInfo(): String {
        return NetworkUtil.getNetworkInterfaceInfos().let {
            // with(NetworkUtil) brings toJson, an extension declared inside NetworkUtil, into
            // scope for the interface list.
            with(NetworkUtil) { it.toJson() }
        }
    }

    /**
     * 取前台 application 全部网卡累计流量之和，单位为字节。当设备不支持流量统计时，返回值为 TrafficStats.UNSUPPORTED。仅供参考
     */
    @JvmStatic
    private fun getTotalTrafficBytesOfApp(): Long {
        return try {
            val bytes1 = TrafficStats.getUidRxBytes(myUid)
            val bytes2 = TrafficStats.getUidTxBytes(myUid)
            // If either direction reports UNSUPPORTED (-1), the whole result is UNSUPPORTED rather
            // than a partial sum; otherwise rx 1000 plus tx 500 returns 1500.
            if (bytes1 == TrafficStats.UNSUPPORTED.toLong() || bytes2 == TrafficStats.UNSUPPORTED.toLong()) {
                TrafficStats.UNSUPPORTED.toLong()
            } else {
                bytes1 + bytes2
            }
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "error msg: " + e.message, null,
                "PlatformExt.kt", "getTotalTrafficBytesOfApp", 451
            )
            // Failures return 0, which callers cannot tell apart from an app that has used no
            // traffic.
            0L
        }
    }

    /**
     * 从启动到现在手机（所有网卡）的累计流量之和，单位为字节。与App已使用流量无关，仅供参考。
     */
    @JvmStatic
    private fun getTotalTrafficBytesOfSystem(): Long {
        return try {
            val bytes1 = TrafficStats.getTotalRxBytes()
            val bytes2 = TrafficStats.getTotalTxBytes()
            // Same rule as the per-app total: one unsupported direction makes the whole result
            // UNSUPPORTED.
            if (bytes1 == TrafficStats.UNSUPPORTED.toLong() || bytes2 == TrafficStats.UNSUPPORTED.toLong()) {
                TrafficStats.UNSUPPORTED.toLong()
            } else {
                bytes1 + bytes2
            }
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "error msg: " + e.message, null,
                "PlatformExt.kt", "getTotalTrafficBytesOfSystem", 436
            )
            0L
        }
    }

    /**
     * Each call registers new listener, receiver and callback instances; the same headset receiver
     * object serves both the wired-plug and Bluetooth connection filters.
     */
    fun registerReceiver() {
        mNetworkListener.start(mContext, NetworkStateListener())
        val headsetPlugReceiver = HeadsetPlugReceiver()
        ReceiverMonitor.registerReceiver(mContext, headsetPlugReceiver, IntentFilter(Intent.ACTION_HEADSET_PLUG))
        ReceiverMonitor.registerReceiver(
            mContext,
            headsetPlugReceiver,
            IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
        )
        mContext.registerComponentCallbacks(ComponentCallbacksListener())
        (mContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.let {
            // Listening for signal strengths creates phoneStateListener on first use; nothing is
            // registered when the telephony service is unavailable.
            LocationMonitor.listen(it, phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
        }
        NetworkCallbackEx.autoStartVpnNotify()
    }

    @JvmStatic
    @SuppressLint("HardwareIds")
    private fun getMacAddr(): String {
        return ""
    }

    @JvmStatic
    @SuppressLint("HardwareIds")
    private fun getMacAddrByNetworkType(): String {
        return ""
    }

    @JvmStatic
    private fun hasSystemFeature(feature: String): Boolean {
        return mContext.packageManager.hasSystemFeature(feature)
    }

    @JvmStatic
    private fun getTimeZoneOffset(time_zone_name: String, unix_time: Long): Int {
        // Input is in seconds and the result is in seconds: for UTC+8 the offset is 28,800,000 ms,
        // returned as 28800. An unknown zone name falls back to GMT, giving 0.
        return TimeZone.getTimeZone(time_zone_name).getOffset(unix_time * 1000) / 1000
    }

    @JvmStatic
    @SuppressLint("HardwareIds")
    private fun getEncryptKey(): String {
        return DeviceUtil.getAndroidId(mContext)
    }

    @JvmStatic
    private fun installLibrary(library: String): String {
        // Returns the host config value stored under the library name; the !! throws if weworkHost
        // is not set.
        return BaseSDKContext.weworkHost!!.getConfigValue(library)
    }

    @JvmStatic
    @SuppressLint("MissingPermission")
    private fun getSSID(): String {
        // The SSID is read only below API 27; on newer releases, or when the SSID is null, the
        // fixed placeholder string is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            val wifiManager: WifiManager = mContext.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = LocationMonitor.getConnectionInfo(wifiManager)
            if (null != NetworkMonitor.getSSID(wifiInfo)) {
                return NetworkMonitor.getSSID(wifiInfo)
            }
        }
        return "<unknown-ssid-without-permission>"
    }

    @JvmStatic
    private fun getGatewayIP(): String? {
        val wifiManager: WifiManager = mContext.getApplicationContext()
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Returns null when no DHCP info is available, so callers must handle a missing gateway.
        val dhcpInfo = NetworkMonitor.getDhcpInfo(wifiManager) ?: return null
        val bb = ByteBuffer.allocate(Int.SIZE_BYTES).order(ByteOrder.LITTLE_ENDIAN)
        bb.asIntBuffer().put(dhcpInfo.gateway)
        return InetAddress.getByAddress(bb.array()).hostAddress
    }

    @JvmStatic
    private fun getCellularSignalStrength(): Int {
        return mCellularSignalStrength
    }

    /**
     * SignalStrength.level exists only from API 23 and ranges 0 to 4; older devices and a
     * SecurityException both give 0.
     */
    internal fun SignalStrength.getLevelSafely(): Int {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                level
            } else {
                0
            }
        } catch (error: SecurityException) {
            error.printStackTrace()
            0
        }
    }

    private fun setMCellularSignalStrength(mCellularSignalStrength: Int) {
        // The cached value is stored before native code is told, so a getter called during the
        // native update sees the new level.
        this.mCellularSignalStrength = mCellularSignalStrength
        onCellularStrengthUpdate(mCellularSignalStrength)
    }

    @JvmStatic
    private fun getUUID(): String {
        // Generated on first request and reused for the rest of the process; it is not persisted,
        // so each process start gets a new value.
        if (mUuid.isNotEmpty()) {
            return mUuid
        }
        mUuid = UUID.randomUUID().toString()
        return mUuid
    }

    @JvmStatic
    private fun getClassLoader(): ClassLoader {
        return PlatformExt::class.java.classLoader
    }


    /**
     * These are implemented in a native library; calling any of them before that library is loaded
     * throws UnsatisfiedLinkError.
     */
    @JvmStatic
    private external fun onLowMemoryNative()
    @JvmStatic
    private external fun onTrimMemoryNative(level: Int)
    @JvmStatic
    external fun setNativeAssetManager(assetManager: AssetManager)
    @JvmStatic
    external fun onCellularStrengthUpdate(cellularStrength: Int)
    @JvmStatic
    private external fun onHeadsetPlugChanged(isIn: Boolean)
    @JvmStatic
    private external fun onNetworkChanged(type: Int, isConnected: Boolean)

    external fun onAppPause()
    external fun onAppResume()
    @JvmStatic
    external fun onCameraAvailableStateChanged(state: Boolean)
    @JvmStatic
    external fun onMicAvailableStateChangeChanged(state: Boolean)


    private class NetworkStateListener : NetworkChannel.NetListener {
        // onStart is reported to native code as disconnected and onStop as connected, as the log
        // texts show.
        override fun onStart(type: Int) {
            LoggerHolder.d(LogTag.DEFAULT, "onDisconnected")
            onNetworkChanged(type, false)
        }

        override fun onStop(type: Int) {
            LoggerHolder.d(LogTag.DEFAULT, "onConnected")
            onNetworkChanged(type, true)
        }

        override fun onError(errorCode: Int) {
            mWifiSignalStrength = errorCode
        }

    }

    /**
     * Memory pressure is passed straight to native code; configuration changes are ignored.
     */
    private class ComponentCallbacksListener : ComponentCallbacks2 {
        override fun onLowMemory() {
            onLowMemoryNative()
        }

        override fun onTrimMemory(level: Int) {
            onTrimMemoryNative(level)
        }

        override fun onConfigurationChanged(newConfig: Configuration) {
        }

    }

    private class HeadsetPlugReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // For Bluetooth, the headset profile state is queried directly instead of read from
            // the intent; intermediate states such as connecting leave mHeadsetPlugIn unchanged.
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED == action) {
                val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
                if (defaultAdapter == null) {
                    LoggerHolder.d(LogTag.DEFAULT, "This device does not support Bluetooth")
                } else {
                    if (defaultAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_DISCONNECTED) {
                        mHeadsetPlugIn = false
                        onHeadsetPlugChanged(false)
                    } else if (BluetoothHeadset.STATE_CONNECTED == defaultAdapter.getProfileConnectionState(
                            BluetoothHeadset.HEADSET
                        )
                    ) {
                        mHeadsetPlugIn = true
                        onHeadsetPlugChanged(true)
                    }
                }
            } else if (Intent.ACTION_HEADSET_PLUG == action && intent.hasExtra("state")) {
                val state = intent.getIntExtra("state", 0)
                // The flag is stored before native code is notified, keeping isHeadsetPlugIn
                // consistent with the event.
                mHeadsetPlugIn = state == 1
                onHeadsetPlugChanged(state == 1)
            }
        }
    }
}
