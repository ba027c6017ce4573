/*
 * Hosts the app's launch screen: it loads native libraries, records startup timing, asks for
 * privacy consent when needed and then starts app initialization. onCreateSafely drives the flow,
 * going through showPermissionDialogIfNeeded and, when consent is required, showPrivacyDialog, and
 * both paths end in initialize. A flow collector registered at creation inflates the loading view
 * once the shared app-common state reports it has loaded. Later, onStartupSuccess and
 * handleIntentAndFinish route any URI or push extra, report launch timing and finish the activity.
 * Frame callbacks measure time to the second drawn frame.
 */
package com.tencent.wemeet.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.Choreographer
import android.view.ViewStub
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.lifecycleScope
import com.tencent.wemeet.app.privacyprotector.PrivacyProtectorManager
import com.tencent.wemeet.app.push.handler.PushHandlerFactory
import com.tencent.wemeet.app.vellevel.VellevelController
import com.tencent.wemeet.ipc.LibraryLoader
import com.tencent.wemeet.ipc.MainCommunicateCtrl
import com.tencent.wemeet.ktextensions.grantPrivacyAgreement
import com.tencent.wemeet.ktextensions.isPrivacyAgreementGranted
import com.tencent.wemeet.module.base.StartupTimeStatisticUtil
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.activity.IntentSafeActivity
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.event.AppCommonStates
import com.tencent.wemeet.sdk.appcommon.event.collectOnAppCommonLoaded
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.appSettingsPrefs
import com.tencent.wemeet.sdk.launch.LaunchManager
import com.tencent.wemeet.sdk.launch.LaunchTimer
import com.tencent.wemeet.sdk.launch.NxAppInitTask
import com.tencent.wemeet.sdk.privacy.PrivacyDialogs
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.intercept.ActionInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The layout id is a constructor parameter so getLayoutId can return a different layout while
 * defaulting to the startup layout.
 */
