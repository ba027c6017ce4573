/*
 * Keeps one process-wide reward video ad session: it builds a RewardAdLoader, registers itself as
 * its listener, and sends each ad event to a ServiceClient fetched from WebClient. initController
 * must run first, because it sets the service, the test switch, the load parameters, the loader
 * and the host activity that every later call reads. Loading starts only when meetingStatus is
 * false. A loading indicator is shown when loading starts and dismissed on cache, error or
 * timeout. Placement and activity type are saved during init and sent again in later event maps.
 */
package com.tencent.wemeet.module.splash.activity

import android.annotation.SuppressLint
import android.widget.Toast
import com.qq.e.comm.constants.LoadAdParams
import com.qq.e.comm.constants.LoginType
import com.qq.e.comm.util.AdError
import com.qq.e.tg.rewardAD.RewardResult
import com.qq.e.tg.rewardAD.TangramRewardADData
import com.tencent.wemeet.module.splash.R
import com.tencent.wemeet.module.splash.ams.WeMeetAms
import com.tencent.wemeet.sdk.appcommon.remote.ServiceClient
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import de.RewardAdListener
import de.RewardAdLoader
import com.tencent.wemeet.sdk.app.AppGlobals as AppContext
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.app.BaseSDKContext as DebugConfig

object AmsRewardAdController : RewardAdListener {
    /**
     * Taken from the top of the activity stack at init and used only to show or dismiss loading;
     * when null, those calls are skipped.
     */
    private var activity: BaseActivity? = null
    @SuppressLint("StaticFieldLeak")
    private var tgSplashAD: RewardAdLoader? = null
    /**
     * Every report goes through a safe call, so nothing is sent while this is null.
     */
    private var amsAdService: ServiceClient? = null
    /**
     * Changed only when the params contain the test key; otherwise it keeps the value from an
     * earlier init, since this object lives for the whole process.
     */
    var amsTestSwitch = false
    /**
     * Filled by getAmsLoadParams and sent again in the onADPlay, onError and onReward maps.
     */
    var rewardPlacementId: String = ""
    var rewardActivityType: String = ""

    /**
     * 透传给SSPSDK的广告加载参数
     */
    private fun getAmsLoadParams(params: Map<String, Any?>): LoadAdParams {
        val loadParams = LoadAdParams()

        // Stays Unknow for every login type except 1L, and openid and appid are set only in that
        // branch.
        var loginType = LoginType.Unknow
        // A missing key gives the text "null", not an empty string, because toString is called on
        // a null value.
        rewardPlacementId = params["reward_placement_id"].toString()
        rewardActivityType = params["reward_activity_type"].toString()
        // The value must be a non-null Long; a missing key or an Int value makes the cast throw.
        when (params["reward_login_type"] as Long) {
            1L -> {
                loginType = LoginType.WeiXin
                val openId = params["reward_wechat_openid"].toString()
                val appId = params["reward_wechat_appid"].toString()
                loadParams.loginOpenid = openId
                loadParams.loginAppId = appId
            }
        }
        loadParams.loginType = loginType
        loadParams.uid = params["reward_appuid"].toString()
        loadParams.apkNames = arrayOf(AppContext.getApkName())
        return loadParams
    }

    /**
     * 获取参会状态, 会议中禁止使用激励视频
     * @return true 会议中 false 空闲状态
     */
    val meetingStatus: Boolean
        get() {
            // Returns false when there is no service or the reply is not a map; it returns true
            // only when "is_muted" is the Boolean true.
            var isInMeetingNow = false
            val service = amsAdService
            if (service != null) {
                // The blocking call's result is cast safely, so a reply that is not a map gives
                // null instead of throwing.
                val status = service.callSync(8, null) as? Map<*, *>
                LoggerHolder.log(6, LogTag.DEFAULT.name, status.toString(), null,
                    "AmsRewardAdController.kt", "getMeetingStatus", 195)
                if (status != null) {
                    isInMeetingNow = (status["is_muted"] as? Boolean) == true
                }
            }
            return isInMeetingNow
        }

    fun initController(params: Map<String, Any?>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "initController", null,
            "AmsRewardAdController.kt", "initController", 36)
        // Fetched first, because meetingStatus and loadRewardAd below both use it.
        amsAdService = WebClient.getServiceClient(28)
        //设置激励视频测试开关
        setAmsTestSwitch(params)

