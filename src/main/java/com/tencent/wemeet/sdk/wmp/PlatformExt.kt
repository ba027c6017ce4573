/*
 * Bridges Android platform queries and system events to a native layer: native code is declared
 * through the external functions, and most getters return device, network, locale or storage
 * facts, often by delegating to helper classes. State is built in declaration order when the
 * object is first used: the context, then the cached counters, then the locale and collator, then
 * the network listener. registerReceiver must be called before the network, headset and signal
 * fields change. After that, the network callback and HeadsetReceiver update the shared fields and
 * forward each change to native code, and the phone listener updates the signal field, which
 * cellularSignalStrength returns.
 */
package com.tencent.wemeet.sdk.wmp

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.AssetManager
import android.media.AudioManager
import android.net.TrafficStats
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Debug
import android.os.LocaleList
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import android.util.Log

import androidx.annotation.Keep
import androidx.core.content.pm.PackageInfoCompat

import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DeviceInfo
import com.tencent.wemeet.sdk.util.IpAddressUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.Collator
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap

import kf.BaseSDKContext

import kk.NetworkListener
import kk.NetworkListenerBuilder

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.ExperimentalCoroutinesApi

import mf.AudioRecordingCounter

import kj.SecurityDetector

import rf.ProcessManager

import lf.PermissionChecker

import zi.RomInfoProvider

@SuppressLint("StaticFieldLeak")
@Keep
object PlatformExt {

    /**
     * Runs before mContext is assigned; an uninitialized context is only logged, so the next field
     * can still get whatever BaseSDKContext returns.
     */
    init {
        if (!BaseSDKContext.isInitialized()) {
            Log.e("PlatformExt", "BaseSDKContext has not been initialized")
        }
    }

    @JvmStatic
    private val mContext = BaseSDKContext.getContext()

    /**
     * Written by phoneStateListener once registerReceiver has run; stays 0 until the first signal
     * callback.
     */
    private var mCellularSignalStrength = 0
    /**
     * Written by HeadsetReceiver from both the wired and the Bluetooth branch; the last event
     * received wins.
     */
    private var mHeadsetPlugIn = false

    @JvmStatic
    private fun clearClipBoardContent() {
        ClipboardUtil.clearClipboard(mContext)
    }

    @JvmStatic
    private fun compareString(lhs: String, rhs: String): Boolean {
        // Returns true only when lhs sorts strictly before rhs under the locale collator, so equal
        // strings give false.
        return mCollator.compare(lhs, rhs) < 0
    }

    @JvmStatic
    private fun copyStringToPasteboard(text: String) {
        ClipboardUtil.copyText(mContext, "", text)
    }

