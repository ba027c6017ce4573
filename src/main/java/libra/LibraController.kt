/*
 * Registers listeners for two Libra event streams, shell temperature and device power, and
 * forwards their readings as sticky statistics events. A permission check runs once at object init
 * against a build-dependent signature, and its result gates both enableLibra and disableLibra.
 * Temperature callbacks keep the highest value seen in the shared eventParams map and report only
 * when it rises more than 10 above lastDelta. Power callbacks build a fresh parameter map for each
 * event.
 */
package libra

import android.os.Bundle
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import libraclient.LibraListener
import libraclient.LibraManager
import kotlin.math.roundToInt

object LibraController {

    private val libraManager: LibraManager = LibraManager.getInstance()

    /**
     * Evaluated once during object init, so it must stay below libraManager; if it were declared
     * above, checkSupport would run before libraManager is set.
     */
    private val supported = checkSupport()

    private var enabled = false

    private fun checkSupport(): Boolean {
        // The signature passed depends only on whether this is a debug build.
        val callingSign = if (!BuildFlags.isDebug()) {
            "9395f876396b39af179f88c1920db53351dbb66c9ed63b4e46593299ad833b40"
        } else {
            "03861d517757822f42a915ad8852958c1c8a6ea0e3a9e615b9a479fa38fb4c13"
        }
        return libraManager.checkPermission(callingSign)
    }

    /**
     * Shared by all temperature callbacks: it holds the fixed event marker plus the latest
     * libra_shell_temp_value, and the whole map is sent with each report.
     */
    private val eventParams = mutableMapOf("libra_shell_temp" to "EVENT_SHELL_TEMP")

    private fun readLastTemperature(eventParams: Map<String, String>): Int? {
        // Returns null when no value is stored yet or when the stored text is not a number; a
        // reported value (scaled down by ten) is scaled back up.
        return eventParams["libra_shell_temp_value"]?.let {
            // Example: a stored "45" parses directly as 45, while a reported "4.5" fails integer
            // parsing and becomes 45 through the double branch.
            it.toIntOrNull() ?: it.toDoubleOrNull()?.let { d -> (d * 10).roundToInt() }
        }
    }

    private fun isSignificantChange(delta: Int): Boolean {
        // The value must be strictly more than 10 above the baseline: with lastDelta 30, a value
        // of 40 does not qualify but 41 does.
        return delta > lastDelta + 10
    }

