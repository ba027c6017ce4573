/*
 * Singleton preload state machine driven by a PreloadScheduler. Bits in requiredSteps choose which
 * steps run, and doneSteps records which steps have finished. Each step returns 1, so the
 * scheduler posts the next step as its own main-thread message. switch2RealWorld stops the
 * scheduler, and every later next call returns -1.
 */
package com.tencent.wemeet.components.webcore.preload

import android.os.Bundle

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.x5.X5Settings

object WebCoreStats {
    private val mScheduler = PreloadScheduler(object : PreloadScheduler.StateMachine {
        override fun next(extra: Bundle): Int {
            // Trace with requiredSteps = 3 and doneSteps = 0: the first call runs
            // initWebEnvironment, setting doneSteps to 1. The second call skips that branch and
            // runs initPreloadStep, setting doneSteps to 5. The third call calls setEnabled(true)
            // on X5Settings and returns -1. If requiredSteps is 0, the result is -1 at once.
            return when {
                inRealWorld -> {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "mScheduler.next:is in real world, stop the preload task.", null,
                        "WebAccelerator.kt", "next", 43)
                    -1
                }
                (requiredSteps and 2) != 0 && (doneSteps and 1) == 0 -> initWebEnvironment()
                (requiredSteps and 1) != 0 -> {
                    if ((doneSteps and 4) == 0) {
                        initPreloadStep()
                    } else {
                        X5Settings.INSTANCE.setEnabled(true)
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "well done, all preload task execute success!", null,
                            "WebAccelerator.kt", "next", 62)
                        -1
                    }
                }
                else -> -1
            }
        }
    })
    /**
     * Only ever set to true, so preload cannot resume after the switch.
     */
    private var inRealWorld = false
    private var requiredSteps = 0
    private var doneSteps = 0
    private var preloadEnabled = false

    fun setPreloadEnabled(enabled: Boolean) {
        preloadEnabled = enabled
    }

    fun switch2RealWorld() {
        if (!inRealWorld) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "switch 2 RealWorld and cancel state machine schedule.", null,
                "WebAccelerator.kt", "switch2RealWorld", 104)
            inRealWorld = true
            mScheduler.stop()
        }
    }

    fun initWebEnvironment(): Int {
        val start = System.currentTimeMillis()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "init start", null, "WebAccelerator.kt", "initWebEnvironment", 75)
        // Bit 1 stops next from choosing this step again.
        doneSteps = doneSteps or 1
        LoggerHolder.log(6, LogTag.DEFAULT.name, "init done, cost time: ${System.currentTimeMillis() - start}", null,
            "WebAccelerator.kt", "initWebEnvironment", 78)
        return 1
    }

    private fun initPreloadStep(): Int {
        doneSteps = doneSteps or 4
        return 1
    }
}