class StartupActivity(private val layoutId: Int = R.layout.activity_startup) : IntentSafeActivity(),
    Choreographer.FrameCallback {

    companion object {
        /**
         * Puts the content into the "custom_content" extra, which handlePushJumpSkipSplash and
         * handlePushNotificationJson read later. NEW_TASK lets a non-activity context start it,
         * and CLEAR_TOP clears any activities above an existing instance in its task.
         */
        fun launch(context: Context, content: String) {
            val intent = Intent(context, StartupActivity::class.java)
            intent.putExtra("custom_content", content)
            intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    /**
     * Counts doFrame calls so the "first_frame" trace ends on the second frame instead of the
     * first.
     */
    private var frameCount = 0
    private var choreographer: Choreographer? = null

    private fun inflateLoadingView() {
        // A ViewStub takes itself out of the hierarchy when inflated, so this lookup only works
        // before the stub's first inflate.
        findViewById<ViewStub>(R.id.loadingViewContainer).inflate()
    }

    private fun handlePushJumpSkipSplash(intent: Intent): Boolean {
        val content = intent.getStringExtra("custom_content")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handle push content : $content", null,
            "StartupActivity.kt", "handlePushJumpSkipSplash", 237)
        // Any non-empty content counts as a push jump: it sends 34 with a true Variant to the
        // application view model and returns true. A null or empty extra returns false without
        // calling it.
        return if (!content.isNullOrEmpty()) {
            AppInitializer.applicationVm.handle(34, Variant.ofBoolean(true))
            true
        } else {
            false
        }
    }

    private fun initialize() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "StartupActivity.kt", "init", 192)

        // LaunchManager.startUp runs only on the first pass. A second StartupActivity in the same
        // process only logs.
        if (AppInitializer.isInitialized) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "already initialized", null, "StartupActivity.kt", "init", 194)
        } else {
            LaunchManager.startUp()
        }

        // Duplicate instances are pruned only while app-common has not finished loading.
        if (!AppCommonStates.appCommonLoaded) {
            checkMultiInstance()
        }
        ActionInterceptor.init()
    }

    private fun handlePushNotificationJson(intent: Intent): Boolean {
        val content = intent.getStringExtra("custom_content")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handle push content : $content", null,
            "StartupActivity.kt", "handlePushNotificationJson", 249)
        return if (!content.isNullOrEmpty()) {
            // The extra is treated as a URI string and given to the content-scheme push handler,
            // and that handler's result is returned.
            val uri = Uri.parse(content)
            PushHandlerFactory.createHandler(PushHandlerFactory.TYPE.ContentScheme).handle(this, uri)
        } else {
            false
        }
    }

    private fun onAppCommonLoadedEvent() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[INITIALIZE]", null, "StartupActivity.kt",
            "onAppCommonLoadedEvent", 263)
        // Marks the app ready before the loading view is shown, once the app-common loaded event
        // arrives.
        MainCommunicateCtrl.markAppReady()
        StartupTimeStatisticUtil.putStageTime("start_inflate_loading_view")
        inflateLoadingView()
    }

    private fun registerFlow() {
        // The collector runs in lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            collectOnAppCommonLoaded { onAppCommonLoadedEvent() }
        }
    }

    private fun showPermissionDialogIfNeeded() {
        // The dialog appears only when consent is missing and the build is the main app or a dev
        // build. Otherwise initialization starts at once.
        if (!isPrivacyAgreementGranted() && (AuthConstants.isMainApp || AuthConstants.isDevBuild)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "need privacy granted", null, "StartupActivity.kt",
                "showPermissionDialogIfNeeded", 131)
            StartupTimeStatisticUtil.putSceneTime(StartupTimeStatisticUtil.StartSceneType.SCENE_PERMISSION_DIALOG)
            showPrivacyDialog()
        } else {
            initialize()
        }
    }

    private fun showPrivacyDialog() {
        PrivacyDialogs.showPrivacyDialog(this,
            fun() {
                grantPrivacyAgreement()
                PrivacyProtectorManager.reportBaseProperties()
                PrivacyProtectorManager.cacheDeviceInfoIfNeeded(this)
                RdmSdkInitializer.initRdm(AppGlobals.application)
                VellevelController.init(AppGlobals.application)
                initialize()
            },
            fun() {
                // Declining the policy closes the launch screen without initializing.
                finish()
            })
    }

    /**
     * Finishes at once through the base class, unlike the overridden finish, which defers the
     * call. checkMultiInstance uses it to close other instances.
     */
    private fun superFinish() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "StartupActivity.kt", "superFinish", 306)
        super.finish()
        getMainHandler().removeCallbacksAndMessages(null)
    }

    final override fun shouldInitAppCommon(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = layoutId

    final override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        LibraryLoader.load()
        LaunchManager.init()
        StartupTimeStatisticUtil.traceBegin("first_frame")
        StartupTimeStatisticUtil.traceBegin("startup_act_create")
        VellevelController.startSpan("startup_act_create", null)
        // Measures the time from LaunchTimer.startTime to this activity's creation and records it
        // as the preview window time.
        val previewWindowTime = SystemClock.elapsedRealtime() - LaunchTimer.startTime
        LaunchTimer.putTaskTime("preview_window_time", previewWindowTime.toString())
        LoggerHolder.log(6, LogTag.DEFAULT.name, "intent = $intent", null, "StartupActivity.kt", "onCreateSafely", 99)
        // Launcher icon tapped again while the task already has other activities on top
        if (!isTaskRoot && intent.action == Intent.ACTION_MAIN && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            // The task keeps its existing top activity, and this duplicate launch ends before any
            // initialization or timing.
            finish()
            return
        }
        NxAppInitTask.applyAutomationIntent(intent)
        enableGrayCurrentPageIfNeeded(
            this.appSettingsPrefs
                .getBoolean("key_start_up_enable_gray", false)
        )
        registerFlow()
        // Consent and initialization run only through the interceptor callback.
        ActionInterceptor.interceptForActivity(this) {
            showPermissionDialogIfNeeded()
        }
        StartupTimeStatisticUtil.traceEnd("startup_act_create")
        VellevelController.endSpan("startup_act_create")

        // The frame callback is posted after setup so the measured frames include everything done
        // in onCreateSafely.
        choreographer = Choreographer.getInstance()
        choreographer?.postFrameCallback(this)
    }

    final override fun shouldAutoExitPip(): Boolean {
        return true
    }

    override fun doFrame(frameTimeNanos: Long) {
        // Frame callbacks fire once per post. The first frame (count 1) posts again, and the
        // second (count 2) ends the trace and stops.
        if (++frameCount >= 2) {
            StartupTimeStatisticUtil.traceEnd("first_frame")
            choreographer?.removeFrameCallback(this)
        } else {
            choreographer?.postFrameCallback(this)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "StartupActivity do Frame, count : $frameCount", null,
            "StartupActivity.kt", "doFrame", 175)
    }

    final override fun finish() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "StartupActivity.kt", "finish", 312)
        // super.finish runs later on the main dispatcher, but the handler's pending callbacks and
        // messages are removed right away.
        lifecycleScope.launch(Dispatchers.Main) {
            super.finish()
        }
        getMainHandler().removeCallbacksAndMessages(null)
    }

    override fun finishAffinity() {
        super.finishAffinity()
        getMainHandler().removeCallbacksAndMessages(null)
    }

    /**
     * Collects every StartupActivity that is not finishing. When there are two or more, all except
     * this one are closed through superFinish. For example, three live instances leave only this
     * one. The result is always false.
     */
    fun checkMultiInstance(): Boolean {
        val runningStartUp = mutableListOf<Activity>()
        AppGlobals.activities.forEach {
            if (it is StartupActivity && !it.isFinishing) {
                runningStartUp.add(it)
            }
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "runningStartUp.size:${runningStartUp.size}", null,
            "StartupActivity.kt", "checkMultiInstance", 210)
        if (runningStartUp.size >= 2) {
            runningStartUp.forEach {
                if (it != this) {
                    (it as StartupActivity).superFinish()
                }
            }
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        // A new intent reaching this existing instance goes through URI jumping again.
        super.onNewIntent(intent)
        handleUriJumping(intent)
    }

    override fun onResume() {
        super.onResume()
        // Device info is checked again on every resume, not only after consent is given in the
        // privacy dialog.
        PrivacyProtectorManager.cacheDeviceInfoIfNeeded(this)
    }

    fun onStartupSuccess() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "StartupActivity.kt", "onStartupSuccess", 222)
        LocaleManager.reportLanguageStat()
        val accessibilityManager = this.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // When touch exploration is enabled, event 40 is sent to the application view model.
        if (accessibilityManager.isTouchExplorationEnabled) {
            AppInitializer.applicationVm.handle(40)
        }
        // URI handling comes first. The push skip-splash path is tried only when handleUriJumping
        // returns false.
        if (handleUriJumping(intent)) {
            return
        }
        handlePushJumpSkipSplash(intent)
    }

    fun startActivityAndHandle(newIntent: Intent, intent: Intent, isShowPermission: Boolean) {
        // The target activity starts before the push extra is handled and this screen is finished.
        startActivity(newIntent)
        handleIntentAndFinish(intent, isShowPermission)
    }

    fun handleIntentAndFinish(intent: Intent, isShowPermission: Boolean) {
        handlePushNotificationJson(intent)
        LaunchTimer.reportStartUpOver()
        StartupTimeStatisticUtil.reportStartupIfNeeded()
        // The launch time is recorded only when isShowPermission is false. The start-up-over and
        // launch reports are sent in both cases.
        if (!isShowPermission) {
            LaunchTimer.recordLaunchTime()
        }
        LaunchTimer.reportLaunch()
        finish()
    }
}