    private fun reportTemperatureEvent(key: String, delta: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "Report Libra Event $key , Delta = $delta", null,
            "LibraController.kt", "reportTemperatureEvent", 54)
        // Written as one tenth of the value, so 45 becomes "4.5"; readLastTemperature undoes this
        // on the next callback.
        eventParams["libra_shell_temp_value"] = (delta / 10.toDouble()).toString()
        lastDelta = delta
        Statistics.statSticky("e#libra_shell_temp", eventParams)
    }

    private fun storeTemperature(eventParams: MutableMap<String, String>, delta: Int) {
        eventParams["libra_shell_temp_value"] = delta.toString()
    }

    /**
     * Baseline for isSignificantChange; it is set on the first reading and on every report, not
     * when a value is only stored.
     */
    private var lastDelta = 0

    private fun onTemperatureChanged(event: String, delta: Int) {
        val last = readLastTemperature(eventParams)
        // Takes the larger of the stored and incoming values, so the stored value only rises:
        // stored 45 and incoming 40 give 45.
        val effectiveLast = if (last != null && last >= delta) last else delta
        if (last != null) {
            if (isSignificantChange(effectiveLast)) {
                reportTemperatureEvent(event, effectiveLast)
            } else {
                storeTemperature(eventParams, effectiveLast)
            }
        } else {
            // First reading: nothing is reported, and the value becomes both the stored value and
            // the baseline.
            storeTemperature(eventParams, effectiveLast)
            lastDelta = effectiveLast
        }
    }

    // 绑定Libra壳温统计回调
    private val shellTempListener = LibraListener { event, arg, sticky ->
        onShellTemperature(event, arg, sticky)
    }

    private fun onShellTemperature(event: String, arg: Int, sticky: Bundle?) {
        onTemperatureChanged(event, arg)
    }

    private val devicePowerListener = LibraListener { event, arg, sticky ->
        onDevicePower(event, arg, sticky)
    }

    private fun onDevicePower(event: String, arg: Int, sticky: Bundle?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "Report event = $event, arg = $arg", null,
            "LibraController.kt", "libraDevicePowerCallBack\$lambda\$5", 76)
        val params = HashMap<String, String>()
        params["libra_device_power"] = "EVENT_APP_DEVICE_POWER"
        sticky?.run {
            keySet()?.forEach {
                if (it != "power")
                    // Every key other than power is treated as a percentage of power: power 200.0
                    // and a key at 25.0 give 50.0. Bundle.getDouble yields 0.0 when power is
                    // absent.
                    params["libra_device_power_${it}"] = (getDouble("power") * getDouble(it) / 100).toString()
                else {
                    params["libra_device_power_$it"] = sticky.getDouble("power").toString()
                }
            }
        }
        // Sent even when sticky is null, and then it carries only the event marker.
        Statistics.statSticky("e#libra_device_power", params)
    }

    // 注册libra回调信息
    private fun registerLibraEvent(key: String, listener: LibraListener) {
        // Unsupported events are skipped with a log; a null result from registerEvents is logged
        // as the error case.
        if (libraManager.isEventSupported(key)) {
            val groupID = mutableListOf(key)
            val result = libraManager.registerEvents(groupID, listener)
            if (result == null) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "Register Libra $groupID Error", null,
                    "LibraController.kt", "registerLibraEvent", 124)
            } else {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "Register Libra $groupID", null,
                    "LibraController.kt", "registerLibraEvent", 126)
            }
        } else {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "This Device Does Not Support Libra Event $key", null,
                "LibraController.kt", "registerLibraEvent", 129)
        }
    }

    // 取消注册信息
    private fun unRegisterLibraEvent(key: String, listener: LibraListener) {
        val groupID = mutableListOf(key)
        // The return code only selects a log message and is never acted on; codes other than 0, 1
        // and -1 get a generic message.
        when (libraManager.unregisterEvents(groupID, listener)) {
            0 -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "UnRegister Libra $groupID Without Remote", null,
                    "LibraController.kt", "unRegisterLibraEvent", 139)
            }
            1 -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "UnRegister Libra $groupID Completely", null,
                    "LibraController.kt", "unRegisterLibraEvent", 142)
            }
            -1 -> {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "UnRegister Libra $groupID Failed", null,
                    "LibraController.kt", "unRegisterLibraEvent", 136)
            }
            else -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "Error UnRegister Return", null,
                    "LibraController.kt", "unRegisterLibraEvent", 145)
            }
        }
    }

    fun enableLibra(){
        if (!enabled) {
            if (supported) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "Enable Libra ", null,
                    "LibraController.kt", "enableLibra", 92)
                // Power events are registered before shell temperature, and disableLibra
                // unregisters them in the same order.
                registerLibraEvent("ADP", devicePowerListener)
                registerLibraEvent("ST", shellTempListener)
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "Enable Libra Error: error checkPermission", null,
                    "LibraController.kt", "enableLibra", 98)
            }
        }
        // Set even when support is missing, so later calls skip both registration and the
        // permission log until disableLibra clears it.
        enabled = true
    }

    fun disableLibra(){
        if (enabled) {
            // In debug builds the listeners stay registered, but enabled is still cleared below,
            // so a later enableLibra registers them again.
            if (!BuildFlags.isDebug()) {
                if (supported) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "Disable Libra ", null,
                        "LibraController.kt", "disableLibra", 107)
                    unRegisterLibraEvent("ADP", devicePowerListener)
                    unRegisterLibraEvent("ST", shellTempListener)
                } else {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "Disable Libra Error: error checkPermission", null,
                        "LibraController.kt", "disableLibra", 113)
                }
            }
            enabled = false
        }
    }
}
