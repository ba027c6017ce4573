/*
 * Home screen activity whose multi-tab view is inflated from a ViewStub once the activity is
 * created. It registers with EventBus in initView and unregisters in onDestroy. In between, it
 * consumes sticky ValueHolder events and turns "check_update" intents into CheckUpgradeEvent
 * posts. Router push and pop callbacks show and dismiss the upgrade-info dialog, using the scheme
 * as the fragment tag so both sides find the same instance. Startup traces opened in
 * onActivityCreated and onResume are closed at focus change or pause. On destroy, a process id
 * stored in default preferences that differs from the current one is reported as a background
 * kill.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.MotionEvent
import android.view.ViewStub
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import app.model.CheckUpgradeEvent
import app.model.ValueHolder
import com.tencent.wemeet.app.vellevel.VellevelController
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.base.StartupTimeStatisticUtil
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.dialog.showDialog
import com.tencent.wemeet.sdk.base.router.RouterFragmentRequest
import com.tencent.wemeet.sdk.base.router.WeMeetRouterNavigator
import com.tencent.wemeet.sdk.appSettingsPrefs
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.HomeTabView
import com.tencent.wemeet.sdk.traffic.TrafficManager
import com.tencent.wemeet.sdk.util.ActivityResultObservable
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.logDebug
import com.tencent.wemeet.sdk.util.log.logError
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.util.log.logWarn
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页Activity
 */
class HomeActivity(private val layoutId: Int = R.layout.activity_home_multi_tab) : BaseActivity(), ActivityResultObservable {

    companion object {}

    /**
     * The layout comes from the constructor parameter, which defaults to the multi-tab home
     * layout.
     */
    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Stays null until initTabView runs, so code that may run earlier must use a safe call on it.
     */
    private var tabView: HomeTabView? = null

    override fun initView() {
        super.initView()
        // Must stay paired with the unregister in onDestroy, or EventBus keeps a reference to a
        // destroyed activity.
        EventBus.getDefault().register(this)
        TrafficManager.init(this)
    }

    /**
     * 初始化tab相关处理
     */
    private fun initTabView() {
        val tabStub = findViewById<ViewStub>(R.id.tabViewLayout)
        // A ViewStub can be inflated only once, so this must run once per activity instance;
        // tabView is looked up only after inflation puts it in the hierarchy.
        tabStub.inflate()
        tabView = findViewById(R.id.tabView)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        StartupTimeStatisticUtil.traceBegin("main_create")
        VellevelController.startSpan("main_create", null)
        super.onActivityCreated(savedInstanceState)
        // Runs between the begin and end of the "main_create" spans, so tab inflation is counted
        // in the creation time.
        initTabView()
        StartupTimeStatisticUtil.traceEnd("main_create")
        VellevelController.endSpan("main_create")

        requestNotificationsPermission()
    }

