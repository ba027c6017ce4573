/*
 * Decides when meeting pages may open beside the in-meeting activity on large or foldable screens,
 * and drives the androidx window embedding rules and a reflective task windowing call to match. A
 * remote enable flag and a comma-separated device-model list, each read once per process through
 * lazy properties, gate most public checks, together with pad and fold state read from
 * AbnormalDeviceUtil through a ContentResolver. schemeSplitStatus records which routed page
 * schemes are currently shown as a split. setSplitRuleWithCondition marks a scheme and appends its
 * activity to the registered rules, while the release methods finish those pages and clear their
 * marks. initRules rebuilds the statuses and rules; reloadRules, resetConfigIfNeed and
 * setSplitRuleWithCondition reach it, and the releasing flag keeps release work from re-entering.
 */
package com.tencent.wemeet.sdk.windowmanager

import android.app.Activity
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle

import androidx.window.layout.FoldingFeature

import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.sdk.WemeetSession
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.router.WeMeetRouterNavigator
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingHost
import com.tencent.wemeet.sdk.os.isMainProcess
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.DensityUtil

import androidx.window.embedding.ActivityFilter
import androidx.window.embedding.ActivityRule
import androidx.window.embedding.SplitController
import androidx.window.embedding.SplitPairFilter
import androidx.window.embedding.SplitPairRule

/**
 * 华为分屏适配管理类
 */

object SplitWindowManager {
    /**
     * Class names wrapped into the filters of the single ActivityRule; initSplitActivityRules
     * refills this list on every call.
     */
    private val splitActivityClasses: MutableList<String> = ArrayList()
    private val releaseActivityClasses: MutableList<String> = ArrayList()
    /**
     * Filters of the ActivityRule. setSplitRuleWithCondition appends to it, and the next
     * initSplitActivityRules drops those additions by rebuilding it from the fixed class list.
     */
    private val splitActivityRules: ArrayList<ActivityFilter> = ArrayList()
    /**
     * Pair filters that couple the in-meeting activity with each side page. Nothing here clears
     * this list, so initPairActivityRules builds it on the first call and reuses it afterwards.
     */
    private val releaseActivityRules: ArrayList<SplitPairFilter> = ArrayList()

    private val blankSchemes = arrayOf("")
    private val splitRuleManager: SplitController = SplitController.getInstance()
    /**
     * True while a release method is finishing activities. Nested release calls and
     * resetRequestedOrientation return at once while it is set.
     */
    private var releasing = false
    /**
     * Set when setSplitRuleWithCondition marks a scheme. resetConfigIfNeed clears it after it
     * rebuilds the rules.
     */
    private var resetPending = false
    /**
     * Fixed on first access. In the main process, if app common is not loaded yet, the value stays
     * false for the life of the process. The web process asks through WebClient, and any other
     * process gets false.
     */
    private val mIsSplitEnable by lazy {
        var enabled = false
        if (AppGlobals.application.isMainProcess()) {
            if (WemeetSession.isAppCommonLoaded()) {
                val variant = Variant.empty()
                ModuleRuntime.app.getService(4).call(8, null, variant)
                // Only a variant of type 1 is read as a Boolean; any other result leaves the flag
                // false.
                if (variant.type() == 1) {
                    enabled = variant.asBoolean()
                }
            }
        } else if (AppGlobals.application.isWebProcess()) {
            val result = WebClient.getServiceClient(4)?.callSync(8, null)
            if (result != null) {
                enabled = result as Boolean
            }
        }
        return@lazy enabled
    }
    /**
     * Device models allowed to split, taken once from the same service with call 9. The main
     * process accepts only a type 2 variant.
     */
    private val mHwSplitOsModel by lazy {
        var config = ""
        if (AppGlobals.application.isMainProcess()) {
            if (WemeetSession.isAppCommonLoaded()) {
                val variant = Variant.empty()
                ModuleRuntime.app.getService(4).call(9, null, variant)
                if (variant.type() == 2) {
                    config = variant.asString()
                }
            }
        } else if (AppGlobals.application.isWebProcess()) {
            val result = WebClient.getServiceClient(4)?.callSync(9, null)
            if (result != null) {
                config = result as String
            }
        }
        // The split keeps each entry exactly as written, with no trimming. For example, "A, B"
        // yields "A" and " B", so a model "B" would not match in isDeviceSplitSupported.
        return@lazy config.split(",") + blankSchemes
    }

