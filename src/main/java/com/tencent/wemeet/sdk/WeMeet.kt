/*
 * Sets up the SDK once per process and then routes parsed external links to in-app pages. init
 * stores the application and configures native library loading, event-bus registration, calendar
 * resolution and the router's exception handler. Activity and process lifecycle callbacks are
 * registered later, when the app-common-loaded event arrives through a collector started in the
 * object's initializer. Process start, stop, resume and pause are forwarded to AppInitializer, and
 * each resumed activity may trigger a startup report. Sticky ParamsHolder events with a scheme_url
 * get their back path rewritten, then navigate with a Bundle when the router knows the target or
 * with a Variant otherwise.
 */
package com.tencent.wemeet.sdk

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.LifecycleEventListener
import com.tencent.wemeet.sdk.app.ProcessLifecycleOwner
import com.tencent.wemeet.sdk.appcommon.BundleOptions
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.event.collectOnAppCommonLoaded
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.base.router.WeMeetRouterNavigator
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.PIPController
import com.tencent.wemeet.sdk.meeting.premeeting.home.HomeActivity
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.rdm.RdmSDK
import com.tencent.wemeet.sdk.util.CalendarAppResolver
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.Constant.RouterActionFlag
import app.model.ParamsHolder
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import loader.LoaderCallback
import app.media.LoaderHolder
import app.navigation.MainRouterMapping
import app.navigation.navigateWithBundle
import app.navigation.navigateWithVariant
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import switches.SdkSwitchHolder

object WeMeet : LifecycleEventListener, Application.ActivityLifecycleCallbacks {
    private lateinit var mApplication: Application

    /**
     * The collector starts when the object is first touched, which is before any call to
     * init(application) can run. onAppCommonLoadedEvent reads mApplication, so it relies on init
     * having run before the event is delivered.
     */
    init {
        MainScope.launch {
            collectOnAppCommonLoaded(::onAppCommonLoadedEvent)
        }
    }

    /**
     * Determine whether the low probability exception tolerated
     */
    private fun Throwable.isPipWindowingError(): Boolean {
        // Without picture-in-picture support no error is tolerated, so every exception reaching
        // the router handler other than ActivityNotFoundException is rethrown.
        if (!PIPController.isPipSupported()) return false
        // An exception with a null message is never treated as tolerated.
        val message = this.message ?: return false
        // Matching combines exception type with a message substring. A NullPointerException
        // mentioning TaskDisplayArea returns true, but the same text inside an
        // IllegalStateException returns false.
        if (this is NullPointerException) {
            return message.contains("layoutAndAssignWindowLayersIfNeeded") ||
                    message.contains("TaskDisplayArea")
        }
        if (this is IllegalArgumentException) {
            return message.contains("Changing pinned windowing mode")
        }
        return false
    }