    /**
     * 申请通知权限（仅 Android 13+ 生效）
     */
    private fun requestNotificationsPermission() {
        if (isPermissionGranted("android.permission.POST_NOTIFICATIONS")) return // 已有权限，无需检查

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Default 0 means "never denied": now minus 0 is far larger than any interval, so the
            // first launch always prompts.
            val lastDeniedTime = AppGlobals.application.appSettingsPrefs.getLong("wemeet_notification_deny_time", 0L)
            // 默认7天
            val interval = AppGlobals.application.appSettingsPrefs.getLong("wemeet_notifications_permission_interval", 1000 * 60 * 60 * 24 * 7L)
            // A zero or negative stored interval falls back to 7 days, which is 604,800,000 ms.
            val realInterval = if (interval > 0) interval else 1000 * 60 * 60 * 24 * 7L
            // Example: denied at T, now T + 3 days, interval 7 days, so 3 days < 7 days and the
            // prompt is skipped until T + 7 days has passed.
            val shouldNotPrompt = System.currentTimeMillis() - lastDeniedTime < realInterval // 是否忽略申请
            logError("notifications permission request ignore, lastDeniedTime=$lastDeniedTime")
            if (!shouldNotPrompt) {
                logError("request notifications permission")
                val appName = PackageUtil.getAppName(this)
                val rationale = getString(BaseR.string.permissionNotificationsRationaleToast, appName)
                val permanentlyDenied = getString(BaseR.string.permissionNotificationsSettingsToast)
                requestPermissionWithRationale(
                    "android.permission.POST_NOTIFICATIONS",
                    rationale,
                    permanentlyDenied,
                    object : BaseActivity.PermissionCallbacks {
                        override fun onGranted(permission: String) {
                            logError("notifications permission granted")
                        }

                        // Only a denial writes the timestamp, and that restarts the throttle
                        // window; a later grant is handled by the early return at the top.
                        override fun onDenied(permission: String, permanentlyDenied: Boolean) {
                            // 记录拒绝时间戳
                            AppGlobals.application.appSettingsPrefs.edit()
                                .putLong("wemeet_notification_deny_time", System.currentTimeMillis())
                                .apply()
                            logDebug("notifications permission onDenied")
                        }
                    }
                )
            }
        }
    }

    /**
     * push fragment
     */
    override fun onFragmentPush(params: RouterFragmentRequest) {
        super.onFragmentPush(params)
        logError("push ===> ${params.scheme}")
        // Only the upgrade-info scheme is handled here; other schemes are left to the base class.
        if (params.scheme == "wemeet://page/upgrade_info_dispaly") {
            val data = params.bundle
            if (data != null) {
                // The scheme doubles as the fragment tag so onFragmentPop can find this dialog by
                // the same string.
                showRouterFragment(params.target, data, params.scheme)
            } else {
                logWarn("router params is empty")
            }
        }
    }

    /**
     * pop fragment
     */
    override fun onFragmentPop(params: RouterFragmentRequest) {
        super.onFragmentPop(params)
        logError("pop ==> ${params.scheme}")
        if (params.scheme == "wemeet://page/upgrade_info_dispaly") {
            // If no fragment has this tag, for example because it was already dismissed, the null
            // result makes the pop a no-op.
            val fragment = supportFragmentManager.findFragmentByTag(params.scheme)
            fragment?.let {
                (it as DialogFragment).dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 显示fragment
     */
    private fun showRouterFragment(target: RouterFragmentTarget, routerParams: Bundle, tag: String?) {
        // Builds the target through its public no-arg constructor by reflection and casts it to
        // DialogFragment.
        val f = target.fragment.getConstructor().newInstance() as DialogFragment
        // Keeps any arguments the fragment set itself and nests the router bundle under "data".
        val args = f.arguments ?: Bundle()
        args.putBundle("data", routerParams)
        f.arguments = args
        f.showDialog(supportFragmentManager, tag)
    }

    override fun onStart() {
        super.onStart()
        ModuleBase.reportSceneType(2)
    }

    /**
     * 微信小程序返回来的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSendWeChatMiniProgramInviteEvent(event: ValueHolder) {
        logError("onSendWeChatMiniProgramInviteEvent：${event.value}")
        if (EventBus.getDefault().getStickyEvent(ValueHolder::class.java) != null) {
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    override fun onResume() {
        logError("HomeActivity onResume")
        // Closed in onWindowFocusChanged or onPause together with "main".
        StartupTimeStatisticUtil.traceBegin("main_resume")
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Skips all reporting only when the activity is finishing and isAppCommonLoaded() is
        // false.
        if (isFinishing && !isAppCommonLoaded()) {
            logWarn("finishing, can't do anything")
            return
        }
        logError("HomeActivity onWindowFocusChanged, hasFocus: $hasFocus")
        VellevelController.endSpan("main")
        VellevelController.reportFullLaunch("home")
        StartupTimeStatisticUtil.traceEnd("main")
        StartupTimeStatisticUtil.traceEnd("main_resume")
        StartupTimeStatisticUtil.uploadStartupTime(StartupTimeStatisticUtil.StartSceneType.SCENE_HOME_ACTIVITY_FOCUS_CHANGED_SCENE_CHANGED)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Repeats the trace closing and upload from onWindowFocusChanged, so the startup data is still
     * reported if the activity pauses first.
     */
    override fun onPause() {
        logError("HomeActivity onPause()")
        VellevelController.endSpan("main")
        VellevelController.reportFullLaunch("home")
        StartupTimeStatisticUtil.traceEnd("main")
        StartupTimeStatisticUtil.traceEnd("main_resume")
        StartupTimeStatisticUtil.uploadStartupTime(StartupTimeStatisticUtil.StartSceneType.SCENE_HOME_ACTIVITY_FOCUS_CHANGED_SCENE_CHANGED)
        super.onPause()
    }

    /**
     * When the activity is reused with a new intent, an extra "check_update" set to true asks
     * every EventBus subscriber to run an upgrade check.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra("check_update", false)) {
            EventBus.getDefault().post(CheckUpgradeEvent())
        }
    }

    /**
     * Copies both values back onto the intent so code that reads intent extras sees them after
     * recreation; -1 means the value was absent.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        intent?.putExtra(
            "time_stamp",
            savedInstanceState.getLong("time_stamp", -1L)
        )
        intent?.putExtra(
            "scheme_router_action",
            savedInstanceState.getLong("scheme_router_action", -1L)
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Intent extras are saved explicitly so they survive recreation; both use -1 when missing.
        val timeStamp = intent?.getLongExtra("time_stamp", -1L) ?: -1L
        val schemeRouterAction = intent?.getLongExtra("scheme_router_action", -1L) ?: -1L
        outState.putLong("time_stamp", timeStamp)
        outState.putLong("scheme_router_action", schemeRouterAction)
    }

    /**
     * 拦截弹层时 拦截activity 点击事件
     */

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // state处于onPause()之后且上层scheme是新手引导时，拦截点击事件
        if (getActivityState() >= 3 && WeMeetRouterNavigator.queryTopScheme() == "wemeet://page/person_contact_novice_guide") {
            logError("block touch event after onPause(), state: ${getActivityState()}, top scheme: ${WeMeetRouterNavigator.queryTopScheme()}")
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to each registered observer, after the base class has handled it.
        for (host in getObservers()) {
            host.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        logInfo("HomeActivityonBackPressed")
        tabView?.let {
            // If the current tab page reports ready, back press is consumed and nothing else
            // happens.
            if (it.isCurrentPageReady()) {
                return
            }
        }
        // Sends the whole task to the background instead of finishing; the default back handling
        // runs only if that move fails.
        if (!moveTaskToBack(true)) {
            super.onBackPressed()
        }
    }

    override fun shouldAutoExitPip(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        val currentProcessId = Process.myPid()
        val shareConfigPreferences = PreferenceManager.getDefaultSharedPreferences(AppGlobals.application)
        // Defaults to the current pid, so a missing stored value compares equal and nothing is
        // reported.
        val lastProcessId = shareConfigPreferences.getInt("currentProcessId", currentProcessId)
        // 判断当前进程是否与记录的进程不同
        if (currentProcessId != lastProcessId) {
            val appState = shareConfigPreferences.getInt("level", 0)
            val data = mapOf(
                "current_activity_name" to "${shareConfigPreferences.getString("currentActivityName", "")}",
                "app_level" to "$appState",
                "is_destory" to "1"
            )
            // Reports the stored activity name and level, which default to "" and 0, with a
            // destroy flag of "1".
            Statistics.statSticky("e#background_system_kill_process", data)
        }
    }

}