    @JvmStatic
    private fun getActiveAudioRecordingCount(): Long {
        // Returns -1 on devices below API 24, so callers can tell "not available" apart from a
        // count of zero.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            AudioRecordingCounter.getActiveRecordingCount()
        } else {
            -1
        }
    }

    @JvmStatic
    private val activeNetworkType: Int
        get() {
            return mNetworkListener.getActiveNetworkType()
        }

    @JvmStatic
    private val androidID: String
        @SuppressLint("HardwareIds")
        get() {
            return DeviceInfo.getAndroidID(mContext)
        }

    @JvmStatic
    val appVersion: String
        get() = BaseSDKContext.getAppInfo()!!.appVersion
    /**
     * Reads the version code from the package manager rather than from app info; a missing package
     * entry or any exception gives 0.
     */
    @JvmStatic
    val appVersionCode: Long
        get() {
            return try {
                val packageInfo = mContext.packageManager.getPackageInfo(mContext.packageName, 0)
                if (packageInfo != null) {
                    PackageInfoCompat.getLongVersionCode(packageInfo)
                } else 0L
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
        }
    @JvmStatic
    private val appVersionForShow: String
        get() = BaseSDKContext.getAppInfo()!!.getAppVersionForShow()

    /**
     * Weak keys let cached listings be dropped once no path string strongly refers to them, so a
     * later call may list the assets again.
     */
    private val weakAssetListHashMap = WeakHashMap<String, Array<String>>()

    @JvmStatic
    @Throws(IOException::class)
    private fun getAssetList(path: String): Array<String> {
        val list = weakAssetListHashMap[path]
        if (list != null) return list
        // A null listing is cached and returned as an empty array, so an absent path is not
        // queried again while its entry survives.
        return BaseSDKContext.getContext().assets.list(path).also {
            weakAssetListHashMap[path] = (it ?: arrayOf())
        } ?: arrayOf()
    }

    @JvmStatic
    private val cellularSignalStrength: Int
        get() {
            return mCellularSignalStrength
        }

    @JvmStatic
    private val classLoader: ClassLoader
        get() {
            return javaClass.classLoader
        }

    /**
     * One-shot flag: when true, the next clipboard read returns "" and resets it, so only that
     * single read is skipped.
     */
    @JvmStatic
    var resumeByWebProcess = false

    @JvmStatic
    private fun getClipBoardContent(): String {
        LogTag.DEFAULT.log("resume by web process $resumeByWebProcess")
        if (resumeByWebProcess) {
            resumeByWebProcess = false
            return ""
        }
        // Any text the clipboard helper returns is turned into a String with toString().
        return ClipboardUtil.getClipboardText(mContext).toString()
    }

    /**
     * 获取 CPU 信息
     */
    @JvmStatic
    private fun getCpuTextInfo(): String {
        // Reads only the first line of /proc/cpuinfo; "Hardware : X" splits into two parts and
        // gives "X", while a line with no colon or with several colons is returned whole and
        // trimmed.
        val result: String = try {
            FileReader("/proc/cpuinfo").use { fr ->
                val br = BufferedReader(fr)
                val cpuInfo = br.readLine()
                val strings: List<String> = cpuInfo.split(":")
                if (strings.size == 2) strings[1].trim().toString() else cpuInfo
                    .trim().toString()
            }
        } catch (e: Throwable) {
            // A missing file, an empty file (readLine returns null) or a read error all end here
            // and give "".
            e.printStackTrace()
            ""
        }
        return result
    }

    @JvmStatic
    private val currentAndroidID: String
        get() {
            return DeviceInfo.getCurrentAndroidID()
        }

    @JvmStatic
    private fun getDeviceManufacturer(): String {
        return manufacture
    }

    @JvmStatic
    private val deviceModel: String
        get() {
            return DeviceInfo.getDeviceModel()
        }
    @JvmStatic
    private val deviceName: String
        get() {
            return DeviceInfo.getDeviceName()
        }

    /**
     * Returns total and available storage joined by "#", as built in getStorageDirectorySpace.
     */
    @JvmStatic
    private val diskSpace: String
        get() {
            return getStorageDirectorySpace()
        }

    @SuppressLint("HardwareIds")
    @JvmStatic
    private val encryptKey: String
        get() {
            return DeviceInfo.getEncryptKey(mContext)
        }

    @JvmStatic
    private val gatewayIP: String?
        @Throws(UnknownHostException::class)
        get() {
            val wifiManager =
                mContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // With no DHCP info the gateway is reported as null rather than as an address.
            val dhcpInfo = wifiManager.dhcpInfo
            if (dhcpInfo == null) {
                return null
            }
            // The gateway int is written in little-endian order so that its low byte comes first;
            // for example 0x0101A8C0 becomes bytes C0 A8 01 01, which is 192.168.1.1.
            val bf = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
            val intBuffer = bf.asIntBuffer()
            intBuffer.put(dhcpInfo.gateway)
            return InetAddress.getByAddress(bf.array()).hostAddress
        }
    @JvmStatic
    private val imei: String
        get() {
            return DeviceInfo.getImei(mContext)
        }
    @JvmStatic
    private val ipAddress: String
        get() {
            return IpAddressUtil.getIpAddress()
        }

    @Suppress("DEPRECATION")
    private fun getLevelSafely(signalStrength: SignalStrength?): Int {
        return try {
            // Signal level is read only on API 23 and above; older devices and a SecurityException
            // both report 0.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                signalStrength!!.level
            } else {
                0
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
            0
        }
    }

    @JvmStatic
    fun getLogDir(): String {
        return BaseSDKContext.getPathProvider()!!.getLogDir(mContext).absolutePath
    }

    @JvmStatic
    private val manufacture: String
        get() {
            return DeviceInfo.getManufacturer()
        }

    @JvmStatic
    fun getMemorySize(): String {
        val physicalSize: String
        val activityManager =
            BaseSDKContext.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(info)
        // Total RAM in bytes divided by 2^30 with one decimal place; 8,589,934,592 bytes becomes
        // "8.0".
        physicalSize = String.format(
            Locale.ENGLISH,
            "%.1f",  /* Use English to ensure '.' instead of ',' on some language. */
            info.totalMem.toFloat() / (1 shl 30) // B -> GiB
        )
        return physicalSize
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    private fun getMacAddr(): String {
        // Always returns an empty string; the same holds for macAddrByNetworkType.
        return ""
    }

    @JvmStatic
    private val macAddrByNetworkType: String
        @SuppressLint("HardwareIds")
        get() {
            return ""
        }

    @ExperimentalCoroutinesApi
    @JvmStatic
    private fun getRomName(): String {
        // Falls back to "UNKNOWN" when no ROM is detected or the ROM has no name.
        return RomInfoProvider.getCurrentRom()?.getName() ?: "UNKNOWN"
    }

    @JvmStatic
    private val SSID: String
        @SuppressLint("MissingPermission")
        get() {
            // Only below API 27 is the Wi-Fi connection info queried; on newer devices, or when
            // the SSID is null, the fixed placeholder string is returned.
            if (android.os.Build.VERSION.SDK_INT < 27) {
                val wifiManager =
                    mContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val info = wifiManager.connectionInfo
                if (info.ssid != null)
                    return info.ssid
            }

            return "<unknown-ssid-without-permission>"
        }

    @JvmStatic
    private val simOperatorNumeric: Int
        get() {
            try {
                (mContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.let { telephonyManager ->
                    val simOperator: String? = telephonyManager.simOperator
                    if (simOperator != null) {
                        // An empty operator string counts as "0". Leading zeros are lost, so
                        // "00101" gives 101, and non-numeric text is logged and gives 0.
                        return (if (simOperator.length == 0) "0" else simOperator).toInt()
                    }
                }
            } catch (e: NumberFormatException) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "PlatformExt.kt", "getSimOperatorNumeric", 187)
            }
            return 0
        }

    private fun getStorageDirectorySpace(): String {
        return DeviceInfo.getTotalStorageSpace() + "#" + DeviceInfo.getAvailableStorageSpace()
    }

    @JvmStatic
    private fun getTimeZoneOffset(time_zone_name: String, unix_time: Long): Int {
        val timeZone = TimeZone.getTimeZone(time_zone_name)
        // The input time is in seconds and TimeZone works in milliseconds, so it is scaled both
        // ways; a zone 8 hours ahead of UTC gives 28800. Unknown zone ids fall back to GMT and
        // give 0.
        return timeZone.getOffset(unix_time * 1000) / 1000
    }

    @JvmStatic
    val tinkerPatchId: String
        get() = BaseSDKContext.getAppInfo()!!.getTinkerPatchId().also {
            LogTag.DEFAULT.log("tinkerPatchId: $it")
        }

    /**
     * Captured once, when the object is initialized; the traffic counters below are queried for
     * this uid.
     */
    private val myUid = android.os.Process.myUid()

    @JvmStatic
    private fun getTotalTrafficBytesOfApp(): Long {
        val rx = TrafficStats.getUidRxBytes(myUid)
        val tx = TrafficStats.getUidTxBytes(myUid)
        // TrafficStats reports -1 when a counter is unsupported, so the sum is returned only when
        // both directions are known; otherwise the result is -1.
        return if (rx != -1L && tx != -1L) rx + tx else -1
    }

    @JvmStatic
    private fun getTotalTrafficBytesOfSystem(): Long {
        val rx = TrafficStats.getTotalRxBytes()
        val tx = TrafficStats.getTotalTxBytes()
        return if (rx != -1L && tx != -1L) rx + tx else -1
    }

    @JvmStatic
    private fun hasSystemFeature(feature: String): Boolean {
        return mContext.packageManager.hasSystemFeature(feature)
    }

    @JvmStatic
    private fun installLibrary(library: String): String {
        return BaseSDKContext.getPathProvider()!!.installLibrary(library)
    }

    @JvmStatic
    private fun installedAntiFraudAppCount(): Long {
        return SecurityDetector.getInstalledAntiFraudAppCount()
    }

    @JvmStatic
    private fun isAndroidTablet(): Boolean {
        return DeviceInfo.isTablet()
    }

    @JvmStatic
    private fun isDebuggerConnected(): Boolean {
        return Debug.isDebuggerConnected()
    }

    @JvmStatic
    private fun isEmulator(): Boolean {
        return SecurityDetector.isEmulator()
    }

    @JvmStatic
    private fun isHeadsetPlugIn(): Boolean {
        // Reflects the last headset event received since registerReceiver; before any event it is
        // false.
        return mHeadsetPlugIn
    }

    @JvmStatic
    val isNetworkConnected: Boolean
        get() {
            return mNetworkListener.isNetworkConnected()
        }

    @JvmStatic
    private fun isPermissionDenied(name: String): Boolean {
        // Negates the permission check, so a granted permission gives false, and logs the result.
        return (!PermissionChecker.hasPermission(mContext, name)).also {
            LogTag.DEFAULT.log("isPermissionDenied = $it")
        }
    }

    @JvmStatic
    private fun isRootDevice(): Boolean {
        return SecurityDetector.isRootDevice()
    }

    @JvmStatic
    private fun isUsingRiskApp(): Boolean {
        return SecurityDetector.isUsingRiskApp()
    }

    @JvmStatic
    private fun isUsingVpn(): Boolean {
        return SecurityDetector.isUsingVpn()
    }

    @JvmStatic
    private fun killAllProcesses() {
        ProcessManager.killAllProcesses(mContext)
    }

    @JvmStatic
    private fun reboot() {
        ProcessManager.reboot(mContext)
    }

    @JvmStatic
    fun requestNetworkState() {
        // Reads the current type and connection state, then reports them through the same native
        // entry point that the network callbacks use.
        val netType: Int = activeNetworkType
        val netConnected = isNetworkConnected
        LogTag.DEFAULT.debug {
            "notify net type = $netType, state = $netConnected"
        }

        onNetworkChanged(netType, netConnected)
    }

    /**
     * Assigned in the init block below, which must run before mCollator is built from it.
     */
    private var locale: Locale

    init {
        // Chinese locales are normalized to simplified Chinese
        locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LogTag.DEFAULT.log(
                "local = ${LocaleList.getDefault().get(0)}"
            )

            var l = LocaleList.getDefault().get(0)
            // Any locale whose string contains "zh" becomes simplified Chinese, so zh_TW sorts the
            // same as zh_CN.
            if (l.toString().contains("zh")) {
                l = Locale.SIMPLIFIED_CHINESE
            }

            LogTag.DEFAULT.log(
                "local changed = $l"
            )
            l
        } else {
            LogTag.DEFAULT.log(
                "local = ${Locale.getDefault()}"
            )

            var l = Locale.getDefault()
            if (l.toString().contains("zh")) {
                l = Locale.SIMPLIFIED_CHINESE
            }

            LogTag.DEFAULT.log(
                "local changed = $l"
            )
            l
        }
    }

    /**
     * Built after locale is set; compareString depends on this ordering for its comparisons.
     */
    private var mCollator = Collator.getInstance(locale)

    @SuppressLint("StaticFieldLeak")
    private val mNetworkListener = NetworkListenerBuilder().build()

    /**
     * Forwards connect and disconnect events with the reported network type to native code.
     */
    private class NetworkCallback : NetworkListener.Callback {
        override fun onDisconnected(type: Int) {
            LogTag.DEFAULT.log("onDisconnected")
            onNetworkChanged(type, false)
        }

        override fun onConnected(type: Int) {
            LogTag.DEFAULT.log("onConnected")
            onNetworkChanged(type, true)
        }

    }


    /**
     * Registers the network callback, one HeadsetReceiver for both wired plug and Bluetooth
     * headset broadcasts, and the signal strength listener. Each call creates and registers a new
     * callback and a new receiver.
     */
    fun registerReceiver() {
        mNetworkListener.register(mContext, NetworkCallback())

        val intentFilter = IntentFilter(AudioManager.ACTION_HEADSET_PLUG)
        val headsetReceiver = HeadsetReceiver()
        mContext.registerReceiver(headsetReceiver, intentFilter)

        val intentFilterEx = IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
        mContext.registerReceiver(headsetReceiver, intentFilterEx)

        val tm: TelephonyManager? =
            mContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // If there is no TelephonyManager, signal strength is never tracked and stays 0.
        tm?.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
    }

    /**
     * Created lazily on the first registerReceiver call, so no listener object exists until then.
     */
    private val phoneStateListener by lazy {
        @SuppressLint("MissingPermission")
        object : PhoneStateListener() {
            override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
                super.onSignalStrengthsChanged(signalStrength)
                // Stores the level from getLevelSafely so that cellularSignalStrength can be read
                // without querying telephony.
                mCellularSignalStrength = getLevelSafely(signalStrength)
            }
        }
    }

    private val mAudioManager by lazy {
        (mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
    }

    /**
     * Defaults to 100 until some code assigns it; nothing in this object updates it.
     */
    @JvmStatic
    var batteryLevel = 100

    @JvmStatic
    external fun onMicAvailableStateChangeChanged(state: Boolean)

    @JvmStatic
    external fun onCameraAvailableStateChanged(state: Boolean)

    @JvmStatic
    private external fun onHeadsetPlugChanged(isIn: Boolean)

    @JvmStatic
    private external fun onNetworkChanged(type: Int, isConnected: Boolean)

    @JvmStatic
    external fun setNativeAssetManager(assetManager: AssetManager)

    external fun onAppResume()
    external fun onAppPause()

    /**
     * Keeps mHeadsetPlugIn and native code in step with headset connection broadcasts.
     */
    private class HeadsetReceiver : BroadcastReceiver() {

        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context, intent: Intent) {

            val action = intent.action
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED == action) {
                val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                if (mBluetoothAdapter == null) {
                    LogTag.DEFAULT.log("This device does not support Bluetooth")
                    return
                }
                // Checks the connection state of profile 1 on the default adapter, not the state
                // carried in the broadcast. Disconnected reports false and connected reports true;
                // any other state changes nothing.
                if (mBluetoothAdapter.getProfileConnectionState(1)
                    == BluetoothProfile.STATE_DISCONNECTED
                ) {
                    mHeadsetPlugIn = false
                    onHeadsetPlugChanged(false)
                    return
                } else if (BluetoothProfile.STATE_CONNECTED == mBluetoothAdapter.getProfileConnectionState(
                        1
                    )
                ) {
                    mHeadsetPlugIn = true
                    onHeadsetPlugChanged(true)
                    return
                }
            } else if (AudioManager.ACTION_HEADSET_PLUG == action) {
                // Broadcasts without a "state" extra are ignored. A state of 1 means plugged in,
                // and any other value, including the default 0, means unplugged.
                if (intent.hasExtra("state")) {
                    val state = intent.getIntExtra("state", 0)
                    LogTag.DEFAULT.debug {
                        "HEADSET_PLUG state :$state"
                    }
                    mHeadsetPlugIn = state == 1
                    onHeadsetPlugChanged(state == 1)
                }
            }
        }
    }

}
