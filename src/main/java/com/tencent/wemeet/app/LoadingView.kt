/*
 * Drives the startup screen from a view model rather than from drawing. When the view model
 * attaches, this view sends it the saved language choice, starts the calendar service and
 * registers the privacy permission callback. The view model then pushes two kinds of update back.
 * Properties show a policy-update dialog or record that the permission prompt happened. State
 * changes route StartupActivity to login, home, a splash screen or a meeting, or complete startup.
 * permissionAlertShown is passed on the login, home and splash routes, so it is true only if the
 * permission property arrived before that state change.
 */
package com.tencent.wemeet.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.app.privacyprotector.PrivacyProtectorManager
import com.tencent.wemeet.app.vellevel.VellevelController
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.grantPrivacyAgreement
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.base.StartupTimeStatisticUtil
import com.tencent.wemeet.module.splash.activity.SplashActivityRouter
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.main.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.launch.LaunchTimer
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarManager
import com.tencent.wemeet.sdk.privacy.PrivacyDynamicResManager
import com.tencent.wemeet.sdk.rdm.RdmSDK
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.logFault
import app.navigation.navigateWithBundle
import binding2.SpanFactory
import startup.StartupHelper
import extensions.baseActivity

class LoadingView @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Starts false. Only showPermissionAlertDialog sets it to true, and nothing resets it on this
     * instance.
     */
    private var permissionAlertShown: Boolean = false

    /**
     * This constant view-model type is what the MVVM framework receives from this view.
     */
    override val viewModelType: Int
        get() = 76

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        // Stores an empty Variant under router_params in the activity's navigator context when the
        // view model is created, which is before it is attached.
        baseActivity.navigatorContext.asMap().let {
            it.set("router_params", Variant.empty())
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)

        LogTag.DEFAULT.debug { "attached" }
        StartupTimeStatisticUtil.traceBegin("loading_ui")
        val params = Variant.newMap()
        // The saved language: empty in auto mode, else the manually chosen key.
        params.set("language", if (LocaleManager.isManualSelectLanguage(context)) LocaleManager.getSelectedLanguage().orEmpty() else "")
        // Action 1 carries the language map. It is sent before the calendar service and the
        // permission callback are set up.
        getViewModel(this).handle(1, params)
        CalendarManager.initService()

        PrivacyDynamicResManager
            .registerPermissionCallback()
        StartupTimeStatisticUtil.traceEnd("loading_ui")
    }

    @VMProperty(name = RProp.LoadingVm_kShowPolicyUpdateDialog)
    fun showModifyPermissionDialog(value: Variant.Map) {
        val activity = (this@LoadingView).getActivity() as? StartupActivity
        activity?.let { startup ->
            WmDialog(startup).show {
                // Only the first entry of the tints list is used. It is copied, so the click
                // lambda reads its own copy.
                val tint = value.get("tints").asList().get(0).asMap().copy()
                // With start 4 and end 10, the characters of the content from index 4 up to 10
                // become the clickable link. A color of "1A73E8" is turned into "#1A73E8" before
                // it is parsed.
                val span = SpanFactory.createClickableSpan(
                    startup,
                    if (value.has("content")) value.getString("content") else "",
                    tint.getInt("start"),
                    tint.getInt("end"),
                    "#${tint.getString("color")}".toColorOrDefault()
                ) {
                    // A click opens the webview route with the tint's url.
                    val bundle = Bundle()
                    bundle.putString("url", tint.getString("url"))
                    startup.navigateWithBundle("wemeet://page/webview", bundle)
                }
                content(span)
                setContentTextSize(com.tencent.wemeet.sdk.R.dimen.startup_permission_dialog_content_font_size)
                // Missing content or negative keys fall back to an empty string, while positive is
                // read directly. The negative button sends action 6 and the positive button sends
                // action 5.
                negativeBtn(if (value.has("negative")) value.getString("negative") else "") { _, _ ->
                    getViewModel(this@LoadingView).handle(6)
                }
                positiveBtn(value.getString("positive")) { _, _ ->
                    getViewModel(this@LoadingView).handle(5)
                }
            }
        }
    }

    @VMProperty(name = RProp.LoadingVm_kShowPermissionDialog)
    fun showPermissionAlertDialog(value: Variant.Map) {
        LogTag.DEFAULT.verbose { "$value" }
        // Sends action 2 back to the view model and records the launch time. No dialog is built
        // here.
        getViewModel(this).handle(2)
        permissionAlertShown = true
        LaunchTimer.recordLaunchTime()
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        val activity = (this@LoadingView).getActivity() as? StartupActivity
        // State changes are ignored unless the host is a StartupActivity that is not already
        // finishing.
        activity?.let { startup ->
            if (startup.isFinishing) return
            val state = value.getInt("state")
            LogTag.DEFAULT.verbose { "Login state changed: $state, activity state ${startup.getActivityState()}" }
            when (state) {
                1 -> {
                    LogTag.DEFAULT.verbose { "to GuestGuideActivity" }
                    StartupTimeStatisticUtil.traceBegin("login_act")
                    StartupTimeStatisticUtil.putStageTime("go_to_guest_guide_act")
                    VellevelController.startSpan("login", null)
                    // Login and home both hand the original intent and the permission flag to
                    // handleIntentAndFinish.
                    startup.handleIntentAndFinish(startup.intent, permissionAlertShown)
                }
                2 -> {
                    StartupTimeStatisticUtil.putStageTime("go_to_home_act")
                    StartupTimeStatisticUtil.traceBegin("main")
                    VellevelController.startSpan("main", null)
                    val data = value.get("data").asMap()
                    LogTag.DEFAULT.verbose { "to home data = $data" }
                    // show_splash_ams defaults to false when absent. When it is true, the open
                    // transition runs after handleIntentAndFinish.
                    val launchAd = if (data.has("show_splash_ams")) data.getBoolean("show_splash_ams") else false;
                    startup.handleIntentAndFinish(startup.intent, permissionAlertShown)
                    if (launchAd) {
                        startup.transitionWithVersionCheck(TransitionType.OPEN, 0, 0)
                    }
                }

                8 -> {
                    // For this state, data holds an int display type rather than a map.
                    val display = value.getInt("data")
                    LogTag.DEFAULT.verbose { "splash display type ,  $display" }

                    // Display type 4 (AMS ad) cannot be shown by this activity
                    if (display == 4) {
                        logFault("not support ams ad with this activity")
                        // The return leaves onStateChange without starting a splash activity and
                        // without finishing StartupActivity.
                        ModuleRuntime.app.routerService.navigate("wemeet://page/home")
                        return
                    }

                    // The splash activity class depends on the display type.
                    // startActivityAndHandle receives the new intent together with the original
                    // one.
                    val activityClass = SplashActivityRouter.INSTANCE.getActivityClass(display)
                    startup.startActivityAndHandle(Intent(startup, activityClass), startup.intent, permissionAlertShown)
                }
                5 -> {
                    // State 5 only finishes. State 3 opens the meeting screen first and then
                    // finishes.
                    startup.finish()
                }

                3 -> {
                    startup.startActivity(Intent(startup, InMeetingActivity::class.java))
                    startup.finish()
                }
                4 -> {
                    // isStarted is set first, so an ExternalLinkActivity that runs later takes the
                    // in-app routing path once the app is also initialized. After that come
                    // startup success, the privacy grant, RDM attach, push, helper init and the
                    // property report. This state does not finish the activity.
                    AppInitializer.isStarted = true
                    (this@LoadingView).getActivity().let { activity ->
                        (activity as StartupActivity).onStartupSuccess()
                    }
                    this@LoadingView.getActivity().grantPrivacyAgreement()
                    RdmSDK.attach(this@LoadingView.context)
                    AppInitializer.initPush()
                    StartupHelper.init()
                    PrivacyProtectorManager.reportBaseProperties()
                }
                else -> {
                    // Any unlisted state code only logs a warning.
                    LogTag.DEFAULT.warn { "invalid state" }
                }
            }
        }
    }

}
