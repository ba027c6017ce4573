/*
 * Loads a controller class by name at runtime, builds it through its no-argument constructor and
 * calls its initController method with the caller's map, so this code needs no compile-time
 * reference to that class. The start, success and failure are each logged. Any exception during
 * lookup, construction or invocation is caught and logged, so the caller gets no signal that it
 * failed.
 */
package app.ads

import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 通过反射拉起 AMS 激励广告控制器
 */
object AmsRewardAdLauncher {

    /**
     * 反射创建 AmsRewardAdController 并调用 initController 传入参数
     */
    fun openRewardAdPage(params: Map<*, *>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "openRewardAdPage", null, "AmsWebViewManager.kt", "openRewardAdPage", 10)
        try {
            val controllerClass =
                Class.forName("com.tencent.wemeet.module.splash.activity.AmsRewardAdController")
            // Throws NoSuchMethodException, caught below, if the class has no no-argument
            // constructor; isAccessible lets a non-public constructor be called.
            val instance = controllerClass.getDeclaredConstructor()?.apply { isAccessible = true }
                ?.newInstance()
            // getMethod finds only public methods, inherited ones included, whose single parameter
            // is declared as Map.
            val method = controllerClass.getMethod("initController", Map::class.java).apply { isAccessible = true }
            ReflectMonitor.invoke(method, instance, params)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "splash_reward start init ams sdk success!", null, "AmsWebViewManager.kt", "openRewardAdPage", 19)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "splash_reward start init ams sdk failed!", null, "AmsWebViewManager.kt", "openRewardAdPage", 21)
            e.printStackTrace()
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "AmsWebViewManager.kt", "openRewardAdPage", 23)
        }
    }
}
