/*
 * Binds the home screen's view model to the meeting list, empty-list tips, footer logo and several
 * device-side flows, and reports results back. View-model property changes arrive through the
 * @VMProperty methods, which toggle views, write app settings prefs, or start permission, disk
 * cleanup and package-install flows. The view answers by calling getViewModel().handle with
 * numeric actions. listEmpty and oneShotAdShowing are shared by the list provider's listener,
 * bindOneShotAdState and showNoMeetingTips to decide which tip shows. Attaching the view model
 * registers this view with EventBus until detach, and push reporting runs only once resume and two
 * sticky events have each set their flag.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.binding.MeetingFlagsBinding
import app.binding2.HistoryMeetingBinding
import app.binding2.HomeMeetingViewBinding
import app.model.AppIdentity
import app.model.CheckUpgradeEvent
import app.model.PushInitEvent
import app.model.SystemPushDialogEvent
import app.model.ValueHolder
import app.torvirio.getBaseActivity
import com.tencent.qmethod.pandoraex.monitor.ReceiverMonitor
import com.tencent.wemeet.components.pag.view.WemeetPAGView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.BundleOptions
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.in_meeting_notification.WRViewModel
import com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.main.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.appSettingsPrefs
import com.tencent.wemeet.sdk.launch.WebProcessInitTask
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen
import com.tencent.wemeet.sdk.meeting.premeeting.home.EmptyStateListener
import com.tencent.wemeet.sdk.meeting.premeeting.home.HomeActivity
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarManager
import com.tencent.wemeet.sdk.push.PushControllerHolder
import com.tencent.wemeet.sdk.traffic.TrafficManager
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DiskCleanupPermissions
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logDebug
import com.tencent.wemeet.sdk.view.ViewHelper
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A ConstraintLayout that inflates its own layout, acts as the MVVM view for the home view model
 * and handles clicks on its history entry.
 */