        //设置开启AMS激励视频加载参数
        val loadParams = getAmsLoadParams(params)
        val context = AppContext.getContext()
        //设置开启AMS激励视频组件
        tgSplashAD = RewardAdLoader(context, WeMeetAms.AMS_REWARD_POST_ID, loadParams)
        // The listener is set before any load, so no callback is missed.
        tgSplashAD?.setListener(this)
        //设置是否为测试环境
        if (params.containsKey("ams_test_env_switch")) {
            // The value must be a Boolean or the cast throws; when the key is present,
            // setAmsTestEnv receives this same value twice.
            WeMeetAms.setAmsTestEnv(params["ams_test_env_switch"] as Boolean)
        }
        // A null top activity gives null, but a top activity that is not a BaseActivity makes the
        // cast throw.
        activity = ActivityStackManager.getTopActivity() as BaseActivity?
        //如果在会议中, 不允许开启查看广告权益
        if (meetingStatus) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "android in meeting not allow reward ad!", null,
                "AmsRewardAdController.kt", "initController", 54)
            WmToast.makeTextFromResource(AppContext.getContext(), R.string.inMeetingNowAllowAdTips, Toast.LENGTH_SHORT).show()
        } else {
            //加载激励视频
            loadRewardAd()
        }
    }

    fun loadRewardAd() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ams_reward loadRewardAd", null,
            "AmsRewardAdController.kt", "loadRewardAd", 63)
        // Code 9 is reported before the loading indicator and the load start.
        amsAdService?.call(9, null)
        activity?.showLoading()
        tgSplashAD?.loadAd()
    }

    override fun onADLoad() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${WeMeetAms.AMS_REWARD_TAG} onADLoad", null,
            "AmsRewardAdController.kt", "onADLoad", 70)
    }

    override fun onADCached() {
        // The indicator is cleared here, not in onADLoad, so it stays up until the ad is cached.
        activity?.dismissLoading()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${WeMeetAms.AMS_REWARD_TAG} onADCached", null,
            "AmsRewardAdController.kt", "onADCached", 87)
    }

    override fun onADPlay(adData: TangramRewardADData?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${WeMeetAms.AMS_REWARD_TAG} onADPlay", null,
            "AmsRewardAdController.kt", "onADPlay", 75)
        // A null adData gives an empty ad id; the reward type is always sent empty.
        val adId = adData?.adId ?: ""
        val rewardType = ""
        val map = mapOf(
            "reward_placement_id" to rewardPlacementId,
            "reward_ad_id" to adId,
            "reward_reward_type" to rewardType
        )
        amsAdService?.call(10, map)
    }

    /**
     * Left empty on purpose; nothing happens before the ad is shown.
     */
    override fun onBeforeShowAd() {}

    override fun onADShow() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${WeMeetAms.AMS_REWARD_TAG} onADShow", null,
            "AmsRewardAdController.kt", "onADShow", 91)
    }

    override fun onADExpose() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${WeMeetAms.AMS_REWARD_TAG} onADExpose", null,
            "AmsRewardAdController.kt", "onADExpose", 95)
        amsAdService?.call(12, null) //激励视频广告曝光上报
    }

    override fun onReward() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${WeMeetAms.AMS_REWARD_TAG} onReward", null,
            "AmsRewardAdController.kt", "onReward", 100)
    }

    override fun onADClick(clickTime: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${WeMeetAms.AMS_REWARD_TAG} onADClick", null,
            "AmsRewardAdController.kt", "onADClick", 114)
        val eventMap = mapOf("click_ad_timing" to clickTime)
        amsAdService?.call(13, eventMap) //激励视频广告点击上报
    }

    override fun onADClose(closeTime: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${WeMeetAms.AMS_REWARD_TAG} onADClose", null,
            "AmsRewardAdController.kt", "onADClose", 127)
        val eventMap = mapOf("close_ad_timing" to closeTime)
        amsAdService?.call(14, eventMap) //激励视频广告关闭上报
    }

    override fun onADComplete() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${WeMeetAms.AMS_REWARD_TAG} onADComplete", null,
            "AmsRewardAdController.kt", "onADComplete", 122)
        amsAdService?.call(16, null) //完成观看后上报
    }

    override fun onError(adError: AdError?) {
        activity?.dismissLoading()
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "${WeMeetAms.AMS_REWARD_TAG}onError error code = ${adError?.errorCode}; error msg = ${adError?.errorMsg}",
            null, "AmsRewardAdController.kt", "onError", 136)
        // A present code becomes its string form, for example 5004 becomes "5004"; a null error
        // gives "".
        val intErrorCode = (adError?.errorCode ?: "").toString()
        val errorMessage = adError?.errorMsg ?: ""
        val eventMap = mapOf(
            "reward_placement_id" to rewardPlacementId,
            "reward_error_code" to intErrorCode,
            "reward_error_msg" to errorMessage,
        )
        amsAdService?.call(4, eventMap) //外部SDK错误上报
        // The raw error text is toasted only when the test switch is on and debug is off.
        if (amsTestSwitch && !DebugConfig.isDebugEnabled()) {
            WmToast.makeText(AppContext.getContext(), errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onLoadTimeOut() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onLoadTimeOut", null,
            "AmsRewardAdController.kt", "onLoadTimeOut", 152)
        // A timeout only clears the indicator and sends no report.
        activity?.dismissLoading()
    }

    private fun setAmsTestSwitch(params: Map<String, Any?>) {
        if (params.containsKey("ams_test_env_switch")) {
            // A null or non-Boolean value makes the cast throw before the switch is changed.
            amsTestSwitch = params["ams_test_env_switch"] as Boolean
            WeMeetAms.setAmsTestEnv(amsTestSwitch)
        }
    }

    /**
     * The result argument is not read; the overload without arguments only logs, while this one
     * sends code 4 with placement and activity type, then code 15.
     */
    override fun onReward(result: RewardResult?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${WeMeetAms.AMS_REWARD_TAG} onReward", null,
            "AmsRewardAdController.kt", "onReward", 104)
        val eventMap = mapOf(
            "reward_placement_id" to rewardPlacementId,
            "reward_activity_type" to rewardActivityType
        )
        amsAdService?.call(4, eventMap)
        amsAdService?.call(15, null)
    }
}
