/*
 * Decides, from device memory and a configurable strategy, whether a web-related action may go
 * ahead, and makes sure the X5 (TBS) core pre-initialisation has been started before the action
 * runs. applyConfig fills the shared strategyConfig from a Variant map. lowDeviceWebActionWrap
 * later reads memory on a background coroutine, picks a strategy, and always ends in doX5PreInit.
 * doX5PreInit starts pre-init at most once and makes later callers wait on a semaphore for up to 3
 * s. Low-memory paths still call the action, passing canDoNext = false instead of skipping it.
 */
package com.tencent.wemeet.websdk.util

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import com.tencent.smtt.sdk.QbSdk
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.os.isMainProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.X5Manager
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WebStrategyUtils {
    // 策略配置
    private val strategyConfig = StrategyConfig()

    fun applyConfig(data: Variant.Map) {
        // Modify x5 initializing way.
        val way = if (data.has("strategy_way")) {
            data.get("strategy_way").asInt()
        } else {
            0
        }
        strategyConfig.way = if (way >= 0 && way < StrategyWay.entries.size) {
            StrategyWay.entries[way]
        } else {
            StrategyWay.DEFAULT
        }

        // Both limits are compared against MiB values computed in lowDeviceWebActionWrap, so they
        // are meaningful as MiB. Absent keys use the StrategyConfig constants.
        strategyConfig.totalMemoryLimit = if (data.has("total_memory_limit")) {
            data.get("total_memory_limit").asInt()
        } else {
            StrategyConfig.DEFAULT_TOTAL_MEMORY_LIMIT
        }

        strategyConfig.availMemoryLimit = if (data.has("available_memory_limit")) {
            data.get("available_memory_limit").asInt()
        } else {
            StrategyConfig.DEFAULT_AVAIL_MEMORY_LIMIT
        }
    }

    /**
     * In a non-main process the memory check and X5 pre-init are skipped, and the action is posted
     * with canDoNext = true. In the main process the work runs on Dispatchers.Default, so the
     * up-to-3 s wait in doX5PreInit does not block the caller.
     */
    fun lowDeviceWebActionWrap(action: (canDoNext: Boolean) -> Unit){
        if (!AppGlobals.application.isMainProcess()){
            doAction(action)
            return
        }

        LoggerHolder.log(6, LogTag.DEFAULT.name, "webStrategy start lowDeviceWebActionWrap", null,
            "WebStrategyUtils.kt", "lowDeviceWebActionWrap", 47)
        MainScope.launch(Dispatchers.Default) {
            val am = AppGlobals.application.getSystemService(Context.ACTIVITY_SERVICE)
                    as ActivityManager
            try {
                val outInfo = ActivityManager.MemoryInfo()
                am.getMemoryInfo(outInfo)
                // Converts bytes to MiB: a totalMem of 4294967296 bytes becomes 4096.0. The 1.0
                // factor keeps the division in floating point.
                var totalMem = outInfo.totalMem * 1.0 / (1024 * 1024)
                var availMem = outInfo.availMem * 1.0 / (1024 * 1024)

                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "webStrategy lowDeviceWebActionWrap mWebStrategyWay = $strategyConfig " +
                        ", totalMem = $totalMem, availMem = $availMem, lowMemory = ${outInfo.lowMemory}",
                    null,
                    "WebStrategyUtils.kt",
                    "invokeSuspend",
                    56
                )

                // Each of the five listed ways reaches doX5PreInit, either directly or through a
                // helper, so pre-init is triggered whichever strategy is configured.
                when (strategyConfig.way) {
                    StrategyWay.DEFAULT ->
                        doDefaultAction(totalMem, availMem, action)

                    StrategyWay.TOTAL_LIMIT ->
                        doTotalLimitAction(totalMem, action)

                    StrategyWay.AVAIL_LIMIT ->
                        doAvailLimitAction(availMem, action)

                    StrategyWay.IDLE_LIMIT ->
                        doIdleLimitAction(availMem, action)

                    StrategyWay.NOT_LIMIT ->
                        doX5PreInit(action)
                    else -> {}
                }
            } catch (e: Throwable) {
                // Any failure, for example from getMemoryInfo, falls back to the unlimited path,
                // so the action still receives canDoNext = true.
                LoggerHolder.log(3, LogTag.DEFAULT.name, e.message.toString(), null,
                    "WebStrategyUtils.kt", "invokeSuspend", 79)
                doX5PreInit(action)
            }
        }
    }

    /**
     * Unlike the default strategy, low memory never produces false here. Outside the idle window
     * the action gets true.
     */
    private fun doIdleLimitAction(availMem: Double, action: (canDoNext: Boolean) -> Unit) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "webStrategy do idle_limit strategy", null,
            "WebStrategyUtils.kt", "doIdleLimitAction", 87)
        if (doWebStrategyWayThree(availMem, action)) {
            return
        }
        doX5PreInit(action)
    }

    private fun doAvailLimitAction(availMem: Double, action: (canDoNext: Boolean) -> Unit) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "webStrategy do avail_limit strategy", null,
            "WebStrategyUtils.kt", "doAvailLimitAction", 96)
        // Low available memory still runs pre-init; only the flag handed to the action changes.
        if (isAvailLow(availMem)) {
            doX5PreInit(action, canDoAction = false)
        } else {
            doX5PreInit(action)
        }
    }

    private fun doTotalLimitAction(totalMem: Double, action: (canDoNext: Boolean) -> Unit) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "webStrategy do total_limit strategy", null,
            "WebStrategyUtils.kt", "doTotalLimitAction", 106)
        if (isTotalLow(totalMem)) {
            doX5PreInit(action, canDoAction = false)
        } else {
            doX5PreInit(action)
        }
    }

    private fun doDefaultAction(totalMem: Double, availMem: Double, action: (canDoNext: Boolean) -> Unit) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "webStrategy do default strategy", null,
            "WebStrategyUtils.kt", "doDefaultAction", 117)

        // Either limit alone marks the device as low. Only a device above both limits gets the
        // idle-window check.
        if (isTotalLow(totalMem) || isAvailLow(availMem)) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "webStrategy totalMemory or availMem low", null,
                "WebStrategyUtils.kt", "doDefaultAction", 120)
            doX5PreInit(action, canDoAction = false)
        } else {
            if (doWebStrategyWayThree(availMem, action)) {
                return
            }
            doX5PreInit(action)
        }
    }

    /**
     * Starts with no permits. onCoreInitFinished adds one, and each waiter that takes it puts it
     * back, so once init has finished every later waiter passes immediately.
     */
    private val preInitLatch = Semaphore(0)
    /**
     * Returns true when available memory lies in [availMemoryLimit, availMemoryLimit + 1024] MiB;
     * for example, a limit of 1500 accepts 1500 to 2524. In that case the action is deferred to
     * the next idle moment of the thread running the wrapper, which needs a Looper. Returning
     * false leaves the caller to run a plain doX5PreInit.
     */
    private fun doWebStrategyWayThree(availMem: Double, action: (canDoNext: Boolean) -> Unit): Boolean  {
        if (availMem >= strategyConfig.availMemoryLimit && availMem <= strategyConfig.availMemoryLimit + 1024) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "webStrategy doWebStrategyWayThree", null,
                "WebStrategyUtils.kt", "doWebStrategyWayThree", 137)

            // 放到当前线程空闲时执行
            doX5PreInit({
                // The wrapper ignores the canDoNext value it receives and always calls
                // action(true).
                Looper.myQueue().addIdleHandler {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "webStrategy addIdleHandler do action", null,
                        "WebStrategyUtils.kt", "invoke\$lambda\$2", 140)

                    try {
                        action(true)
                        // 返回 false 表示只需执行一次就移除该回调
                        false
                    } catch (e: Exception) {
                        // 记录异常，但仍返回 false 来移除回调
                        // 如果返回 true，则回调会被持续触发，这可能导致其他问题
                        LoggerHolder.log(3, LogTag.DEFAULT.name, "Error in idle handler: $e", null,
                            "WebStrategyUtils.kt", "invoke\$lambda\$2", 144)
                        false
                    }
                }
            })
            return true
        }
        return false
    }

    /**
     * The first caller to flip preInitStarted starts pre-init and has its action run from
     * onCoreInitFinished. Every other caller is posted through doAction: immediately if the core
     * is ready, otherwise after blocking the current thread for up to 3 s.
     */
    internal fun doX5PreInit(action: (canDoNext: Boolean) -> Unit, canDoAction: Boolean = true) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "webStrategy isTbsCoreInited =  ${QbSdk.isTbsCoreInited()}", null,
            "WebStrategyUtils.kt", "doX5PreInit", 165)
        if (QbSdk.isTbsCoreInited()) {
            doAction(action, canDoAction)
            return
        }
        // Test-and-set under the object's lock, so two concurrent first callers cannot both start
        // pre-init.
        val alreadyStarted = synchronized(this) {
            val started = preInitStarted
            preInitStarted = true
            started
        }
        if (alreadyStarted) {
            if(QbSdk.isTbsCoreInited()) {
                doAction(action, canDoAction)
                return
            }
            // 等待开始，但等待TBS核心树加载完成的竞态，强制阻塞最大3s，3s后还没加载完成属极端情况
            if (preInitLatch.tryAcquire(3, TimeUnit.SECONDS)) {
                // Putting the permit back lets the next waiter through too. On timeout nothing was
                // taken, and the action still runs below, possibly before the core is ready.
                preInitLatch.release()
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "webStrategy preInit finish isTbsCoreInited =  ${QbSdk.isTbsCoreInited()}", null,
                "WebStrategyUtils.kt", "doX5PreInit", 176)
            doAction(action, canDoAction)
            return
        }

        startX5PreInit(action, canDoAction)
    }

    private var preInitStarted = false
    private fun startX5PreInit(action: (canDoNext: Boolean) -> Unit, canDoAction: Boolean) {
        // Set before preInit is called so a concurrent doX5PreInit sees it; doX5PreInit checks and
        // sets the flag under a lock, and it is never reset.
        preInitStarted = true
        X5Manager.preInit(AppGlobals.application, false, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "webStrategy doX5PreInit core finish", null,
                    "WebStrategyUtils.kt", "onCoreInitFinished", 190)
                // The first caller's action runs directly on the thread that delivers this
                // callback, not through MainScope, and before the permit is released.
                action(canDoAction)
                // 释放信号量，给因QbSdk.isTbsCoreInited()为false而阻塞的线程
                preInitLatch.release()
            }

            // Only logged; the view stage affects neither the action nor the semaphore.
            override fun onViewInitFinished(isX5Core: Boolean) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "webStrategy doX5PreInit x5Core = $isX5Core", null,
                    "WebStrategyUtils.kt", "onViewInitFinished", 195)
            }
        })
    }

    /**
     * Always asynchronous: the action runs later in a MainScope coroutine, never inline in the
     * caller.
     */
    private fun doAction(action: (canDoNext: Boolean) -> Unit, canDoAction: Boolean = true) {
        MainScope.launch {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "webStrategy isTbsCoreInited do action", null,
                "WebStrategyUtils.kt", "invokeSuspend", 159)
            action(canDoAction)
        }
    }

    private fun isTotalLow(totalMem: Double): Boolean {
        // Inclusive: with a limit of 3072, a total of exactly 3072.0 MiB counts as low.
        return (totalMem <= strategyConfig.totalMemoryLimit)
    }

    private fun isAvailLow(availMem: Double): Boolean {
        // Also inclusive, so availMem equal to the limit is low here, while doWebStrategyWayThree
        // treats the same value as inside its window. In the default strategy this check runs
        // first and wins.
        return (availMem <= strategyConfig.availMemoryLimit)
    }
}