    fun init(application: Application) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "application = $application", null, "WeMeet.kt", "init", 73)
        // A second call throws IllegalStateException, so setUp runs at most once per process.
        check(!this::mApplication.isInitialized)
        mApplication = application
        setUp()
    }

    private fun setUp() {
        SdkSwitchHolder.setEnabled(false)
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "WeMeet.kt", "init", 83)
        // Null tags are dropped, and every other tag is passed to LibraryLoader.
        LoaderHolder.setLoader(object : LoaderCallback {
            override fun loadLibrary(tag: String?) {
                if (tag != null) LibraryLoader.loader.loadLibrary(tag)
            }
        })
        // Registration enables onExternalLinkSchemeParseSuccessfulEvent. Because that subscriber
        // is sticky, a ParamsHolder posted before this point is still delivered right after
        // registering.
        EventBus.getDefault().register(this)
        // The calendar resolver is prepared only in the default process, while reportStartup can
        // call initialize again in whichever process receives activity resumes.
        if (mApplication.isDefaultProcess()) CalendarAppResolver.initialize()

        WeMeetRouterNavigator.exceptionHandler = {
            // A missing activity or a known picture-in-picture windowing error is reported as a
            // crash without being rethrown. Every other case rethrows the error.
            if (it is ActivityNotFoundException || it.isPipWindowingError()) {
                RdmSDK.onCrash(
                    Thread.currentThread(),
                    it,
                    it.message.orEmpty(),
                    it.toString().toByteArray(),
                    true
                )
            } else throw it
        }
    }

    /**
     * Registering here rather than in setUp means activity and process lifecycle events are only
     * observed after app common has loaded; activities created earlier produce no callbacks here.
     */
    private fun onAppCommonLoadedEvent() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "WeMeet.kt", "onAppCommonLoadedEvent", 129)
        ModuleBase.initPermissions(mApplication)

        mApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityCreated: $activity", null, "WeMeet.kt", "onActivityCreated", 160)
    }

    override fun onActivityStarted(activity: Activity) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityStarted: activity , $activity", null, "WeMeet.kt", "onActivityStarted", 182)
    }

    override fun onActivityResumed(activity: Activity) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResumed $activity", null, "WeMeet.kt", "onActivityResumed", 168)
        // Runs on every resume; CalendarAppResolver decides whether a report is actually sent.
        reportStartup()
    }

    override fun onActivityPaused(activity: Activity) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityPaused: $activity", null, "WeMeet.kt", "onActivityPaused", 164)
    }

    override fun onActivityStopped(activity: Activity) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityStopped: activity , $activity", null, "WeMeet.kt", "onActivityStopped", 192)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "owner = $owner, event = $event", null, "WeMeet.kt", "onLifecycleEvent", 136)
        // ON_CREATE, ON_DESTROY and ON_ANY are ignored.
        when (event) {
            Lifecycle.Event.ON_START -> AppInitializer.start()
            Lifecycle.Event.ON_STOP -> AppInitializer.stop()
            Lifecycle.Event.ON_RESUME -> AppInitializer.resume()
            Lifecycle.Event.ON_PAUSE -> AppInitializer.pause()
            else -> {

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onExternalLinkSchemeParseSuccessfulEvent(event: ParamsHolder) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "event = ${event.value}", null, "WeMeet.kt", "onExternalLinkSchemeParseSuccessfulEvent", 197)
        // Without scheme_url the event map is left untouched and no navigation happens.
        if (!event.value.has("scheme_url")) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "Has not scheme_url", null, "WeMeet.kt", "onExternalLinkSchemeParseSuccessfulEvent", 199)
            return
        }
        try {
            if (needSchemeBackPath(event.value.copy())) {
                // The returned destination_path, url and back_path overwrite the same keys in the
                // event's own map. In the else branch back_path is cleared, so any later reader of
                // the sticky event sees an empty back path.
                rewriteBackPath(event.value).forEach { entry ->
                    event.value[entry.key] = entry.value
                }
            } else {
                event.value["back_path"] = ""
            }
            // A route known to MainRouterMapping is opened through the Bundle path; anything else
            // goes through the Variant path.
            if (hasRouterTarget(event.value.getString("scheme_url"))) {
                navigate(event.value)
            } else {
                navigateGlobally(event.value)
            }
        } catch (e: Exception) {
            // Any exception from rewriting or navigating is logged and reported wrapped under a
            // fixed label. The event map may already be partly rewritten when this happens.
            LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(e), null, "WeMeet.kt", "onExternalLinkSchemeParseSuccessfulEvent", 218)
            RdmSDK.reportCustomException(
                Thread.currentThread(),
                Exception("externalLinkJumpCrashReport", e),
                e.message.orEmpty(),
                e.toString().toByteArray()
            )
        }

        // Logs the final map, including rewritten keys, whether or not navigation succeeded.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "event result = ${event.value}", null, "WeMeet.kt", "onExternalLinkSchemeParseSuccessfulEvent", 225)
    }

    private fun navigateGlobally(params: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "WeMeet.kt", "navigateGlobally", 303)
        // Falls back to the application as the navigation context when no activity is current.
        val topActivity = AppGlobals.currentActivity ?: mApplication
        // The external link page receives the whole parameter map as is.
        if (params.has("scheme_url") && "wemeet://page/external_link" == params.getString("scheme_url")) {
            topActivity.navigateWithVariant(
                params.getString("scheme_url"),
                params
            )
        } else {
            // Other schemes receive a new map: the full original under meetingItem, the optional
            // sso_auth_code and the external-link fromWhere marker.
            val param = Variant.ofMap()
            param["meetingItem"] = params.variant
            if (params.has("sso_auth_code")) {
                param["sso_auth_code"] =
                    params.getString("sso_auth_code")
            }
            param["fromWhere"] = InMeetingActivity.Companion.FromWhere.EXTERNAL_LINK.type
            // A missing action_flag falls back to the router's default flag.
            val actionFlag = if (params.has("action_flag")) {
                params.getInt("action_flag")
            } else {
                RouterActionFlag.kRouterActionFlagDefault.flag
            }
            topActivity.navigateWithVariant(
                params.getString("scheme_url"),
                param,
                actionFlag
            )
        }
    }

    /**
     * Bundle counterpart of navigateGlobally; it also forwards need_check_lawful and can add an
     * intent flag for the SSO route.
     */
    private fun navigate(params: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "WeMeet.kt", "navigate", 268)
        val topActivity = AppGlobals.currentActivity ?: mApplication
        if (params.has("scheme_url") && "wemeet://page/external_link" == params.getString("scheme_url")) {
            topActivity.navigateWithBundle(
                params.getString("scheme_url"),
                params.toBundle()
            )
        } else {
            val bundle = Bundle()
            bundle.putBundle("meetingItem", params.toBundle(BundleOptions(true)))
            if (params.has("sso_auth_code")) {
                bundle.putString(
                    "sso_auth_code",
                    params.getString("sso_auth_code")
                )
            }
            if (params.has("need_check_lawful")) {
                bundle.putString(
                    "need_check_lawful", params
                        .getString("need_check_lawful")
                )
            }
            bundle.putString(
                "fromWhere",
                InMeetingActivity.Companion.FromWhere.EXTERNAL_LINK.type
            )
            var flag = 0
            if (params.getString("scheme_url") == "wemeet://auth/sso") {
                val route =
                    MainRouterMapping.getRouterTarget("wemeet://auth/sso") as RouterActivityTarget?
                if (route != null && ActivityStackManager.getActivityByClass(route.activity) != null) {
                    flag = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            }
            val actionFlag = if (params.has("action_flag")) {
                params.getInt("action_flag")
            } else {
                RouterActionFlag.kRouterActionFlagDefault.flag
            }
            topActivity.navigateWithBundle(
                params.getString("scheme_url"),
                bundle,
                flag,
                actionFlag
            )
        }
    }

    private fun rewriteBackPath(params: Variant.Map): Variant.Map {
        val backPath = params.getString("back_path")
        return if (backPath.startsWith("wemeet://page/profile")) {
            val topActivity = AppGlobals.currentActivity ?: mApplication
            topActivity.navigateWithBundle(backPath)
            Variant.ofMap(
                "destination_path" to "",
                "url" to params.getString("url"),
                "back_path" to ""
            )
        } else {
            Variant.ofMap(
                "destination_path" to params.getString("url"),
                "url" to backPath,
                "back_path" to ""
            )
        }
    }

    private fun needSchemeBackPath(params: Variant.Map): Boolean {
        // A missing or empty back_path yields false, which leads the caller to blank back_path.
        if (params.has("back_path") && !TextUtils.isEmpty(params.getString("back_path"))) {
            val backPath = params.getString("back_path")
            // A null top activity also counts as not HomeActivity, so a profile back path is
            // skipped in that case too.
            if (backPath.startsWith("wemeet://page/profile") && ActivityStackManager.getTopActivity() !is HomeActivity) {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    " back_path , top Activity=${ActivityStackManager.getTopActivity()?.localClassName}",
                    null,
                    "WeMeet.kt",
                    "needSchemeBackPath",
                    236
                )
                // 如果 back_path 指向个人资料页，且当前页面不为 HomeActivity 的时候，就不做处理
                return false
            }
            return true
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "invalid back_path", null, "WeMeet.kt", "needSchemeBackPath", 230)
        return false
    }

    private fun hasRouterTarget(url: String): Boolean {
        val uri = Uri.parse(url)
        return MainRouterMapping.getRouterTarget(
            StringBuilder(uri.scheme ?: "")
                .append("://")
                .append(uri.host ?: "")
                .append(uri.path ?: "")
                .toString()
        ) != null
    }

    private fun reportStartup() {
        // When a report is needed, a start_up statistic with type 1 is sent and the resolver is
        // initialized again.
        if (CalendarAppResolver.isStartupReportNeeded()) {
            Statistics.stat("start_up", mutableMapOf("type" to "1"))
            CalendarAppResolver.initialize()
        }
    }
}
