/*
 * Tracks device overload signals and reports their changes to the application view model and to
 * statistics. The signals are thermal status, the system's battery low and okay broadcasts, and
 * battery level updates passed in from outside. initThermal registers a thermal listener and the
 * battery broadcast receiver on API 29 and later, and unInitThermal removes both, so the two are
 * meant to be called in that order with the same Application. The two battery states are kept in
 * flags and reported once per transition, while thermal changes are reported on every callback. No
 * report is sent until WemeetSession says app common is loaded.
 */
package com.tencent.wemeet.module.base

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import androidx.annotation.RequiresApi
import com.tencent.qmethod.pandoraex.monitor.ReceiverMonitor
import com.tencent.wemeet.sdk.WemeetSession
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo

object MachineOverLoadState {
    /**
     * Typed as Any, so each use casts it back with an is-check. It is non-null only between
     * initThermalListener and removeThermalListener, and that null check also gates unregistering
     * the battery receiver.
     */
    private var thermalListener: Any? = null
    /**
     * Filled when the thermal listener is set up and used only for log text, so an unmapped status
     * logs as null.
     */
    private var statusNames: Map<Int, String>? = null
    /**
     * Changed only by startLowBattery and stopLowBattery, which makes each report go out once per
     * transition. While app common is not loaded the flag stays as it is, so a later call can
     * still report the change.
     */
    private var batteryLowActive = false
    private var powerSaveActive = false

