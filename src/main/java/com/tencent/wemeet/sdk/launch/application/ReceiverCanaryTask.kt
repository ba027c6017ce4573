/*
 * Records the battery level for the platform and overload tracking, and sends receiver-overrun
 * events to crash reporting. run first installs the ReceiverCanary callback, then registers a
 * battery receiver on the application context. Each ACTION_BATTERY_CHANGED intent becomes a whole
 * percentage passed to PlatformExt and MachineOverLoadState.
 */
package com.tencent.wemeet.sdk.launch.application

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build

import com.tencent.qmethod.pandoraex.monitor.ReceiverMonitor
import com.tencent.wemeet.module.base.MachineOverLoadState
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ReceiverCanary
import com.tencent.wemeet.sdk.base.PlatformExt
import com.tencent.wemeet.sdk.rdm.RdmSDK
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask

class ReceiverCanaryTask : LaunchTask("ReceiverCanaryTask", false) {
    private val mBatteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, batteryStatus: Intent?) {
            // 从Intent中获取电池信息
            val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            val status = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);

            LoggerHolder.log(6, LogTag.DEFAULT.name, "receive battery status: $level $scale", null,
                "ReceiverCanaryTask.kt", "onReceive", 58)
            if (level != null && scale != null && status != null) {
                // Integer percentage, for example level 45 with scale 50 gives 45 * 100 / 50 = 90.
                val batteryPct: Int = level * 100 / scale;
                PlatformExt.setBatteryLevel(batteryPct);
                MachineOverLoadState.processBatteryChanged(batteryPct, status)
            }
        }
    }

    private fun initReceiverHook() {
        // Each exceeded-receiver event is reported as a custom exception on the current thread,
        // with an empty message as fallback and the event's raw data as bytes.
        ReceiverCanary.setCallbacks { event ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "find receiver exceed event and report", null,
                "ReceiverCanaryTask.kt", "invoke", 26)
            RdmSDK.reportCustomException(
                Thread.currentThread(),
                event.receiverException,
                event.receiverException.message ?: "",
                event.rawData.toByteArray()
            )
        }
    }

    private fun registerBatteryFilter() {
        try {
            val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            // The overload that takes a flag is used only when both the device and the app's
            // target SDK are 33 or higher. Otherwise the three-argument overload is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                AppGlobals.application.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                ReceiverMonitor.registerReceiver(AppGlobals.application, mBatteryReceiver, intentFilter, Context.RECEIVER_EXPORTED)
            } else {
                ReceiverMonitor.registerReceiver(AppGlobals.application, mBatteryReceiver, intentFilter)
            }
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "ReceiverCanaryTask.kt", "registerBatteryFilter", 49)
        }
    }

    override fun run() {
        initReceiverHook()
        registerBatteryFilter()
    }
}
