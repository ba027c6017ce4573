/*
 * Wraps the Tencent ad SDK (GDTADManager and TangramUtil) in one shared object. initAms
 * initialises the SDK with the app ID, records the outcome and elapsed time, and routes SDK
 * logging through LoggerHolder via AdLogger. preLoadAd starts a splash preload, and its
 * PreloadListener forwards the result to a caller listener held only by a weak reference in
 * preLoadListenerWeak. The other functions pass recommendation settings, user-data encryption and
 * a test switch straight to the SDK.
 */
package com.tencent.wemeet.module.splash.ams

import com.qq.e.adnet.ProductConfig
import com.qq.e.comm.constants.LoadAdParams
import com.qq.e.comm.managers.GDTADManager
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.pi.TangramAdLogger
import com.qq.e.comm.util.AdError
import com.qq.e.tg.TangramUtil
import com.qq.e.tg.splash.SplashADPreloadListener
import com.qq.e.tg.splash.TGSplashPreloader
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import de.SplashPreloadListener
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

object WeMeetAms {

    // 正式APPID
    val AMS_APP_ID = "YOUR_AMS_APP_ID"

    // android 开屏广告 posId
    val AMS_POST_ID = "YOUR_AMS_POST_ID"

    // 激励视频
    val AMS_REWARD_TAG = "ams_reward "
    val AMS_REWARD_POST_ID = "YOUR_AMS_REWARD_POST_ID"

    /**
     * Set to true before initWith runs, so it only shows that initialisation was attempted;
     * initializedResult holds whether it worked.
     */
    var startInit = false
    /**
     * initAms assigns a new AtomicBoolean holding the result rather than calling set on this
     * instance.
     */
    var initializedResult = AtomicBoolean(false)

    /**
     * Milliseconds spent inside initWith during the last initAms call; it is only logged.
     */
    private var sdkInitialCostTime = 0L

    fun initAms() {
        val startTime = System.currentTimeMillis()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "initAms", null, "WeMeetAms.kt", "initAms", 36)
        startInit = true
        val result = GDTADManager.getInstance().initWith(AppGlobals.application, AMS_APP_ID)
        sdkInitialCostTime = System.currentTimeMillis() - startTime
        LoggerHolder.log(6, LogTag.DEFAULT.name, "initAms result = $result  cost time = $sdkInitialCostTime", null, "WeMeetAms.kt", "initAms", 40)
        initializedResult = AtomicBoolean(result)
        // The SDK logger is installed after initWith returns, so output produced during
        // initialisation does not pass through AdLogger.
        GlobalSetting.setTangramAdLogger(AdLogger())
    }

    /**
     * Held weakly so that a pending preload does not keep the caller alive; if the listener has
     * been collected by callback time, the result is dropped without notice.
     */
    internal var preLoadListenerWeak: WeakReference<SplashPreloadListener>? = null

    fun cleanPreLoadListener() {
        preLoadListenerWeak = null
    }

    fun preLoadAd(loadParams: LoadAdParams, adPreLoadListener: SplashPreloadListener?) {
        // A null listener leaves any earlier stored listener in place, so that earlier caller
        // receives this preload's result.
        if (adPreLoadListener != null) {
            preLoadListenerWeak = WeakReference(adPreLoadListener)
        }
        // Each call creates a new PreloadListener, but all of them read the shared weak reference
        // when they fire, so the most recently registered listener gets every pending result.
        TGSplashPreloader(AppGlobals.application, AMS_APP_ID, AMS_POST_ID, loadParams).execute(PreloadListener())
    }


    fun getAmsEncryptedStr(source: String): String {
        return TangramUtil.encryptUserData(source)
    }

    /**
     * "device" only updates the no-login personalised recommendation flag and "interest" only
     * updates the interest label; any other type is just logged.
     */
    fun updateAmsAdRecommend(type: String, device: Boolean, interest: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "type = $type; device = $device; interest =$interest", null, "WeMeetAms.kt", "updateAmsAdRecommend", 61)
        when (type) {
            "device" -> {
                TangramUtil.setNoLoginPersonalAdRecommendStatus(device)
            }
            "interest" -> {
                TangramUtil.setUserAdInterestLabel(interest)
            }
        }
    }

    /**
     * Sets both values and then reads the flag back from the SDK, so the log shows the state the
     * SDK actually holds.
     */
    fun updateAmsAdRecommend(device: Boolean, interest: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "device = $device, interest = $interest", null, "WeMeetAms.kt", "updateAmsAdRecommend", 70)
        TangramUtil.setNoLoginPersonalAdRecommendStatus(device)
        TangramUtil.setUserAdInterestLabel(interest)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "state = ${TangramUtil.getNoLoginPersonalAdRecommendStatus()}", null, "WeMeetAms.kt", "updateAmsAdRecommend", 73)
    }

    fun setAmsTestEnv(testAdCgiOn: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "setAmsTestEnv switch = $testAdCgiOn", null, "WeMeetAms.kt", "setAmsTestEnv", 77)
        ProductConfig.testAdCgiOn = testAdCgiOn
    }

    class AdLogger : TangramAdLogger {
        override fun logD(tag: String?, msg: String?) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "$tag, $msg", null, "WeMeetAms.kt", "logD", 45)
        }

        override fun logE(tag: String?, msg: String?, t: Throwable?) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "$tag, $msg", null, "WeMeetAms.kt", "logE", 49)
            // Logs the throwable's message at a different level; with no throwable, the text is
            // "null".
            LoggerHolder.log(3, LogTag.DEFAULT.name, "${t?.message}", null, "WeMeetAms.kt", "logE", 50)
        }
    }

    class PreloadListener : SplashADPreloadListener {
        override fun onError(error: AdError) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "AmsAdSplashView pre load error ${error.errorCode} ; msg = ${error.errorMsg}", null, "WeMeetAms.kt", "onError", 90)
            // Unpacks the AdError into its code and message for the app's own listener interface.
            preLoadListenerWeak?.get()?.onError(error.errorCode, error.errorMsg)
        }

        override fun onLoadSuccess() {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "AmsAdSplashView pre load onLoadSuccess", null, "WeMeetAms.kt", "onLoadSuccess", 96)
            preLoadListenerWeak?.get()?.onLoadSuccess()
        }
    }
}