    /**
     * ACTION_BATTERY_LOW turns the power-save state (kind 2) on and ACTION_BATTERY_OKAY turns it
     * off. Any other action, or a null intent, matches no branch and does nothing.
     */
    private val lowBatteryReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                when (intent?.action) {
                    Intent.ACTION_BATTERY_LOW -> {
                        startLowPower()
                    }

                    Intent.ACTION_BATTERY_OKAY -> {
                        stopLowPower()
                    }
                }
            } catch (e: Throwable) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "BatteryChanged onReceive exception ${e.message}", null,
                    "MachineOverLoadState.kt", "onReceive", 147)
            }
        }
    }

    /**
     * Called only from initThermalListener, so the receiver exists only on API 29 and later.
     */
    private fun registerBatteryReceiver(application: Application) {
        val filter = IntentFilter(Intent.ACTION_BATTERY_LOW)
        filter.addAction(Intent.ACTION_BATTERY_OKAY)
        ReceiverMonitor.registerReceiver(application, lowBatteryReceiver, filter)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
     private fun initThermalListener(application: Application) {
        statusNames = mapOf(
            PowerManager.THERMAL_STATUS_NONE to "STATUS_NONE",
            PowerManager.THERMAL_STATUS_LIGHT to "STATUS_LIGHT",
            PowerManager.THERMAL_STATUS_MODERATE to "STATUS_MODERATE",
            PowerManager.THERMAL_STATUS_SEVERE to "STATUS_SEVERE",
            PowerManager.THERMAL_STATUS_CRITICAL to "STATUS_CRITICAL",
            PowerManager.THERMAL_STATUS_EMERGENCY to "STATUS_EMERGENCY",
            PowerManager.THERMAL_STATUS_SHUTDOWN to "STATUS_SHUTDOWN"
        )

        // Each callback goes through processThermalStatus, which catches and logs any exception.
        thermalListener = object: PowerManager.OnThermalStatusChangedListener {
            override fun onThermalStatusChanged(status: Int) {
                processThermalStatus(status)
            }
        }

        // 注册监听
        val pm = application.getSystemService(PowerManager::class.java)
        val listener = thermalListener
        if (listener is PowerManager.OnThermalStatusChangedListener) {
            pm?.addThermalStatusListener(listener)
        }

        // Registered after the thermal listener. If adding the listener throws, the receiver is
        // never registered and initThermal only logs the error.
        registerBatteryReceiver(application)
    }

    /**
     * Below API 29 this does nothing, which includes not registering the battery receiver.
     */
    fun initThermal(application: Application) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                initThermalListener(application)
            }
        } catch (e: Throwable) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "initThermalInternal exception ${e.message}", null,
                "MachineOverLoadState.kt", "initThermal", 58)
        }
    }

    /**
     * Removes the thermal listener and unregisters the battery receiver.
     */
    private fun removeThermalListener(context: Application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Unregistering happens only inside this check, which matches registration. A second
            // call finds the field null and does nothing.
            if (thermalListener != null) {
                val pm = context.getSystemService(PowerManager::class.java)
                val listener = thermalListener
                if (listener is PowerManager.OnThermalStatusChangedListener) {
                    pm?.removeThermalStatusListener(listener)
                }
                thermalListener = null
                context.unregisterReceiver(lowBatteryReceiver)
            }
        }
    }

    fun unInitThermal(application: Application) {
        try {
            removeThermalListener(application)
        } catch (e: Throwable) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "unInitThermal exception ${e.message}", null,
                "MachineOverLoadState.kt", "unInitThermal", 79)
        }
    }

    //上报负载状态
    private fun reportModeState(state: Boolean, state_key: String) {
        // The key names the mode that changed, such as low_battery_mode, and the value is its new
        // on/off state.
        val map: Variant.Map = Variant.CREATOR.ofMap(state_key to state)
        ModuleBase.applicationViewModel().handle(75, map)
    }

    private fun reportThermalState(state: Boolean) {
        val map: Variant.Map = Variant.CREATOR.ofMap("thermal_state" to state)
        ModuleBase.applicationViewModel().handle(75, map)
    }

    fun processBatteryChanged(level: Int, status: Int) {
        try {
            processBatteryChangedInternal(level, status)
        } catch (e: Throwable) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "BatteryChanged exception ${e.message}", null,
                "MachineOverLoadState.kt", "processBatteryChanged", 170)
        }
    }

    private fun processBatteryChangedInternal(level: Int, status: Int) {
        // Entering low battery needs a discharging or not-charging status and a level of at most
        // 20. For example, level 20 while discharging starts it, but level 15 while charging does
        // not.
        if (status == BatteryManager.BATTERY_STATUS_DISCHARGING || status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
            if (level <= 20 && !batteryLowActive) {
                startLowBattery()
                logInfo("processBatteryChanged status: $status, level: $level", "MachineOverLoadState.kt",
                    "processBatteryChangedInternal", 158)
            }
        }

        // Leaving low battery ignores status: any update above 20, such as 21, ends it whether or
        // not the device is charging.
        if (batteryLowActive && level > 20) {
            stopLowBattery()
        }
    }

    /**
     * Sends the mode flag to the view model, logs it, then records the same kind and state in
     * statistics. Any kind other than 3 or 2 is keyed unknown_mode.
     */
    private fun reportOverloadState(state: Int, active: Boolean) {

        reportModeState(active,
            when (state) {
                3 -> "low_battery_mode"
                2 -> "low_power_mode"
                else -> "unknown_mode"
            })
        logInfo("LowBatteryStateChanged: $active", "MachineOverLoadState.kt", "processBatteryStatus", 211)
        reportStatistics(state, active, )
    }

    private fun startLowBattery() {
        // The flag flips only when app common is loaded, so a transition seen earlier is not
        // recorded and can still be reported later.
        if (WemeetSession.isAppCommonLoaded() && !batteryLowActive) {
            batteryLowActive = true
            reportOverloadState(3, true)
        }
    }

    private fun stopLowBattery() {
        if (WemeetSession.isAppCommonLoaded() && batteryLowActive) {
            batteryLowActive = false
            reportOverloadState(3, false)
        }
    }

    private fun startLowPower() {
        if (WemeetSession.isAppCommonLoaded() && !powerSaveActive) {
            powerSaveActive = true
            reportOverloadState(2, true)
        }
    }

    private fun stopLowPower() {
        if (WemeetSession.isAppCommonLoaded() && powerSaveActive) {
            powerSaveActive = false
            reportOverloadState(2, false)
        }
    }

    private fun processThermalStatus(status: Int) {
        try {
            processThermalStatusInternal(status)
        } catch (e: Throwable) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "OnThermalStatusChangedListener, ThermalStatus Changed exception ${e.message}", null,
                "MachineOverLoadState.kt", "processThermalStatus", 112)
        }
    }

    private fun processThermalStatusInternal(status: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }

        val statusName = statusNames?.get(status)
        var thermalState = false
        var firstChanged = false
        // Only CRITICAL and EMERGENCY count as overloaded. Every other status, including SEVERE
        // and SHUTDOWN, reports false.
        if (status == PowerManager.THERMAL_STATUS_CRITICAL || status == PowerManager.THERMAL_STATUS_EMERGENCY) {
            thermalState = true
        }
        // Unlike the battery paths there is no stored flag, so once app common is loaded every
        // callback is reported, even when the state is unchanged. Before that the change is only
        // logged, with firstChanged set.
        if (WemeetSession.isAppCommonLoaded()) {
            reportThermalState(thermalState)

            reportStatistics(1, thermalState)
        }
        else {
            firstChanged = true
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "ThermalStatusChanged: $status($statusName), firstChanged: $firstChanged, thermalState: $thermalState", null,
            "MachineOverLoadState.kt", "processThermalStatusInternal", 101)
    }


    /**
     * All statistics values are strings. overload_kind is the kind the caller passed (1 from the
     * thermal path, 2 for power-save, 3 for low battery), and overload_status is 1 or 0.
     */
    private fun reportStatistics(
        state: Int,
        active: Boolean,
    ) {
        val map = mutableMapOf<String, String>(
            "overload_kind" to state.toString(),
            "overload_status" to (if (active) {"1"} else {"0"})
        )

        Statistics.stat("e#perf_android_overload_state", map )
    }
}