@WemeetModule(name = "app")
class HomeMainView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel>,
    View.OnClickListener {

    /**
     * Passes through the default view parameters unchanged.
     */
    override val viewParams: Variant get() = super.viewParams

    /**
     * A constant returned to the MVVM base as this view's view model type.
     */
    override val viewModelType: Int get() = 336

    /**
     * Inflating with this as parent attaches the layout's children here. It has to run before the
     * two bindings below, which find their roots inside it.
     */
    private val viewBinding = HomeMeetingViewBinding.inflate(LayoutInflater.from(context), this)
    private val logoBinding = MeetingFlagsBinding.bind(viewBinding.root.findViewById(R.id.meetingLogoLayout))
    private val historyBinding = HistoryMeetingBinding.bind(viewBinding.root.findViewById(R.id.llHistoryMeeting))
    /**
     * Kept so the receiver is registered at most once and can be unregistered on ON_DESTROY; null
     * means not registered.
     */
    private var packageReceiver: BroadcastReceiver? = null
    /**
     * Written only by bindOneShotAdState. While true, an empty list shows the ad-area tip instead
     * of noMeetingTips.
     */
    private var oneShotAdShowing: Boolean = false
    /**
     * Set to true at the end of onViewModelAttached; nothing in this class clears it.
     */
    var attach: Boolean = false
    /**
     * Clicks on the history entry closer together than this many milliseconds are dropped.
     */
    private val clickThrottleMs = 1000

    /**
     * Properties declared below this block are initialized only after initView returns. initView
     * reads showWeworkLogo before its initializer runs and gets the JVM default false. It only
     * stores a callback that reaches emptyStateListener later.
     */
    init {
        initView()
    }

    /**
     * Set from the view model in showWeworkLogo; updateLogoVisibleState uses it to choose between
     * GONE and VISIBLE/INVISIBLE.
     */
    var showWeworkLogo: Boolean = false
    /**
     * Set on every ON_RESUME and cleared once checkPush reports, or on ON_DESTROY, so push state
     * is reported at most once per resume.
     */
    private var hasProcessWaitingStart = false
    /**
     * Set by the sticky PushInitEvent; one of the three gates in checkPush.
     */
    private var hasPushInitDone = false
    /**
     * Set by the sticky SystemPushDialogEvent; the second event gate in checkPush.
     */
    private var isSystemPushDialogInited = false

    // 是否为空列表
    private var listEmpty: Boolean = true
    /**
     * Handed to the meeting list provider in quateZoListAdded, so the provider drives listEmpty
     * from then on.
     */
    private val emptyStateListener = object : EmptyStateListener {
        override fun onEmptyStateChanged(empty: Boolean) {
            listEmpty = empty
            // An empty list during the one-shot ad shows the ad-area tip.
            // Otherwise the plain tip and logo follow the empty state.
            if (listEmpty && oneShotAdShowing) {
                setTipsVisibility(View.VISIBLE)
            } else {
                updateEmptyTipsVisibility(listEmpty)
            }

            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "the empty state is $listEmpty; isOneshotAdShowing=$oneShotAdShowing",
                null, "HomeMainView.kt", "onEmptyStateChanged", 85
            )
        }
    }

    /**
     * Called by the list container once its children have been added. A null provider means no
     * listener is registered and listEmpty changes only through bindOneShotAdState.
     */
    private fun quateZoListAdded() {
        // 获取首页会议列表
        val homeMeetingListProvider = viewBinding.homelistContainerView.homeMeetingListProvider
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "main view the listener: $emptyStateListener, the provider: $homeMeetingListProvider",
            null, "HomeMainView.kt", "quateZoListAdded", 405
        )
        homeMeetingListProvider?.setMeetingListEmptyListener(emptyStateListener)
    }

    /**
     * The block runs only after the notification view's own view model attaches, so the show-page
     * scheme is never sent to an unattached model.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        viewBinding.commonNotifyView.viewModelScope.launchWhenAttached {
            viewBinding.commonNotifyView.getViewModel()
                .handle(WRViewModel.Action_InmeetingNotification_kStringSetShowPageScheme, Variant.ofString("wemeet://page/main"))
        }
    }

    /**
     * The map's visible flag shows or hides the history entry, and its title string becomes the
     * entry's text.
     */
    @VMProperty(name = RProp.MainVm_kIxlaZaSwitchState)
    fun bindIxlaZaSwitch(newValue: Variant.Map) {
        historyBinding.root.isVisible = newValue.getBoolean("visible")
        historyBinding.historyMeetingText.setText(newValue.getString("title"))
    }

    /**
     * Writes the flag into app settings prefs; apply() saves asynchronously, so a reader in the
     * same moment may still see the old value.
     */
    @VMProperty(name = RProp.MainVm_kHuaweiUiCompat)
    fun bindHuaweiUiCompat(newValue: Boolean) {
        AppGlobals.getApplication().appSettingsPrefs.edit()
            .putBoolean("huawei_corner_device_list_ui_compat", newValue).apply()
    }

    /**
     * Only true acts: it starts the download and registers the package receiver, which reports
     * back once the package appears. False does nothing.
     */
    @VMProperty(name = RProp.MainVm_kDownloadSecure)
    fun downloadSecure(enable: Boolean) {
        if (enable) {
            DiskCleanupPermissions.downloadSecureApp(getActivity())
            registerPackageReceiver()
        }
    }

    /**
     * On true, it sends action 10 with true if the secure app is already installed, otherwise
     * action 9. False sends nothing.
     */
    @VMProperty(name = RProp.MainVm_kGuideDiskCleanup)
    fun guideDiskCleanup(enable: Boolean) {
        if (enable) {
            if (DiskCleanupPermissions.isSecureAppInstalled(getActivity())) {
                getViewModel().handle(10, Variant.ofBoolean(true))
            } else {
                getViewModel().handle(9)
            }
        }
    }

    /**
     * Only true opens the disk cleanup screen.
     */
    @VMProperty(name = RProp.MainVm_kJumpToDiskCleanup)
    fun jumpToDiskCleanup(enable: Boolean) {
        if (enable) {
            DiskCleanupPermissions.jumpToDiskCleanup(getActivity())
        }
    }

    /**
     * Trace: show_tips true, list empty and ad showing shows only the ad-area tip. The same
     * without the ad shows noMeetingTips. In every other case both tips are hidden.
     */
    @VMProperty(name = RProp.MainVm_kShowNoMeetingTips)
    fun showNoMeetingTips(newValue: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[no_meeting_tips]: update , newValue : $newValue",
            null, "HomeMainView.kt", "showNoMeetingTips", 195
        )
        val showTips = newValue.getBoolean("show_tips")
        val noMeetingTips = findViewById<View>(R.id.noMeetingTips)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "[no_meeting_tips]: update , listEmpty : $listEmpty" +
                "; isOneshotAdShowing = $oneShotAdShowing",
            null, "HomeMainView.kt", "showNoMeetingTips", 199
        )
        // listEmpty comes from the list listener or bindOneShotAdState, so a show_tips request is
        // ignored while the list has meetings.
        if (showTips && listEmpty) {
            if (oneShotAdShowing) {
                setTipsVisibility(View.VISIBLE)
            } else {
                noMeetingTips.isVisible = true
            }
        } else {
            noMeetingTips.isVisible = false
            setTipsVisibility(View.GONE)
        }
    }

    /**
     * INVISIBLE keeps the footer's space while the logo flag is on, so updateLogoVisibleState can
     * later switch it to VISIBLE for an empty list. GONE removes it entirely.
     */
    @VMProperty(name = RProp.MainVm_kShowWeworkLogo)
    fun showWeworkLogo(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "data = $data",
            null, "HomeMainView.kt", "showWeworkLogo", 222
        )
        showWeworkLogo = data.getBoolean("is_show_wework_logo")
        if (showWeworkLogo) {
            logoBinding.root.visibility = View.INVISIBLE
        } else {
            logoBinding.root.visibility = View.GONE
        }
        logoBinding.weworkFlags.setText(data.getString("wework_tips"))
        logoBinding.meetingFlags.setText(data.getString("wemeet_tips"))
        // The copy, not data itself, is captured by the posted block that runs later.
        val innerData = data.copy()
        // post defers the footer binding to a later UI-thread message, giving the container time
        // to create its provider. If the provider is still null, no footer is bound.
        post {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "${viewBinding.homelistContainerView.homeMeetingListProvider}",
                null, "HomeMainView.kt", "showWeworkLogo\$lambda\$6", 233
            )
            viewBinding.homelistContainerView.homeMeetingListProvider
                ?.onBindFootView(logoBinding.root, innerData)
        }
    }

    /**
     * Overwrites both shared flags from the map. Example: is_oneshot_showing true and
     * is_meetinglist_empty false hides noMeetingTips and the ad-area tip. With the list empty, the
     * ad tip stays as it was until showNoMeetingTips or the listener shows it.
     */
    @VMProperty(name = RProp.MainVm_kShowNoMeetingAdTips)
    fun bindOneShotAdState(map: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "show splash ad request! $map",
            null, "HomeMainView.kt", "bindOneShotAdState", 330
        )
        oneShotAdShowing = map.getBoolean("is_oneshot_showing")
        listEmpty = map.getBoolean("is_meetinglist_empty")

        if (oneShotAdShowing) {
            viewBinding.noMeetingTips.isVisible = false
        }

        if (!listEmpty) {
            setTipsVisibility(View.GONE)
        }
    }

    /**
     * If READ_CALENDAR is already granted, action 17 is sent at once with result true and no
     * dialog. Otherwise the host activity's permission flow runs, and the callbacks send action 17
     * with the outcome.
     */
    @VMProperty(name = RProp.MainVm_kTryGrantCalendarPermission)
    fun tryGrantCalendarPermission(params: Variant.Map) {
        val application = AppGlobals.getApplication()
        val packageManager = application.packageManager
        val checkPermission = packageManager.checkPermission(
            Manifest.permission.READ_CALENDAR,
            application.packageName
        )
        if (checkPermission == PackageManager.PERMISSION_GRANTED) {
            getViewModel().handle(
                17,
                Variant.ofMap("result" to true)
            )
        } else {
            val title = params.getString("title")
            val msg = params.getString("msg")
            val positive = params.getString("positive")
            val negative = params.getString("negative")
            val setting = params.getString("setting")
            val forceShowDialog = params.getBoolean("forceShowDialog")

            // Captured by the callbacks so the deny and grant statistics are recorded only when
            // the rationale dialog was actually shown.
            var rationaleShown = false
            // Reusing the name params hides the incoming map; all its fields were read above. From
            // here on, params is the statistics map with source 1.
            val params = mapOf<String, String>(
                "source" to "1",
            )
            (getActivity() as BaseActivity).requestPermissionWithSettings(
                Manifest.permission_group.CALENDAR,
                title,
                msg,
                setting,
                positive,
                negative,
                forceShowDialog,
                object : BaseActivity.PermissionCallbacks {
                    override fun onRationaleShown() {
                        rationaleShown = true
                        Statistics.stat(
                            "mainpage_calendarpermdescrpop_null_null_null_null_explore",
                            params
                        )
                    }

                    // Always reports a false result to the view model, whether or not
                    // do-not-ask-again was checked.
                    override fun onPermissionDenied(
                        permission: String,
                        doNotAskAgainChecked: Boolean
                    ) {
                        if (rationaleShown) {
                            Statistics.stat(
                                "mainpage_calendarpermdescrpop_null_no_null_null_click",
                                params,
                            )
                        }

                        getViewModel().handle(
                            17,
                            Variant.ofMap("result" to false)
                        )
                    }

                    override fun onPermissionGranted(permission: String) {
                        if (rationaleShown) {
                            Statistics.stat(
                                "mainpage_calendarpermdescrpop_null_yes_null_null_click",
                                params
                            )
                        }

                        getViewModel().handle(
                            17,
                            Variant.ofMap("result" to true)
                        )
                    }

                    // Only the positive choice is counted; no result is sent to the view model
                    // here.
                    override fun onRationaleDialogClicked(positive: Boolean) {
                        logDebug(
                            "onRationaleDialogClicked: $positive",
                            "HomeMainView.kt", "onRationaleDialogClicked", 312
                        )
                        if (positive) {
                            Statistics.stat(
                                "mainpage_calendarpermdescrpop_calendarpermpop_null_null_null_explore",
                                params
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * Asks CalendarManager to re-read the permission state; no result is sent to the view model
     * from here.
     */
    @VMProperty(name = RProp.MainVm_kTryTriggerSyncCalendar)
    fun tryTriggerSyncCalendar() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "tryTriggerSyncCalendar",
            null, "HomeMainView.kt", "tryTriggerSyncCalendar", 324
        )
        CalendarManager.refreshPermissionState()
    }

    /**
     * Each read builds a new map and has the view model fill it through action 3. Callers
     * therefore copy it into a local val to avoid repeated requests.
     */
    private val self
        get() = Variant.newMap().also { getViewModel().handle(3, it) }

    override fun onStateChange(data: StatefulData) = super.onStateChange(data)

    /**
     * Logs the new state and re-runs the authorization check on every stateful update.
     */
    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        val state = value.getInt("state")
        val innerData = value.getMap("data")
        val self = self
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "stateful: state = $state, data = $innerData, self = $self",
            null, "HomeMainView.kt", "onStateChange", 110
        )
        sendAuthorizedEventIfNeeded()
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) =
        super.onViewModelVisibilityChanged(visible)

    /**
     * ON_RESUME re-arms push reporting, then forwards any pending process-start request from the
     * launch intent.
     */
    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                hasProcessWaitingStart = true
                checkPush()

                val intent: Intent? = getActivity().intent

                // -1 marks a missing extra, and a null intent is also treated as missing.
                val waitingProcessStartTimestamp: Long =
                    intent?.getLongExtra("time_stamp", -1) ?: -1

                val schemeRouterAction: Long = intent?.getLongExtra("scheme_router_action", -1) ?: -1

                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "timestamp $waitingProcessStartTimestamp schemeRouterAction $schemeRouterAction",
                    null, "HomeMainView.kt", "onActivityLifecycleEvent", 446
                )

                // Example: time_stamp 12345 with no scheme_router_action sends action 5 with 12345
                // and -1. Without time_stamp nothing is sent. reconnectForDonflict removes these
                // extras so a later resume does not send them again.
                if (waitingProcessStartTimestamp != -1L) {
                    getViewModel().handle(
                        5,
                        Variant.ofMap(
                            "time_stamp" to waitingProcessStartTimestamp,
                            "scheme_router_action" to schemeRouterAction
                        )
                    )
                }
            }
            Lifecycle.Event.ON_STOP -> {
                getViewModel().handle(18, Variant.EMPTY)
            }
            // Disarms push reporting and releases the package receiver, which lives until the
            // activity is destroyed.
            Lifecycle.Event.ON_DESTROY -> {
                hasProcessWaitingStart = false
                unregisterPackageReceiver()
            }
            else -> {}
        }
    }

    override fun onStatelessInit(data: Variant.Map) =
        super.onStatelessInit(data)

    override fun onViewTreeInflated() = super.onViewTreeInflated()
    /**
     * Resets the navigator's router_params to an empty variant before marking the view model
     * visible.
     */
    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)

        getBaseActivity().navigatorContext.asMap().set("router_params", Variant.empty())

        vm.setVisible(true)
    }

    /**
     * Screen info and the authorization check go to the view model before action 12. Registering
     * with EventBus delivers any stored sticky events immediately, so checkPush may already run
     * during register. Process waiting and the calendar permission state follow.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        WebProcessInitTask.initWebProcess()
        handleSetScreenInfo()
        sendAuthorizedEventIfNeeded()
        getViewModel().handle(12)
        attach = true

        EventBus.getDefault().register(this)

        startProcessWaiting()

        getViewModel().handle(
            25,
            Variant.ofBoolean(CalendarManager.hasCalendarPermission())
        )
    }

    /**
     * Unregistering pairs with the register in onViewModelAttached; a second attach without a
     * detach would make EventBus throw.
     */
    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewModelDestroyed() = super.onViewModelDestroyed()
    override fun onViewModelTaken() = super.onViewModelTaken()

    /**
     * Dispatches by view id: the history entry sends action 21, and the back button asks the
     * activity to go back.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.llHistoryMeeting -> getViewModel().handle(21)
            R.id.ivBack -> navigateBack()
        }
    }

    /**
     * Casts the host to HomeActivity; any other host throws.
     */
    private fun navigateBack() {
        (getActivity() as HomeActivity).onBackPressed()
    }

    /**
     * Switches forced synchronous rendering for all PAG views.
     */
    @VMProperty(name = RProp.MainVm_kSyncRenderPAG)
    fun syncRenderPAG(isOpened: Boolean) {
        WemeetPAGView.updateForceSync(isOpened)
    }

    @VMProperty(name = RProp.MainVm_kEnableGlide)
    fun onGlideEnableChanged(enableGlide: Boolean) {
        context.appSettingsPrefs.edit().putBoolean("enable_glide", enableGlide).apply()
    }

    @VMProperty(name = RProp.MainVm_kTraceContentResolver)
    fun onTraceContentResolverEnableChanged(enable: Boolean) {
        context.appSettingsPrefs.edit().putBoolean("enable_trace_content_resolver", enable).apply()
    }

    @VMProperty(name = RProp.MainVm_kRequestPermissionInterval)
    fun onRequestPermissionIntervalChanged(data: Variant.Map) {
        // The integer values are stored as longs under two separate keys, each saved with its own
        // apply.
        context.appSettingsPrefs
            .edit().putLong("wemeet_bluetooth_permission_interval", data.getInteger("bluetooth")).apply()

        context.appSettingsPrefs
            .edit().putLong("wemeet_phone_permission_interval", data.getInteger("phone_state"))
            .apply()
    }

    /**
     * Each list entry is converted to its integer string. Example: [3, 7, 3] stores {"3", "7"},
     * and an empty list stores an empty set.
     */
    @VMProperty(name = RProp.MainVm_kEnableStartService)
    fun onEnableStartServiceChanged(data: Variant.List) {
        val serviceNameSet = hashSetOf<String>()
        for (value in data) {
            val name = value.asInt().toString()
            serviceNameSet.add(name)
        }

        context.appSettingsPrefs.edit().putStringSet("enable_start_service", serviceNameSet).apply()
    }

    /**
     * Only a valid true value acts. Removing both extras stops the next ON_RESUME from sending
     * action 5 again.
     */
    @VMProperty(name = RProp.MainVm_kReconnectForDonflict)
    fun reconnectForDonflict(data: Variant) {
        if (data.isValid() && data.asBoolean()) {
            getActivity().intent.removeExtra("time_stamp")
            getActivity().intent.removeExtra("scheme_router_action")
        }
    }

    /**
     * Does nothing if already registered. The filter needs the package data scheme because
     * package-added broadcasts carry a package: URI.
     */
    fun registerPackageReceiver() {
        if (packageReceiver == null) {
            packageReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent == null) {
                        return
                    }

                    if (Intent.ACTION_PACKAGE_ADDED == intent.action) {
                        val packageName = intent.dataString
                        // dataString is the package: URI, so a substring test against the fixed
                        // package name is enough. context is checked for null because the platform
                        // passes it as nullable.
                        if (packageName?.contains("com.tencent.qqpimsecure") == true && context != null) {
                            // The broadcast can arrive after detach, so action 10 is sent only
                            // while the view model is attached.
                            if (getViewModel().attached) {
                                getViewModel().handle(
                                    10,
                                    Variant.ofBoolean(false)
                                )
                            }
                        }
                    }
                }
            }
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_PACKAGE_ADDED)
                addDataScheme("package")
            }

            // On API 33 and above, with target SDK 33 or higher, the receiver is registered with
            // RECEIVER_EXPORTED so it can receive the system's package broadcasts. All other cases
            // use the overload without flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                    ReceiverMonitor.registerReceiver(context, packageReceiver, filter, Context.RECEIVER_EXPORTED)
                    return
                }
            }

            ReceiverMonitor.registerReceiver(context, packageReceiver, filter)
        }
    }

    /**
     * Clearing the field lets registerPackageReceiver register again later.
     */
    private fun unregisterPackageReceiver() {
        packageReceiver?.let {
            ReceiverMonitor.unregisterReceiver(context, it)
            packageReceiver = null
        }
    }

    /**
     * The application view model fills resultMap through action 10. Only when it contains
     * meeting_item is the in-meeting screen started, with need-join false, the item as a bundle
     * and the nickname from join_param.
     */
    private fun startProcessWaiting() {
        val resultMap = Variant.newMap()
        AppInitializer.applicationVm.handle(
            10,
            resultMap
        )
        if (resultMap.has("meeting_item")) {
            // A meeting_item key with no map stops here without starting anything. A missing
            // join_param only leaves the nickname null.
            val itemMap = resultMap.getMap("meeting_item") ?: return
            val paramsMap = resultMap.getMap("join_param")
            val intent = Intent(context, InMeetingActivity::class.java).putExtra(
                InMeetingScreen.KEYS.keyNeedJoin,
                false
            )
                .putExtra("meetingItem", itemMap.toBundle(BundleOptions(true)))
                .putExtra("nickname", paramsMap?.getString("nickname"))

            context.startActivity(intent)
        }
    }

    /**
     * Sticky delivery means a PushInitEvent posted before registration still reaches this view on
     * register.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun pushInitSuccess(@Suppress("UNUSED_PARAMETER") event: PushInitEvent) {
        hasPushInitDone = true
        checkPush()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun applySystemPushDialog(@Suppress("UNUSED_PARAMETER") event: SystemPushDialogEvent) {
        isSystemPushDialogInited = true
        checkPush()
    }

    /**
     * Example: resume runs first with both events pending, so it returns here. The sticky events
     * arrive on attach, and the second one passes all checks and reports. Clearing
     * hasProcessWaitingStart stops further events from reporting again until the next resume.
     */
    private fun checkPush() {
        // push 打点，需要等 init push完毕。且用户已经选择了允许或者拒绝系统弹窗。且在最上层
        if (!hasPushInitDone || !isSystemPushDialogInited || !hasProcessWaitingStart || getActivity().isFinishing) {
            return
        }

        hasProcessWaitingStart = false
        PushControllerHolder.controller.reportPushState(AppGlobals.getApplication())
        getViewModel().handle(19)
    }

    /**
     * Tells the upgrade view's own view model to run action 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckUpgradeEvent(event: CheckUpgradeEvent) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onCheckUpgradeEvent $event",
            null, "HomeMainView.kt", "onCheckUpgradeEvent", 588
        )
        viewBinding.upgradeView.getViewModel().handle(1)
    }

    /**
     * Sticky, so the latest value is applied even if it was posted before this view registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSendWeChatMiniProgramInviteEvent(event: ValueHolder) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onSendWeChatMiniProgramInviteEvent：${event.value}",
            null, "HomeMainView.kt", "onSendWeChatMiniProgramInviteEvent", 582
        )
        viewBinding.menuBar.weChatMiniProgramActivityId.setActivityIdByMeetingCode(event.value)
    }

    /**
     * Skipped when the view model is not attached. Otherwise it sends action 48 with the current
     * screen width, height and density, both on attach and after each configuration change.
     */
    private fun handleSetScreenInfo() {
        if (!isViewModelAttached()) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "view model is not attach, may be resume from application frozen",
                null, "HomeMainView.kt", "handleSetScreenInfo", 379
            )
            return
        }
        val screenWidth = DensityUtil.getScreenWidth(context)
        val screenHeight = DensityUtil.getScreenHeight(context)
        getViewModel().handle(
            48,
            Variant.ofMap(
                "screen_width" to screenWidth,
                "screen_height" to screenHeight,
                "screen_scale" to DensityUtil.getDensity(),
            )
        )
    }

    /**
     * Only the history entry gets this class as its click listener, with throttling.
     */
    private fun setupRootClick() {
        historyBinding.root.setOnThrottleClickListener(this, clickThrottleMs)
    }

    /**
     * The starting state matches listEmpty's initial true: noMeetingTips is shown and the logo is
     * hidden, since showWeworkLogo is still false.
     */
    private fun initView() {
        setupRootClick()

        updateEmptyTipsVisibility(true)

        viewBinding.homelistContainerView.setChildAddedFinishCallback {
            quateZoListAdded()
        }

        TrafficManager.init(context)
    }

    /**
     * Posted so the list's max width is re-read from resources after the configuration has been
     * applied. Layout params of any other type are left alone.
     */
    private fun refreshLayout() {
        ViewHelper.post(this) {
            val params = viewBinding.homelistContainerView.layoutParams
            val maxWidth = resources.getDimensionPixelSize(R.dimen.home_meeting_list_max_width)
            if (params is ConstraintLayout.LayoutParams) {
                params.matchConstraintMaxWidth = maxWidth
            }
            requestLayout()
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "isCurrentWindowCompact=${SplitWindowManager.isActivitySplitSupported(getActivity())} listMaxWidth=$maxWidth",
                null, "HomeMainView.kt", "invoke", 139
            )
        }
    }

    /**
     * Posts an AppIdentity with app_uid and app_id only when the view model reports auth_state 2.
     * It runs on attach and after each state change, so the same identity can be posted more than
     * once.
     */
    private fun sendAuthorizedEventIfNeeded() {
        val self = self
        val authState = self.getInt("auth_state")
        val authType = self.getInt("auth_type")
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "auth state = $authState, auth type = $authType",
            null, "HomeMainView.kt", "sendAuthorizedEventIfNeeded", 419
        )
        if (self.getInt("auth_state") == 2) {
            EventBus.getDefault().post(
                AppIdentity(
                    self.getString("app_uid"),
                    self.getString("app_id")
                )
            )
        }
    }

    /**
     * Re-applies the list width limit and resends screen metrics, since both can change with
     * orientation or window size.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshLayout()
        handleSetScreenInfo()
    }

    /**
     * Looked up by id on each call; it controls only the ad-area tip.
     */
    private fun setTipsVisibility(visibility: Int) {
        findViewById<View>(R.id.amsAdNoMeetingTips).visibility = visibility
    }

    /**
     * Cases: flag on with an empty list gives VISIBLE; flag on with meetings gives INVISIBLE,
     * keeping the footer's space; flag off gives GONE, whatever the list holds.
     */
    fun updateLogoVisibleState(emptyList: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "isShowWeworkLogo = $showWeworkLogo  empty = $emptyList",
            null, "HomeMainView.kt", "updateLogoVisibleState", 239
        )
        if (showWeworkLogo) {
            if (emptyList) {
                logoBinding.root.visibility = View.VISIBLE
            } else {
                logoBinding.root.visibility = View.INVISIBLE
            }
        } else {
            logoBinding.root.visibility = View.GONE
        }
    }

    /**
     * Keeps noMeetingTips and the logo in step: both follow the same emptiness value.
     */
    private fun updateEmptyTipsVisibility(listEmpty: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[no_meeting_tips]: update , listEmpty : $listEmpty",
            null, "HomeMainView.kt", "updateEmptyTipsVisibility", 518
        )
        viewBinding.noMeetingTips.isVisible = listEmpty
        updateLogoVisibleState(listEmpty)
    }
}