    /**
     * Asks SplitController once whether embedding splits are supported and logs the answer on that
     * first access.
     */
    private val mIsSupportSplit by lazy {
        val isSupportSplitResult = splitRuleManager.isSplitSupported()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "split rule is support = $isSupportSplitResult", null,
            "SplitWindowManager.kt", "invoke", 98)
        isSupportSplitResult
    }

    private val mDeviceModel by lazy {
        DeviceUtil.deviceModel
    }

    /**
     * Set to true on every setSplitRuleWithCondition call; nothing in this object sets it back.
     */
    var splitRuleSet = false

    /**
     * Scheme to activity class added as a split filter when setSplitRuleWithCondition marks that
     * scheme. It has the same four keys as schemeSplitStatus.
     */
    private val schemeActivityMap = mapOf(
        "wemeet://page/docs" to "com.tencent.wemeet.module.docs.activity.DocsListWebViewActivity",
        "wemeet://page/docs_detail" to "com.tencent.wemeet.module.docs.activity.DetailDocWebViewActivity",
        "wemeet://page/caption/caption_whole" to "com.tencent.wemeet.module.caption.activity.WholeCaptionWebActivity",
        "wemeet://page/chat_activity" to "com.tencent.wemeet.module.chat.activity.UserListChattingActivity",
    )
    /**
     * 0 or 1 per scheme, where 1 means the page is marked as shown in a split. Writes only touch
     * these four keys, because setSplitRuleWithCondition writes only after a lookup finds the key
     * and updateSchemeStatus iterates the existing keys.
     */
    private var schemeSplitStatus: MutableMap<String, Int> = mutableMapOf(
        "wemeet://page/docs" to 0,
        "wemeet://page/docs_detail" to 0,
        "wemeet://page/caption/caption_whole" to 0,
        "wemeet://page/chat_activity" to 0
    )

    /**
     * Sets each entry to 0 in place, so hasActiveSplit returns false afterwards.
     */
    private fun resetSchemeStatus() {
        for (entry in schemeSplitStatus.entries) {
            entry.setValue(0)
        }
    }

    /**
     * Builds the pair rule from releaseActivityRules and the ActivityRule from splitActivityRules.
     * toSet takes snapshots, so later list changes take effect only after another call.
     */
    private fun applySplitRules() {
        val splitPairRule = SplitPairRule(
            releaseActivityRules.toSet(),
            false,
            true,
            false,
            DensityUtil.dpToPx(600),
            DensityUtil.dpToPx(600),
            0.5f,
            0
        )
        // The two 600 dp values are converted to pixels through DensityUtil before being passed to
        // the pair rule.
        val splitRule = ActivityRule(
            splitActivityRules.toSet(),
            true
        )
        // Clearing first makes each call replace the registered rules, so rules built from stale
        // filter sets do not pile up.
        splitRuleManager.clearRegisteredRules()
        splitRuleManager.registerRule(splitPairRule)
        splitRuleManager.registerRule(splitRule)
    }

    private fun initSplitActivityRules() {
        // Both lists are cleared first, so the isEmpty guards below always pass in this method and
        // the fixed list is rebuilt every time.
        splitActivityClasses.clear()
        splitActivityRules.clear()
        if (splitActivityClasses.isEmpty()) {
            splitActivityClasses.add("com.tencent.wemeet.module.mediaprocess.activity.UserFaceBeautyActivity")
            splitActivityClasses.add("com.tencent.wemeet.module.mediaprocess.activity.UserSettingVirtualbackground")
            splitActivityClasses.add("com.tencent.wemeet.sdk.meeting.inmeeting.TogetherModelSettingActivity")
            splitActivityClasses.add("com.tencent.wemeet.module.bratevik.activity.BrateVikActivity")
            splitActivityClasses.add("com.tencent.wemeet.module.settings.activity.SettingInMeetingActivity")
            splitActivityClasses.add("com.tencent.wemeet.module.appbox.activity.AIHelperInMeetingSettingActivity")
            splitActivityClasses.add("com.tencent.wemeet.module.appbox.activity.AiHelperBrowserActivity")
            splitActivityClasses.add("com.tencent.wemeet.module.member.activity.InMeetingSafetySettingsActivity")
            splitActivityClasses.add("com.tencent.wemeet.module.valvaza.activity.ValvaZaActivity")
            splitActivityClasses.add("com.tencent.wemeet.module.redpacket.activity.BonusPayActivity")
            splitActivityClasses.add("com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity")
            splitActivityClasses.add("com.tencent.wemeet.module.appbox.activity.ToolBoxBrowserActivity")
            splitActivityClasses.add("com.tencent.wemeet.module.appbox.activity.VoteBrowserActivity")
        }
        if (splitActivityRules.isEmpty()) {
            for (item in splitActivityClasses) {
                // Each name is resolved against the application's package, with a null intent
                // action.
                val activityRule = ActivityFilter(
                    ComponentName(AppGlobals.application, "$item"),
                    null
                )
                splitActivityRules.add(activityRule)
            }
        }
    }
    private fun initPairActivityRules() {
        // The class list is rebuilt on each call. The filters are built only while
        // releaseActivityRules is empty, which happens on the first call.
        releaseActivityClasses.clear()
        if (releaseActivityClasses.isEmpty()) {
            releaseActivityClasses.add("com.tencent.wemeet.module.docs.activity.DocsListWebViewActivity")
            releaseActivityClasses.add("com.tencent.wemeet.module.docs.activity.DetailDocWebViewActivity")
            releaseActivityClasses.add("com.tencent.wemeet.module.caption.activity.WholeCaptionWebActivity")
            releaseActivityClasses.add("com.tencent.wemeet.module.chat.activity.UserListChattingActivity")
        }
        if (releaseActivityRules.isEmpty()) {
            for (item in releaseActivityClasses) {
                // The first component is always InMeetingActivity and the second is one side page,
                // giving one pair per side page.
                val splitPairFilter = SplitPairFilter(
                    ComponentName(
                        AppGlobals.application,
                        "com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity"
                    ),
                    ComponentName(AppGlobals.application, "$item"),
                    null
                )
                releaseActivityRules.add(splitPairFilter)
            }
        }
    }

    private fun initRules() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, mIsSplitEnable.toString(), null,
            "SplitWindowManager.kt", "initRules", 591)
        LoggerHolder.log(6, LogTag.DEFAULT.name, mHwSplitOsModel.toString(), null,
            "SplitWindowManager.kt", "initRules", 592)
        // Runs before the version and enable checks, so the statuses are cleared even when no
        // rules get registered.
        resetSchemeStatus()
        // Rules are registered only from API 32 (S_V2) upward.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2) {
            return
        }
        if (!mIsSplitEnable) return
        if (isDeviceSplitSupported()) return
        initPairActivityRules()
        initSplitActivityRules()
        applySplitRules()
    }

    /**
     * Schemes that canSplitForScheme accepts, also used as the default list for
     * matchesSplitScheme.
     */
    private val defaultSplitSchemes = arrayOf(
        "wemeet://page/chat_activity",
        "wemeet://page/docs",
        "wemeet://page/caption/caption_whole"
    )

    /**
     * The default schemes plus docs_detail, used by resolveSplitActivity.
     */
    private val allSplitSchemes = arrayOf(
        "wemeet://page/chat_activity",
        "wemeet://page/docs",
        "wemeet://page/caption/caption_whole",
        "wemeet://page/docs_detail"
    )

    /**
     * Returns true only when none of the tracked schemes is marked and the in-meeting activity is
     * in multi-window mode. A marked scheme means the multi-window state is this class's own
     * split, so the method returns false.
     */
    private fun checkIsOtherMultiWindow(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false
        }
        if (hasActiveSplit()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "split has own split", null,
                "SplitWindowManager.kt", "checkIsOtherMultiWindow", 200)
            return false
        }
        val inMeetingActivity =
            ActivityStackManager.getActivityByClass(ModuleBase.inMeetingActivityClass)
                ?: return false
        val isOtherMultiWindowResult = inMeetingActivity.isInMultiWindowMode
        LoggerHolder.log(6, LogTag.DEFAULT.name, "split check is other multi window = $isOtherMultiWindowResult",
            null, "SplitWindowManager.kt", "checkIsOtherMultiWindow", 207)
        return isOtherMultiWindowResult
    }


    /**
     * 判断当前分屏是否指定scheme的activity
     *
     * @param activity 当前页面
     * @param ss 需要匹配的scheme列表
     * @param ignoreScheme 忽略的scheme
     */
    fun matchesSplitScheme(activity: Activity, ss: Array<String>? = null, ignoreScheme: String = ""): Boolean {
        for (s in (ss ?: defaultSplitSchemes)) {
            if (WeMeetRouterNavigator.getUriForActivity(activity) == s && ignoreScheme != s) {
                return true
            }
        }
        return false
    }

    /**
     * 判断当前scheme是否能分屏
     *
     * @param scheme 待处理的scheme
     * @return true能分屏
     */
    fun canSplitForScheme(scheme: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false
        }
        if (!mIsSplitEnable) {
            return false
        }
        if (!isDeviceSplitSupported()) {
            return false
        }
        if (!defaultSplitSchemes.contains(scheme)) {
            return false
        }
        return !checkIsOtherMultiWindow()
    }

    /**
     * 通过华为 ActivityManagerEx 设置任务的窗口模式
     */
    fun resetAllScreenFromSplit(taskId: Int, windowingMode: Int = 1) {
        // Sets the task's windowing mode through the vendor class ActivityManagerEx, loaded by
        // reflection. The call passes taskId, windowingMode and true through
        // ReflectMonitor.invoke.
        if (!isDeviceSplitSupported()) {
            return
        }
        // Negative ids, such as the -1 that getSplitTaskId returns, stop here with no effect.
        if (taskId < 0) {
            return
        }
        // A missing class or method, or a failed invoke, is logged and swallowed, so callers carry
        // on as if the call had returned.
        runCatching {
            val activityManagerExClazz =
                Class.forName("com.huawei.android.app.ActivityManagerEx")
            val activityManagerExInstance = activityManagerExClazz.getDeclaredConstructor().newInstance()
            val setTaskWindowingMode = activityManagerExClazz.getDeclaredMethod(
                "setTaskWindowingMode",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType
            )
            ReflectMonitor.invoke(setTaskWindowingMode, activityManagerExInstance, taskId, windowingMode, true)
        }.onFailure { x ->
            LoggerHolder.log(3, LogTag.DEFAULT.name, "hw setTaskWindowingMode error: ${x.message}", null,
                "SplitWindowManager.kt", "resetAllScreenFromSplit", 489)
            x.printStackTrace()
        }
    }

    /**
     * 判断是否支持华为三折叠屏分屏
     *
     * @param resolver ContentResolver
     */
    fun isSupportHwThreeFoldSplit(resolver: ContentResolver?): Boolean {
        // Applies every gate, then returns true on a pad without checking the fold mode. Otherwise
        // it returns true only when getHwFoldDisplayMode returns 1.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false
        }
        if (!mIsSplitEnable) return false

        if (!isDeviceSplitSupported()) {
            return false
        }
        if (resolver == null) {
            return false
        }
        if (checkIsOtherMultiWindow()) {
            return false
        }
        if (isPadDevice(resolver)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "split support, isPad", null,
                "SplitWindowManager.kt", "isSupportHwThreeFoldSplit", 235)
            return true
        }
        val hwFoldDisplayMode = AbnormalDeviceUtil.getHwFoldDisplayMode(resolver)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "split hw support, is expand", null,
            "SplitWindowManager.kt", "isSupportHwThreeFoldSplit", 240)
        return hwFoldDisplayMode == 1
    }

    /**
     * 判断是否支持华为三折叠屏模式分屏
     *
     * @param resolver ContentResolver
     *
     * 展开态支持分屏
     */
    fun isHwThreeCanSplit(resolver: ContentResolver?): Boolean {
        // Makes the same pad and fold-mode decision as isSupportHwThreeFoldSplit, but skips the
        // API level, enable flag, device list and multi-window checks.
        if (resolver == null) {
            return false
        }
        if (isPadDevice(resolver)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "split support, isPad", null,
                "SplitWindowManager.kt", "isHwThreeCanSplit", 250)
            return true
        }else{
            val hwFoldDisplayMode = AbnormalDeviceUtil.getHwFoldDisplayMode(resolver)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "split hw support, is expand", null,
                "SplitWindowManager.kt", "isHwThreeCanSplit", 255)
            return hwFoldDisplayMode == 1
        }
    }

    /**
     * 是否支持华为折叠屏分屏(拿设备信息是否在支持的列表)
     */
    fun isDeviceSplitSupported(): Boolean{
        // Both the enable flag and an exact device-model match in the configured list are
        // required.
        if (!mIsSplitEnable) return false
        return mHwSplitOsModel.contains(mDeviceModel)
    }

    /**
     * 判断是否为平板模式
     *
     * @param resolver ContentResolver
     */
    fun isPadDevice(resolver: ContentResolver): Boolean {
        return AbnormalDeviceUtil.isDynamicDeviceEnabled(resolver)
    }

    /**
     * 判断当前页面是否已经分屏
     *
     * @param activity 当前Activity
     * @param resolver ContentResolver
     */
    fun isInSplitMultiWindow(activity: Activity?, resolver: ContentResolver?): Boolean {
        // Reports the activity's multi-window mode only after every gate passes and the device is
        // a pad or getHwFoldDisplayMode returns 1; any other mode gives false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false
        }
        if (activity == null || resolver == null) {
            return false
        }
        if (!mIsSplitEnable) return false
        if (!isDeviceSplitSupported()) {
            return false
        }
        if (isPadDevice(resolver)) {
            return activity.isInMultiWindowMode
        }
        if (AbnormalDeviceUtil.getHwFoldDisplayMode(resolver) == 1) {
            return activity.isInMultiWindowMode
        }
        return false
    }

    /**
     * 判断当前设备是否为折叠屏设备
     *
     * @param context 上下文
     */
    fun isFoldDevice(context: Context): Boolean {
        return AbnormalDeviceUtil.isFoldDevice(context)
    }

    /**
     * 处理变宽/变高屏
     *
     * @return 是否启用分屏
     */
    fun isRatioEnableSplitInPortrait(): Boolean {
        // Reads the same AbnormalDeviceUtil.isFoldedDisplay value as isMultiWindowSplitDevice and
        // logs it.
        val checkIsRatio = AbnormalDeviceUtil.isFoldedDisplay
        LoggerHolder.log(6, LogTag.DEFAULT.name, "is ratio split enable:" + checkIsRatio, null,
            "SplitWindowManager.kt", "isRatioEnableSplitInPortrait", 555)
        return checkIsRatio
    }

    /**
     * 判断折叠屏当前状态是否支持分屏
     */
    fun isFoldingFeatureSplit(orientation: FoldingFeature?): Boolean {
        return AbnormalDeviceUtil.isFoldFlat(orientation)
    }

    /**
     * 更新分屏状态
     *
     * @param activity 当前Activity
     * @param resolver ContentResolver
     */
    fun updateHwSplitState(activity: Activity?, resolver: ContentResolver?) {
        // Null arguments, an API level below 24, a missing in-meeting activity, or a failed gate
        // end the call with no change.
        if (activity == null || resolver == null) {
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return
        }
        val inMeetingActivity =
            ActivityStackManager.getActivityByClass(ModuleBase.inMeetingActivityClass)
                ?: return
        if (!mIsSplitEnable) return
        if (!isDeviceSplitSupported()) {
            return
        }
        // Compares exact runtime classes, so the first branch runs only when the caller passes the
        // in-meeting activity itself.
        if (inMeetingActivity::class.java == activity::class.java) {
            if (isHwFoldSplitMode(inMeetingActivity.contentResolver)) {
                val hasActiveSplit = hasActiveSplit()
                val isInMultiWindowMode = inMeetingActivity.isInMultiWindowMode

                LoggerHolder.log(6, LogTag.DEFAULT.name,
                    "split is hw fold state, hasSplit = $hasActiveSplit, isMulti = $isInMultiWindowMode", null,
                    "SplitWindowManager.kt", "updateHwSplitState", 521)
                // Runs only when a scheme is marked and the meeting window is in multi-window mode
                // while getHwFoldDisplayMode returns 2.
                if (hasActiveSplit && isInMultiWindowMode) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name,
                        "split is will do reset all screen, inMeetingActivity.taskId = ${inMeetingActivity.taskId}",
                        null, "SplitWindowManager.kt", "updateHwSplitState", 524)
                    resetAllScreenFromSplit(inMeetingActivity.taskId)
                    // forceRelease is needed here. On a non-pad device with fold mode 2,
                    // isSupportHwThreeFoldSplit returns false, so without it nothing would be
                    // finished.
                    releaseBackgroundSplitActivity(inMeetingActivity, true)
                    (inMeetingActivity as InMeetingHost).pipController.resetStates()
                    inMeetingActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }
        } else {
            // For any other activity, only its own task's windowing mode is reset; no pages are
            // released and the statuses stay as they are.
            if (isHwFoldSplitMode(resolver)) {
                if (activity.isInMultiWindowMode) {
                    resetAllScreenFromSplit(activity.taskId)
                }
            }
        }
    }

    /**
     * 重置所有屏幕
     */
    fun resetRequestedOrientation(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return
        }
        if (!mIsSplitEnable) return
        if (!isDeviceSplitSupported()) {
            return
        }
        // Skipped while a release method is finishing activities, so the orientation and task are
        // not reset in the middle of a release.
        if (releasing) {
            return
        }
        val inPad = isPadDevice(activity.contentResolver)
        val isHw = AbnormalDeviceUtil.getHwFoldDisplayMode(activity.contentResolver) == 1
        // On a pad, or when getHwFoldDisplayMode returns 1, the meeting activity's orientation is
        // cleared and its task windowing mode is reset.
        if (inPad || isHw) {
            val inMeetingActivity =
                ActivityStackManager.getActivityByClass(ModuleBase.inMeetingActivityClass)
                    ?: return
            inMeetingActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            resetAllScreenFromSplit(inMeetingActivity.taskId)
        }
    }

    /**
     * 是否为华为折叠态
     *
     * @param resolver ContentResolver
     */
    fun isHwFoldSplitMode(resolver: ContentResolver?): Boolean {
        if (resolver == null) {
            return false
        }
        // True only when getHwFoldDisplayMode returns 2. A null resolver gives false.
        return AbnormalDeviceUtil.getHwFoldDisplayMode(resolver) == 2
    }

    /**
     * 是否开启分屏
     */
    fun isFoldingDisplaySplit(tip: FoldingFeature?): Boolean{
        return AbnormalDeviceUtil.isFoldHalfOpened(tip)
    }

    /**
     * 刷新配置
     */
    fun reloadRules(){
        // Runs the full rebuild in initRules, so every scheme status also returns to 0.
        initRules()
    }

    /**
     * 当前是否为支持分屏设备
     */
    fun isSplitHardwareSupported(): Boolean{
        return AbnormalDeviceUtil.matchCompactScreenSize()
    }

    /**
     * 当前是否为支持分屏设备
     */
    fun isActivitySplitSupported(activity: Activity): Boolean{
        return AbnormalDeviceUtil.matchCompactActivitySize(activity)
    }

    /**
     *  是否为支持分屏系统
     */
    fun isSplitSupportedByContext(context: Context): Boolean{
        return AbnormalDeviceUtil.isSystemMultiWindow(context)
    }

    /**
     *  是否为支持分屏设备
     */
    fun isSplitDeviceSupported(): Boolean{
        return AbnormalDeviceUtil.isExpandedScreen()
    }

    /**
     *  是否为支持多窗口分屏设备
     */
    fun isMultiWindowSplitDevice(): Boolean{
        return AbnormalDeviceUtil.isFoldedDisplay
    }

    /**
     * 当前折叠态是否支持分屏态
     */
    fun isSplitOnFoldingFeature(tip: FoldingFeature?): Boolean{
        return AbnormalDeviceUtil.isFoldFlat(tip)
    }

    /**
     * 是否开启分屏配置
     */
    fun isSplitEnabledState(): Boolean{
        return mIsSplitEnable
    }

    /**
     * 是否支持分屏
     */
    fun isSplitCapable(): Boolean{
        // All three conditions must hold. mIsSupportSplit triggers the SplitController query on
        // its first use.
        return isMultiWindowSplitDevice() && isSplitEnabledState() && mIsSupportSplit
    }

    /**
     * 当前是否为支持折叠屏设备
     */
    fun isSplitSupportedOnDevice(): Boolean{
        return AbnormalDeviceUtil.isTabletByBrand
    }

    /**
     * 支持分屏的折叠屏
     */
    fun isSupportSplitOnFoldDevice(): Boolean{
        return AbnormalDeviceUtil.isFoldedDisplay && mIsSupportSplit
    }

    /**
     * 释放侧屏的界面
     */
    fun releaseBackgroundSplitActivity(activity: Activity?, forceRelease: Boolean = false) {
        // Each guard-clause return after the flag is set also clears releasing; otherwise the flag
        // is cleared at the end.
        if (activity == null) return
        if (releasing) return
        releasing = true
        // Kotlin groups this as (support && !multiWindow) || forceRelease, so forceRelease alone
        // is enough to run the release loop.
        if (isSupportHwThreeFoldSplit(activity.contentResolver)
            && !activity.isInMultiWindowMode || forceRelease
        ) {
            if (activity.isDestroyed || activity.isFinishing) {
                releasing = false
                return
            }
            val schemes = arrayOf(
                "wemeet://page/chat_activity",
                "wemeet://page/docs",
                "wemeet://page/caption/caption_whole",
                "wemeet://page/docs_detail"
            )
            // For each scheme, the activity list is scanned newest first and the first live match
            // is finished, so at most one page per scheme is closed per call. For example, two
            // open docs pages lose only the newer one.
            for (scheme in schemes) {
                for (item in AppGlobals.activities.reversed()) {
                    if (item.isDestroyed || item.isFinishing) {
                        continue
                    }
                    if (WeMeetRouterNavigator.getUriForActivity(item) == scheme) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "split need release = $item", null,
                            "SplitWindowManager.kt", "releaseBackgroundSplitActivity", 310)
                        // The mark is cleared before finish so that hasActiveSplit already
                        // reflects the release.
                        updateSchemeStatus(item, false)
                        item.finish()
                        break
                    }
                }
            }
        }
        releasing = false
    }

    /**
     * 释放文档分屏界面
     */
    fun releaseDocSplitActivity(activity: Activity?){
        if (activity == null) return
        if (releasing) return
        releasing = true
        // Unlike the background release, there is no multi-window check and no force option, and
        // only the two docs schemes are closed.
        if (isSupportHwThreeFoldSplit(activity.contentResolver)) {
            if (activity.isDestroyed || activity.isFinishing) {
                releasing = false
                return
            }
            val schemes = arrayOf(
                "wemeet://page/docs",
                "wemeet://page/docs_detail"
            )
            for (scheme in schemes) {
                for (item in AppGlobals.activities.reversed()) {
                    if (item.isDestroyed || item.isFinishing) {
                        continue
                    }
                    if (WeMeetRouterNavigator.getUriForActivity(item) == scheme) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "split need release = $item", null,
                            "SplitWindowManager.kt", "releaseDocSplitActivity", 341)
                        updateSchemeStatus(item, false)
                        item.finish()
                        break
                    }
                }
            }
        }
        releasing = false
    }

    /**
     * resetConfig if need
     */
    fun resetConfigIfNeed(){
        // Does nothing unless setSplitRuleWithCondition has marked a scheme since the last reset.
        if (!resetPending) {
            return
        }
        val inMeetingActivity =
            ActivityStackManager.getActivityByClass(
                ModuleBase.inMeetingActivityClass
            ) ?: return
        // The rebuild happens only when the meeting activity is out of multi-window mode and its
        // BaseActivity state equals 2. Otherwise resetPending stays set for a later call.
        val finishing =
            (inMeetingActivity as BaseActivity).getActivityState() == 2
        if (!inMeetingActivity.isInMultiWindowMode && finishing) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "reset", null,
                "SplitWindowManager.kt", "resetConfigIfNeed", 578)
            resetPending = false
            initRules()
        }
    }

    /**
     * The in-meeting lookup runs before the API check. The pip state is reset only when the split
     * support check passes and the meeting window has left multi-window mode.
     */
    fun resetSplitPipStatus(){
        val inMeetingActivity =
            ActivityStackManager.getActivityByClass(ModuleBase.inMeetingActivityClass)
                ?: return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return
        }
        if (isSupportHwThreeFoldSplit(inMeetingActivity.contentResolver)
            && !inMeetingActivity.isInMultiWindowMode
        ) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "reset split pip status", null,
                "SplitWindowManager.kt", "resetSplitPipStatus", 435)
            (inMeetingActivity as InMeetingHost).pipController.resetStates()
        }
    }

    /**
     * 判断后台是否有分屏界面
     */
    fun hasActiveSplit(): Boolean{
        // True when any tracked scheme is marked 1.
        for ((_, value) in schemeSplitStatus) {
            if (value == 1) {
                return true
            }
        }
        return false
    }

    /**
     * 为指定scheme设置分屏规则
     *
     * @param activityFullName 页面全类名
     * @param curScheme 当前scheme
     */
    fun setSplitRuleWithCondition(activityFullName: String, curScheme: String): Boolean? {
        var status: Boolean? = null
        logInfo(activityFullName, "SplitWindowManager.kt", "setSplitRuleWithCondition", 682)
        splitRuleSet = true
        val split = schemeSplitStatus[curScheme]
        val splitActivity = schemeActivityMap[curScheme]
        LoggerHolder.log(6, LogTag.DEFAULT.name, "split status = $split, scheme = $splitActivity", null,
            "SplitWindowManager.kt", "setSplitRuleWithCondition", 686)
        // Unknown schemes also take the else branch and trigger a full rebuild. null is returned
        // only if a scheme has status 0 but no entry in schemeActivityMap.
        if (split != null && split == 0) {
            resetPending = true
            schemeSplitStatus[curScheme] = 1
            if (splitActivity != null) {
                splitActivityRules.add(
                    ActivityFilter(
                        ComponentName(AppGlobals.application, "$splitActivity"),
                        null
                    )
                )
                applySplitRules()
                status = true
            }
        } else {
            initRules()
            status = false
        }
        return status
    }

    /**
     * 设置页面状态
     */
    fun updateSchemeStatus(activity: Activity, split: Boolean) {
        // Sets the first key equal to the activity's route and stops. Activities whose route
        // matches no key leave every status unchanged.
        for ((key, _) in schemeSplitStatus) {
            if (WeMeetRouterNavigator.getUriForActivity(activity) == key) {
                schemeSplitStatus[key] = if (split) 1 else 0
                return
            }
        }
    }

    /**
     * 会中页面处于分屏且当前页面为分屏页面时返回会中页面
     */
    fun resolveSplitActivity(activity: Activity): Activity {
        // Returns the in-meeting activity only while the split check passes, the meeting window is
        // in multi-window mode, and the given page's route is one of the four split schemes. In
        // every other case the given activity is returned.
        val inMeetingActivity =
            ActivityStackManager.getActivityByClass(ModuleBase.inMeetingActivityClass) ?: return activity
        if (!isSupportHwThreeFoldSplit(inMeetingActivity.contentResolver)
            || !inMeetingActivity.isInMultiWindowMode
            || !matchesSplitScheme(activity, allSplitSchemes)
        ) {
            return activity
        }
        return inMeetingActivity
    }

    /**
     * 会中页面未分屏时返回会中页面，否则返回当前页面
     */
    fun resolveFocusActivity(activity: Activity): Activity {
        // This checks only the meeting window's multi-window mode. The given activity is returned
        // when no in-meeting activity exists.
        val inMeetingActivity =
            ActivityStackManager.getActivityByClass(ModuleBase.inMeetingActivityClass) ?: return activity
        if (inMeetingActivity.isInMultiWindowMode) {
            return activity
        }
        return inMeetingActivity
    }

    /**
     * 创建分屏activity窗口mode bundle
     *
     * @param windowMode 0 = splitSecondary 侧窗, 其他 = splitPrimary 主窗
     */
    fun createWindowingModeBundle(windowMode: Int = 0): Bundle {
        // The bundle holds a single string extra under the key
        // com.huawei.multiwindow.windowingMode.
        val bundle = Bundle()
        bundle.putString(
            "com.huawei.multiwindow.windowingMode",
            if (windowMode == 0) "splitSecondary" else "splitPrimary"
        )
        return bundle
    }

    /**
     * Returns -1 when there is no in-meeting activity or the split check fails.
     * resetAllScreenFromSplit treats that -1 as a no-op.
     */
    fun getSplitTaskId(): Int {
        val inMeetingActivity = ActivityStackManager.getActivityByClass(ModuleBase.inMeetingActivityClass) ?: return -1
        if (!isSupportHwThreeFoldSplit(inMeetingActivity.contentResolver)) {
            return -1
        }
        return inMeetingActivity.taskId
    }
}
