/*
 * Hosts the cross-platform guest guide screen and waits for two sticky EventBus events, push SDK
 * init and the system push dialog result, before registering push and sending 105 to the
 * application view model. Each event handler sets its flag and calls pendingAction, and so does
 * onResume. The action runs only when both flags are set and getActivityState() returns 2, then
 * clears itself so it runs once. Lifecycle callbacks also record startup timing and pair
 * ScreenUtil and EventBus registration with onDestroy.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home

import android.os.Bundle

import app.model.PushInitEvent
import app.model.SystemPushDialogEvent

import com.tencent.wemeet.app.vellevel.VellevelController
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.StartupTimeStatisticUtil
import com.tencent.wemeet.nxui.app.NXUIHostActivity
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.launch.WebProcessInitTask
import com.tencent.wemeet.sdk.push.PushControllerHolder
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.log.LogTag

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

/**
 * 跨平台 游客引导页 Activity
 */
class NXGuestGuideActivity : NXUIHostActivity() {
    // 系统推送弹窗设置结束
    private var systemPushDialogApplied = false

    // 推送SDK初始化完毕
    private var pushInitialized = false

    /**
     * The register call here is paired with the unregister call in onDestroy; keep the two in step.
     */
    protected override fun onContentCreate(savedInstanceState: Bundle?) {
        super.onContentCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        // ScreenUtil is registered before the base creation runs and is unregistered again in
        // onDestroy.
        ScreenUtil.register(this)
        super.onActivityCreate(savedInstanceState)
    }

    /**
     * Because the subscription is sticky, an event posted before the register call in
     * onContentCreate is still delivered. Both events and onResume run on the main thread, so the
     * flags and pendingAction are only touched there.
     */
    @Subscribe(
        sticky = true,
        priority = 0,
        threadMode = ThreadMode.MAIN,
    )
    fun applySystemPushDialog(param: SystemPushDialogEvent) {
        LogTag.DEFAULT.i { "applySystemPushDialog" }
        systemPushDialogApplied = true
        pendingAction?.invoke()
    }

    // Keep the task alive in the background instead of finishing it
    override fun onBackPressed() {
        // When moveTaskToBack returns false, the default back handling runs instead.
        if (!moveTaskToBack(true)) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ScreenUtil.unregister(this)
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        LogTag.DEFAULT.i { "NXGuestGuideActivity onPause" }
        StartupTimeStatisticUtil.traceEnd("login_act")
        VellevelController.endSpan("login")
        VellevelController.reportFullLaunch("login")
        StartupTimeStatisticUtil.putSceneTime(StartupTimeStatisticUtil.StartSceneType.SCENE_GUEST_GUIDE_ACTIVITY_FOCUS_CHANGED_SCENE_CHANGED)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // This retries the action in case both events arrived while getActivityState() was not 2.
        // Once the action has run, pendingAction is null and this call does nothing.
        pendingAction?.invoke()
    }

    @Subscribe(
        sticky = true,
        priority = 0,
        threadMode = ThreadMode.MAIN,
    )
    fun pushInitSuccess(param: PushInitEvent) {
        LogTag.DEFAULT.i { "pushInitSuccess" }
        pushInitialized = true
        pendingAction?.invoke()
    }

    // Runs once, after push init and the system push dialog are both done
    private var pendingAction: (() -> Unit)? = {
        if (pushInitialized && systemPushDialogApplied && getActivityState() == 2) {
            LogTag.DEFAULT.i { "pushInitSuccess, reconfig App logout." }
            PushControllerHolder.controller.register(application, null)
            AppInitializer.applicationVm.handle(105)

            // Clearing the reference turns every later ?.invoke() into a no-op, so push
            // registration and handle(105) happen at most once per activity instance.
            pendingAction = null
        }
    }

    override fun onStart() {
        super.onStart()
        ModuleBase.reportSceneType(1)
        WebProcessInitTask.initWebProcess()
    }

    /**
     * These are the same timing calls as in onPause, so they run on whichever of the two callbacks
     * comes first and are issued again on the later one.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        LogTag.DEFAULT.i { "NXGuestGuideActivity onWindowFocusChanged， hasFocus: $hasFocus" }
        StartupTimeStatisticUtil.traceEnd("login_act")
        VellevelController.endSpan("login")
        VellevelController.reportFullLaunch("login")
        StartupTimeStatisticUtil.putSceneTime(StartupTimeStatisticUtil.StartSceneType.SCENE_GUEST_GUIDE_ACTIVITY_FOCUS_CHANGED_SCENE_CHANGED)
        super.onWindowFocusChanged(hasFocus)
    }
}
