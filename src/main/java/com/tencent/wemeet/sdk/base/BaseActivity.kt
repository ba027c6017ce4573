/*
 * Abstract base for the app's activities. Its final onCreate runs a fixed sequence: restore class
 * loaders, apply the theme and status bar, check the saved-state version, call super, verify the
 * intent, redirect to startup when needed, set up the window and content, then call the subclass
 * hooks in order. The integer activityState records the lifecycle step and decides whether loading
 * dialogs are shown and which activity hosts an alert. Permission requests flow through a lazily
 * created PermissionProcessor, which calls back into the rationale, settings-guide and
 * requestPermissionsActual methods here. Results are then fanned out to registered callbacks,
 * observers and a shared flow. Receiver registration, resources and configuration changes are
 * wrapped to track receivers and keep the font scale fixed at 1.
 */
package com.tencent.wemeet.sdk.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.MutableContextWrapper
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PersistableBundle
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.tencent.qmethod.pandoraex.monitor.DeviceInfoMonitor
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.qmethod.pandoraex.monitor.ReceiverMonitor
import com.tencent.wemeet.ktextensions.isTranslucentOrFloating
import com.tencent.wemeet.ktextensions.setDefaultOrientation
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.PageGrayController
import com.tencent.wemeet.sdk.WemeetSession
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ApplicationActivityManager
import com.tencent.wemeet.sdk.app.ProcessActivityManager
import com.tencent.wemeet.sdk.auth.ActivityResultHost
import com.tencent.wemeet.sdk.auth.ActivityResultListener
import com.tencent.wemeet.sdk.app.ReceiverCanary
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.debug.LeakMonitorBridge
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntimeStateManager
import com.tencent.wemeet.sdk.appcommon.modularization.SchemeManager
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycleOwner
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMActivity
import com.tencent.wemeet.sdk.appcommon.remote.WebUIProcessor
import com.tencent.wemeet.sdk.base.app.AppVersion
import com.tencent.wemeet.sdk.base.router.RouterEventListener
import com.tencent.wemeet.sdk.base.router.RouterFragmentRequest
import com.tencent.wemeet.sdk.base.router.WeMeetRouterNavigator
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.dialog.ActionSheetDialog
import com.tencent.wemeet.sdk.base.widget.dialog.WmNativeDialog
import com.tencent.wemeet.sdk.appSettingsPrefs
import com.tencent.wemeet.sdk.module.ModuleRegistry
import com.tencent.wemeet.sdk.module.ModuleResourceHelper
import com.tencent.wemeet.sdk.motionmonitor.MotionLogger
import com.tencent.wemeet.sdk.motionmonitor.MotionMonitor
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.permissionutils.PermissionProcessor
import com.tencent.wemeet.sdk.permissionutils.PermissionProcessor.PermissionGroup
import com.tencent.wemeet.sdk.permissionutils.PermissionHandler
import com.tencent.wemeet.sdk.permission.PermissionRequest
import com.tencent.wemeet.sdk.permissionutils.PermissionRequester
import com.tencent.wemeet.sdk.permissionutils.PermissionResultDispatcher
import com.tencent.wemeet.sdk.privacy.PermissionNotifyView
import com.tencent.wemeet.sdk.privacy.PrivacyDynamicResManager
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.ProviderRegistryHolder
import com.tencent.wemeet.sdk.theme.AppThemeListener
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.uikit.dialog.WmOldDialog
import com.tencent.wemeet.sdk.uikit.dialog.WmProgressDialog
import com.tencent.wemeet.sdk.uikit.dialog.WmProgressGifDialog
import com.tencent.wemeet.sdk.uikit.dialog.WmProgressLeftRightDialog
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.ActivityHookHelper
import com.tencent.wemeet.sdk.util.AppUtil
import com.tencent.wemeet.sdk.util.ConfigurationGuard
import com.tencent.wemeet.sdk.util.IntentMonitor
import com.tencent.wemeet.sdk.util.KeyDownListener
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil as SystemBarUtil
import com.tencent.wemeet.sdk.util.constant.PermissionConstant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.startActivityForResultSafely
import com.tencent.wemeet.sdk.util.startActivitySafely
import com.tencent.wemeet.sdk.windowmanager.AbnormalDeviceUtil
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import app.pip.isInMeetingActivity
import externallink.ExternalLinkHandler
import storage.ActivityStorage

/**
 * Activity 基类
 */
abstract class BaseActivity :
    MVVMActivity(),
    View.OnClickListener,
    View.OnLongClickListener,
    RouterEventListener,
    MVVMLifecycleOwner,
    PermissionRequester,
    ProviderRegistryHolder, ProcessActivityManager.ActivityExtrasProvider, ActivityStorage, ActivityResultHost {

    /**
     * Static bridges that let view models and helpers reach this activity's private members. The
     * init block runs once, when the class is first initialised, so every activity shares a single
     * listener registration.
     */
    companion object {

        /**
         * Runs on first use of the class, not per instance, so the listener is added to
         * MotionMonitor only once however many activities are created.
         */
        init {
            // 为 motionmonitor 设置 logger
            MotionMonitor.addListener(MotionLogger)
        }

        /**
         * Called through initViewModel for each view model. The toast and loading handlers are
         * always bound. The alert handler is bound only when shouldShowAlertUi returns true, so an
         * activity overriding it to false never hosts alerts for its view models.
         */
        fun bindViewModel(activity: BaseActivity, vm: StatefulViewModel) {
            if (activity.shouldShowAlertUi()) {
                vm.bindAlertUI(ActivityAlertHandler(activity))
            }
            vm.bindWmToastUI(BaseActivityToastHandler(activity, vm))
            vm.bindLoadingUI(BaseActivityLoadingHandler(activity))
        }

        /**
         * Exposes the private hide path to outside code. Reading permissionNotifyView here creates
         * and attaches the view if it does not exist yet.
         */
        fun hidePermissionNotifyViewOf(activity: BaseActivity, permission: String) {
            activity.hidePermissionNotifyView(permission)
        }

        /**
         * Reading the lazy property creates the processor on first call, bound to this activity as
         * its requester.
         */
        fun getPermissionProcessorOf(activity: BaseActivity) = activity.permissionProcessor

        /**
         * Lets other code log a stack trace on the same preference switch that guards
         * getContentResolver.
         */
        fun checkContentResolverTrace(activity: BaseActivity) {
            activity.showContentResolverTraceIfneeded()
        }
    }

    /**
     * Read only by bindViewModel; returning false keeps the view model's alert requests away from
     * this activity.
     */
    open fun shouldShowAlertUi(): Boolean = true

    /**
     * Layout resource that onCreate inflates when view binding is off; returning 0 skips
     * setContentView altogether.
     */
    protected abstract fun getLayoutId(): Int

    private val lifecycleStage = "onCreateSafely"
    /**
     * Held so that a later show call can dismiss it, and so that dismissLoading and dismissDialogs
     * can close it; reset to null after each dismissal.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Stored while the settings-guide dialog is open, so that a second request returns early; its
     * dismiss listener clears it.
     */
    private var permissionSettingsDialog: Dialog? = null
    /**
     * Stored while the rationale dialog is open, so that repeated requests do not stack dialogs;
     * its dismiss listener clears it.
     */
    private var permissionRationaleDialog: Dialog? = null
    /**
     * Set only for the duration of a runGuarded body; a nested call seen while it is true is
     * dropped.
     */
    private var reentryGuard = false

    /**
     * Created on first access. Every permission path (request, grant check, result) shares this
     * one instance, so the current handler set through setPermissionHandler persists between
     * calls.
     */
    private val permissionProcessor by lazy { PermissionProcessor(this) }

    /**
     * Bound to the main looper, so handleMainMessage always runs on the UI thread. onDestroy
     * removes everything still queued, so no message is delivered after destruction.
     */
    private val mainHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            handleMainMessage(msg)
        }
    }

    /**
     * Copy-on-write, so a listener can add or remove listeners while onKeyDown is iterating
     * without a concurrent modification error; listeners run in insertion order.
     */
    private val keyListeners = CopyOnWriteArrayList<KeyDownListener>()
    /**
     * Set semantics mean adding the same callback twice still gives one onResult call per result.
     */
    private var activityResultCallbacks = CopyOnWriteArraySet<ActivityResultCallback>()

    /**
     * Same copy-on-write set behaviour as the callbacks; notified after every callback in
     * onActivityResult.
     */
    private val activityResultObservers = CopyOnWriteArraySet<ActivityResultListener>()
    /**
     * Each entry is invoked for every permission result, whatever its request code.
     */
    private var pendingPermissionCallbacks = CopyOnWriteArraySet<(Int, Array<out String>, IntArray) -> Unit>()
    /**
     * Lifecycle step number: -1 before onCreate reaches its hooks, then 0 created, 1 started, 2
     * resumed, 3 paused, 4 stopped, 5 destroyed. showLoading shows only below 4, buildCommonAlert
     * compares with 2, and onDestroy skips cleanup while it is still -1.
     */
    private var activityState = -1
    /**
     * Dismissed as a whole in onStop, so no action sheet survives the page going to the
     * background.
     */
    private val actionSheetManager = ActionSheetHolder()
    /**
     * A single lazy instance, so that onFragmentIntent can remove and re-add the same object and
     * never registers duplicates.
     */
    private val backStackListener by lazy { BackStackListener(this) }

    /**
     * Created with default arguments, so there is no replay: a collector that starts after a
     * result was emitted does not receive it.
     */
    private val permissionEvents = MutableSharedFlow<PermissionResultEvent>()

    /**
     * One registry per activity, returned as is by getProviderRegistry.
     */
    private val providerRegistry = ProviderRegistry()
    private var viewBindingEnabled = false

    private val displayMetrics = DisplayMetrics()
    private val configuration = Configuration()

    /**
     * Created on first access and added at the end of onCreate. When the theme changes, after the
     * base handling it re-runs initStatusBar and initSystemUi, so the status bar color and the
     * navigation bar flag and color follow the new theme. onDestroy removes it.
     */
    private val appThemeListener: AppThemeListener by lazy {
        object : AppThemeListener() {
            override fun getActivity(): AppCompatActivity = this@BaseActivity

            override fun onAppThemeChanged(followSystem: Boolean, newThemeType: Int) {
                super.onAppThemeChanged(followSystem, newThemeType)
                initStatusBar()
                initSystemUi()
            }
        }
    }

    /**
     * The first read creates the view and adds it to contentView. Any later show or hide reuses
     * the same view, so it is attached at most once per activity.
     */
    val permissionNotifyView: PermissionNotifyView by lazy {
        PermissionNotifyView(this).also {
            contentView.addView(it)
        }
    }

    /**
     * Every read builds a new ActivityContextWrapper around this activity; getStorage hands it out
     * for the mutable-context id.
     */
    private val mutableContext: MutableContextWrapper
        get() = ActivityContextWrapper(this)

    /**
     * Used only for the onCreate log. It reports a placeholder text until the app common layer is
     * loaded, and returns null if reading the referrer throws, so logging can never abort
     * creation.
     */
    private val referrerSafe: String?
        get() = try {
            if (isAppCommonLoaded()) {
                ActivityCompat.getReferrer(this).toString()
            } else {
                "app is not ready, unknown referrer"
            }
        } catch (e: Throwable) {
            null
        }

    /**
     * Id that pairs a show with a later hide of the notify item: the hash of the first element of
     * the permission's wording pair. When no wording exists it logs and returns 0, so every
     * permission without wording shares token 0.
     */
    private val String.token: Int
        get() {
            PrivacyDynamicResManager.getPermissionWording(this)?.first?.let {
                return it.hashCode()
            }
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "permission $this call getPermissionWording return null Pair", null,
                "BaseActivity.kt", "getToken", 875
            )
            return 0
        }

    /**
     * Falls back to the exception text if Intent.toString throws, so the log lines in onCreate and
     * onNewIntent cannot fail.
     */
    private fun Intent.toStringSafe(): String {
        return try {
            toString()
        } catch (e: Throwable) {
            e.toString()
        }
    }

    /**
     * Order matters: the font scale is pinned first, then the locale is applied, and getResources
     * finally re-checks the scale and loads module assets against the updated configuration.
     */
    private fun applyFixedConfiguration(newConfig: Configuration) {
        fixFontScale(newConfig)
        applyLocale()
        getResources()
    }

    /**
     * Ignores the system font size. With fontScale set to 1, scaledDensity equals density, so sp
     * sizes render like dp. For example, density 2.75 gives scaledDensity 1.0 × 2.75 = 2.75 even
     * when the user chose a larger font.
     */
    private fun fixFontScale(configuration: Configuration) {
        // 不跟随系统字体大小, 固定 scale=1
        configuration.fontScale = 1.0f

        val displayMetrics = resources.displayMetrics
        // From API 30 the metrics come from the activity's own display, if one is attached. Older
        // versions read them from the window manager's default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display?.getMetrics(displayMetrics)
        } else {
            windowManager.defaultDisplay.getMetrics(displayMetrics)
        }
        displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density
        // Writes the pinned scale into the base context's resources, which getResources returns
        // through super.
        baseContext.resources.updateConfiguration(configuration, displayMetrics)
    }

    private fun applyLocale() {
        LocaleManager.applyLocale(this, true)
    }

    /**
     * Not a queue: a call made while another guarded body is running is discarded entirely. The
     * flag is reset only when the body returns.
     */
    private fun runGuarded(lambda: () -> Unit) {
        if (!reentryGuard) {
            reentryGuard = true
            lambda()
            reentryGuard = false
        }
    }

    /**
     * When this activity needs the app common layer and it is not loaded yet, all intent extras
     * are dropped, so no later code reads them before the startup redirect.
     */
    private fun clearLaunchExtras() {
        if (shouldInitAppCommon() && !isAppCommonLoaded()) {
            intent.replaceExtras(null as Bundle?)
        }
    }

    /**
     * Chooses the activity that hosts the dialog. An override of getForegroundActivity wins.
     * Otherwise, for alert_type 2 the process foreground activity is used, and every other type
     * uses this activity. alert_type 4 gives an action sheet; any other value gives a native
     * dialog.
     */
    private fun buildCommonAlert(
        listener: StatefulViewModel.UIActionListener,
        param: Variant.Map
    ): StatefulViewModel.IAlertDialog {
        val alertType = param.getInt("alert_type")
        var activity: Activity? = getForegroundActivity()
        if (activity == null) {
            if (alertType == 2) {
                activity = ProcessActivityManager.findForegroundActivity()
                // Swaps back to this activity when this one is resumed (state 2) but the
                // foreground one is not a resumed BaseActivity. For example, if the foreground is
                // a plain Activity, or a BaseActivity in state 3, the alert attaches to this
                // activity.
                if (activity != null && activity != this && activityState == 2) {
                    val baseActivity = activity as? BaseActivity
                    if (baseActivity == null || baseActivity.activityState != 2) {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name,
                            "foregroundActivity = ${activity.componentName}, this = $componentName", null,
                            "BaseActivity.kt", "buildCommonAlert", 1167
                        )
                        activity = this
                    }
                }
                // No foreground activity was found in the process, so the dialog attaches to this
                // activity.
                if (activity == null) {
                    activity = this
                }
            } else {
                activity = this
            }
        }
        if (alertType == 4) {
            return ActionSheetDialog().makeNativeDialog(param, activity, listener)
        }
        return WmNativeDialog(activity).makeNativeDialog(param, activity, listener)
    }

    /**
     * Reads the manifest screenOrientation. Any value other than 1 yields true. If the lookup
     * fails, it logs and returns false, so the orientation is left unchanged.
     */
    private fun checkActivityMetaNotPortrait(): Boolean {
        val screenOrientation = try {
            val activityInfo = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA)
            activityInfo.screenOrientation
        } catch (e: PackageManager.NameNotFoundException) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "getActivityInfo error: ${e.message}", null,
                "BaseActivity.kt", "checkActivityMetaNotPortrait", 460
            )
            return false
        }
        return screenOrientation != 1
    }

    /**
     * Saved state is accepted only when it carries the same version string that
     * onSaveInstanceState wrote. Otherwise it is logged and replaced with null, so state from
     * another build is recreated from scratch. Null input simply returns null.
     */
    private fun ensureSavedInstanceStateBinaryCompatibility(savedInstanceState: Bundle?): Bundle? {
        if (savedInstanceState == null) {
            return null
        }
        val version = savedInstanceState.getString("com.tencent.meeting.workground.saved_instance_state.version")
        if (version != AppVersion.version) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "savedInstanceState not compatible: version = $version, current version = ${AppVersion.version}",
                null, "BaseActivity.kt", "ensureSavedInstanceStateBinaryCompatibility", 411
            )
            return null
        }
        return savedInstanceState
    }

    /**
     * Does nothing unless the preference flag is on. Frame 0 is this method itself. slice is
     * inclusive, so a stack deeper than 10 logs 11 frames. A stack of 6 to 10 frames logs 6; for
     * example, 8 frames gives elements 0 to 5. A stack of 5 or fewer logs nothing.
     */
    private fun showContentResolverTraceIfneeded() {
        if (appSettingsPrefs.getBoolean("enable_trace_content_resolver", false)) {
            val trace = Throwable()
            if (trace.stackTrace.size > 10) {
                val list = trace.stackTrace.slice(0..10)
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, list.toString(), null,
                    "BaseActivity.kt", "showContentResolverTraceIfneeded", 265
                )
                return
            }
            if (trace.stackTrace.size > 5) {
                val list = trace.stackTrace.slice(0..5)
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, list.toString(), null,
                    "BaseActivity.kt", "showContentResolverTraceIfneeded", 268
                )
            }
        }
    }

    // 反序列化特定的类前需要预置 classloader
    @Suppress("DEPRECATION")
    private fun fixSavedInstanceStateClassLoader(savedInstanceState: Bundle?) {
        // A null bundle means a fresh create, so there is nothing to fix.
        if (savedInstanceState == null) {
            return
        }
        savedInstanceState.classLoader = javaClass.classLoader
        val sdkInt = Build.VERSION.SDK_INT
        // Only on API 28 and 29 are the nested bundles under the saved-state registry key also
        // given this class loader. On every other version only the outer bundle gets it.
        if (sdkInt == Build.VERSION_CODES.P || sdkInt == Build.VERSION_CODES.Q) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "${javaClass.simpleName}, deviceModel = ${DeviceInfoMonitor.getModel()}, classLoader = ${javaClass.classLoader.javaClass.name}",
                null, "BaseActivity.kt", "fixSavedInstanceStateClassLoader", 392
            )
            val bundle = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
            bundle?.keySet()?.forEach { key ->
                (bundle.get(key) as? Bundle)?.classLoader = javaClass.classLoader
            }
        }
    }

    /**
     * Returns early when the notify feature is off or the permission is already granted. Otherwise
     * it shows the wording under the permission's token, which hidePermissionNotifyView must later
     * pass back to remove the same item.
     */
    private fun showPermissionNotifyIfNeeded(permission: String) {
        if (!PrivacyDynamicResManager.permissionNotifyEnable() || isPermissionGranted(permission)) {
            return
        }
        val view = permissionNotifyView
        val wording = PrivacyDynamicResManager.getPermissionWording(permission)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "$permission ${permission.token}", null,
            "BaseActivity.kt", "showPermissionNotifyIfNeeded", 892
        )
        view.showNotify(wording, permission.token)
    }

    /**
     * Uses the same token derivation as the show path. Permissions without wording share token 0,
     * so hiding one of them targets the same item id.
     */
    private fun hidePermissionNotifyView(permission: String) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "$permission ${permission.token}", null,
            "BaseActivity.kt", "hidePermissionNotifyView", 866
        )
        permissionNotifyView.hideItem(permission.token)
    }

    /**
     * Returns true when it has redirected, and onCreate must then stop. Redirection starts the
     * package launch intent, cleared from the task, and finishes every tracked activity. If no
     * launch activity resolves, it starts an intent with the internal INIT action instead. Either
     * way it clears the stack and calls super.finish, bypassing any subclass finish override.
     */
    private fun goToStartupActivityIfNeedsAppCommonButNotLoaded(): Boolean {
        if (!shouldInitAppCommon()) {
            return false
        }
        if (isAppCommonLoaded()) {
            return false
        }
        val launchIntent = InstalledAppListMonitor.getLaunchIntentForPackage(packageManager, packageName)
        launchIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (launchIntent?.resolveActivity(packageManager) != null) {
            startActivity(launchIntent)
            ActivityStackManager.finishAllActivities()
        } else {
            val intent = Intent()
            intent.action = "com.tencent.wemeet.sdk.INIT"
            intent.addCategory("android.intent.category.DEFAULT")
            intent.setPackage(packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "launch intent is empty, create launch intent: $intent", null,
                "BaseActivity.kt", "goToStartupActivityIfNeedsAppCommonButNotLoaded", 523
            )
            startActivitySafely(intent)
        }
        ActivityStackManager.clearActivityStack()
        super.finish()
        return true
    }

    /**
     * Does nothing below API 29. Otherwise it sets or clears the light navigation bar flag
     * according to the current theme, leaving the other visibility bits untouched, and paints the
     * navigation bar with getBackgroundColor.
     */
    private fun initSystemUi() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }
        val windowDecorView = window.decorView
        @Suppress("DEPRECATION")
        windowDecorView.systemUiVisibility = if (AppThemeUtil.isLightTheme()) {
            windowDecorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            windowDecorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
        SystemBarUtil.setNavigationBarColor(this, ContextCompat.getColor(this, getBackgroundColor()))
    }

    /**
     * Returns a color resource id, not a color: one resource from API 23 up, another below it.
     */
    private fun getStatusBarColor(): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return UtilR.color.wm_color_background_quaternary
        }
        return UtilR.color.wm_k5
    }

    /**
     * A load failure is only logged, so the gif dialog is still shown, just without its image.
     */
    private fun loadGif(path: String, ivGif: ImageView) {
        try {
            Glide.with(this).asGif().load(path).into(ivGif)
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "loadGif fail: ${e.message}", null,
                "BaseActivity.kt", "loadGif", 1129
            )
        }
    }

    /**
     * 退出处于画中画模式或会议中的 Activity
     * @param force 是否强制退出
     */
    protected fun autoExitPipModeIfNeed(force: Boolean = false) {
        // Runs only on API 26 and up, and only when forced or when no current activity is tracked.
        // Only the first stack record that is in picture-in-picture mode or is the meeting
        // activity is brought back.
        if ((force || AppGlobals.getCurrentActivity() == null) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val activityRecord = ActivityStackManager.getActivityStack().firstOrNull {
                it.activity.isInPictureInPictureMode || it.activity.isInMeetingActivity()
            }
            if (activityRecord != null) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "exit pip mode for activity: ${activityRecord.activity}", null,
                    "BaseActivity.kt", "autoExitPipModeIfNeed", 1375
                )
                // An intent for the record's own class with REORDER_TO_FRONT brings the existing
                // instance forward instead of creating a new one.
                val intent = Intent(activityRecord.activity, activityRecord.activity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                try {
                    startActivitySafely(intent)
                } catch (e: NullPointerException) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, null, e,
                        "BaseActivity.kt", "autoExitPipModeIfNeed", 1383
                    )
                }
            }
        }
    }

    /** Logs a change of the fragment back stack (BackStackListener). */
    fun logDefaultOf() {
        // Logs the current entry count of the support fragment manager's back stack.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "back stack: ${supportFragmentManager.backStackEntryCount}", null,
            "BaseActivity.kt", "onBackStackChanged", 0)
    }

    /**
     * 设置当前权限申请处理程序
     * @param handler 处理程序
     */
    fun setPermissionHandler(handler: PermissionHandler) {
        // Replaces the processor's current handler; later results are routed to whichever handler
        // was set last.
        permissionProcessor.setCurrentHandler(handler)
    }

    /**
     * 处理handle消息
     *
     * @param msg 消息
     */
    open fun handleMainMessage(msg: Message) {
        // for override
    }

    /**
     * 添加Activity Result回调
     *
     * @param callback 待添加的Activity Result回调
     */
    fun addActivityResultCallback(callback: ActivityResultCallback): Boolean {
        // The set ignores duplicates, and the return is true either way, so it does not report
        // whether the callback was new.
        activityResultCallbacks.add(callback)
        return true
    }

    /**
     * 权限设置引导弹窗点击确认前往设置时回调，子类可以修改默认实现
     */
    protected open fun onPermissionDenied() {
        // for override
    }

    /**
     * 添加委托事件监听，该监听会在onKeyDown事件时按照添加的顺序依次响应
     *
     * @param keyListener 待添加的KeyDownListener
     */
    open fun addKeyListener(keyListener: KeyDownListener) {
        // onKeyDown calls listeners in insertion order. Their return values are ignored, so a
        // listener cannot consume the key.
        this.keyListeners.add(keyListener)
    }

    /**
     *  移除委托事件监听
     *
     * @param keyListener 待删除的KeyDownListener
     */
    open fun removeKeyListener(keyListener: KeyDownListener) {
        this.keyListeners.remove(keyListener)
    }

    /**
     * 在 super.onCreate 之前调用
     */
    protected open fun onPreInit(savedInstanceState: Bundle?) {
        // Runs before super.onCreate. Only subclasses that opt in, and whose manifest orientation
        // is not 1, get the default orientation for the current screen; onConfigurationChanged
        // repeats the same check.
        if (followSplitWindowOrientation() && checkActivityMetaNotPortrait()) {
            setDefaultOrientation(AbnormalDeviceUtil.isCompactScreen())
        }
    }

    protected open fun onPreCreatePersistent(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        // for override
    }

    fun requestPermissionHandler(handler: PermissionHandler) {
        // Wraps the caller's handler in DefaultTextPermissionHandler before handing it to the
        // processor.
        permissionProcessor.requestPermission(DefaultTextPermissionHandler(handler, this))
    }

    /**
     * Both overloads return Unit; this one simply forwards its arguments to
     * requestPermissionWithRationale.
     */
    fun requestPermission(permission: String, rationale: String, settingTips: String, callback: PermissionCallbacks) =
        requestPermissionWithRationale(permission, rationale, settingTips, callback)

    /**
     * Passes the request straight through as the permission handler.
     */
    fun requestPermission(request: PermissionRequest) = requestPermissionHandler(request)

    fun requestPermissionWithRationale(
        permission: String,
        rationale: String,
        settingTips: String,
        callback: PermissionCallbacks
    ) {
        // Fills the title and both button texts with empty strings and sets forceShowRationale to
        // false.
        requestPermissionWithSettings(
            permission,
            "",
            rationale,
            settingTips,
            "",
            "",
            false,
            callback
        )
    }

    /**
     * Outside the default process, the alert is always built locally. In the default process, it
     * finds the first RESUMED activity known to the app-wide manager. If that activity is in the
     * web process, matched by the process-name suffix checked below, and alert_type is 2, it logs
     * every activity and lets the web process build the alert. Every other case falls through to
     * buildCommonAlert.
     */
    open fun buildAlert(
        listener: StatefulViewModel.UIActionListener,
        action: Variant.Map
    ): StatefulViewModel.IAlertDialog {
        if (!AppGlobals.getApplication().isDefaultProcess()) {
            return buildCommonAlert(listener, action)
        }

        val activityManager = ApplicationActivityManager.getOrNull()
        if (activityManager != null) {
            val activities = activityManager.activities!!
            if (activities.isNotEmpty()) {
                val topActivity = activities.find { activity ->
                    activity.lifecycleState == Lifecycle.State.RESUMED
                }
                if (topActivity != null) {
                    val actionType = action.getInt("alert_type")

                    if (topActivity.processName.endsWith(":wemeet.web") && actionType == 2) {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name,
                            "topActivity is : ${topActivity.className}, processName is ${topActivity.processName}",
                            null, "BaseActivity.kt", "buildAlert", 1147
                        )
                        activities.forEach { activity ->
                            LoggerHolder.log(
                                6, LogTag.DEFAULT.name,
                                "activity: ${activity.className}, ${activity.processName}, ${activity.lifecycleState}",
                                null, "BaseActivity.kt", "buildAlert", 1149
                            )
                        }
                        return WebUIProcessor.buildAlertByWebProcess(listener, action)
                    }
                }
            }
        }

        return buildCommonAlert(listener, action)
    }

    /**
     * 展示带有设置和取消的权限申请框
     * @param permission 权限
     * @param title 对话框标题
     * @param rationale 权限说明
     * @param settingTips 设置说明
     * @param positiveBtn 确认按钮提示文案
     * @param negativeBtn 取消按钮提示文案
     * @param forceShowRationale 是否强制展示权限说明
     * @param callback 权限回调
     */
    fun requestPermissionWithSettings(
        permission: String,
        title: String,
        rationale: String,
        settingTips: String,
        positiveBtn: String,
        negativeBtn: String,
        forceShowRationale: Boolean,
        callback: PermissionCallbacks
    ) {
        // The handler's constructor takes its arguments in a different order from this method's
        // parameters (title, host, positive, negative, settings tips, rationale, callback, flag),
        // so keep the two in step when either changes.
        permissionProcessor.requestPermission(
            PermissionDialogHandler(
                permission,
                title,
                this,
                positiveBtn,
                negativeBtn,
                settingTips,
                rationale,
                callback,
                forceShowRationale
            )
        )
    }

    /**
     * 打开App设置页面
     */
    fun openAppSettings() {
        // Opens the system app-details screen for this package. The return arrives in
        // onActivityResult with request code 2020 and reaches every callback and observer.
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.parse("package:$packageName")
        startActivityForResultSafely(intent, 2020)
    }

    /** 弹窗所依附的 Activity，默认为空 */
    open fun getForegroundActivity(): Activity? {
        // With the default null, buildCommonAlert decides the host from alert_type and the
        // activity state.
        return null
    }

    /**
     * Dismisses and forgets the loading, settings-guide and rationale dialogs. A null entry is
     * skipped.
     */
    protected fun dismissDialogs() {
        loadingDialog?.dismiss()
        permissionSettingsDialog?.dismiss()
        val permissionRationaleDialog = permissionRationaleDialog
        permissionRationaleDialog?.dismiss()
        loadingDialog = null
        permissionSettingsDialog = null
        this.permissionRationaleDialog = null
    }

    /**
     * 是否在页面非竖屏时跟随分屏窗口的默认方向
     */
    protected open fun followSplitWindowOrientation() = false

    protected open fun onPostCreatePersistent(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        // for override
    }

    /**
     * 隐藏Loading dialog
     */
    fun dismissLoading() {
        // When no loading dialog exists, only the null assignment runs, so repeated calls are
        // harmless.
        loadingDialog?.let {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "dismissLoading: dialog = $it, activity = $this", null,
                "BaseActivity.kt", "dismissLoading", 1246
            )
            it.dismiss()
        }
        loadingDialog = null
    }

    /**
     * 显示alert 弹框
     *
     * @param title 标题
     * @param content 内容
     * @param positiveBtn 确认按钮显示文案
     * @param negativeBtn 取消按钮显示文案，默认为空，不展示
     */
    fun showAlert(title: String, content: String, positiveBtn: String, negativeBtn: String = ""): Dialog {
        // Logs the destroyed, finishing and activityState values before showing, to help trace
        // dialogs shown on a dying page.
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "showAlert    isDestroyed $isDestroyed", null,
            "BaseActivity.kt", "showAlert", 1192
        )
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "isFinishing $isFinishing", null,
            "BaseActivity.kt", "showAlert", 1193
        )
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "activity state $activityState", null,
            "BaseActivity.kt", "showAlert", 1194
        )
        val dialog = WmDialog(this)
        // Each empty string leaves its part out; for example, an empty negativeBtn shows a
        // single-button dialog.
        if (title.isNotEmpty()) {
            dialog.title(title)
        }
        if (content.isNotEmpty()) {
            dialog.content(content)
        }
        if (positiveBtn.isNotEmpty()) {
            dialog.positiveBtn(positiveBtn)
        }
        if (negativeBtn.isNotEmpty()) {
            dialog.negativeBtn(negativeBtn)
        }
        // 拦截返回键
        dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }

        // Shown at once, whatever activityState is, unlike showLoading. The caller gets the dialog
        // so it can dismiss it later.
        dialog.show()
        return dialog
    }

    /**
     * 当前页面需要灰度或 needGray 为 true 时为页面开启灰度
     * */
    protected fun enableGrayCurrentPageIfNeeded(needGray: Boolean = false) {
        // Turns grayscale on when forced, or when the gray controller marks the scheme mapped to
        // this activity's class. Otherwise nothing changes.
        if (!needGray && !PageGrayController.isPageGray(SchemeManager.getSchemeByActivity(javaClass))) {
            return
        }
        ScreenUtil.setGrayscale(decorView)
    }

    /**
     * 默认的权限申请说明弹窗
     *
     * @param permissionHandler 权限申请处理程序
     * @param userPermitPermission 用户允许申请的语句
     **/
    override fun showPermissionRationaleDialog(
        permissionHandler: PermissionHandler,
        userPermitPermission: () -> Unit
    ) {
        // An already visible rationale dialog blocks a new one, so rapid repeated requests show a
        // single dialog.
        if (permissionRationaleDialog?.isShowing == true) {
            return
        }

        val wmDialog = WmDialog(this)
        // getPermissionName(0) supplies the title and (4) the content. (1) and (2) supply the
        // button labels. An empty or null title, allow label or deny label falls back to the
        // module's default string resources.
        val permissionName = permissionHandler.getPermissionName(0)
        if (!TextUtils.isEmpty(permissionName) && permissionName != null) {
            wmDialog.title(permissionName)
        } else {
            val title = getString(R.string.permission_dialog_title)
            wmDialog.title(title)
        }
        permissionHandler.getPermissionName(4)?.let {
            wmDialog.content(it)
        }

        val request = permissionHandler.getPermissionName(1).let {
            if (TextUtils.isEmpty(it)) {
                getString(R.string.permission_allow_text)
            } else {
                it
            }
        }

        wmDialog.positiveBtn(
            request!!,
            function = PermissionRationaleAllowListener(
                permissionHandler,
                userPermitPermission,
                wmDialog
            )
        )

        val deny = permissionHandler.getPermissionName(2).let {
            if (TextUtils.isEmpty(it)) {
                getString(R.string.permission_forbidden_text)
            } else {
                it
            }
        }

        wmDialog.negativeBtn(
            deny!!,
            function = PermissionRationaleDenyListener(
                permissionHandler,
                this,
                wmDialog
            )
        )
        // This listener clears permissionRationaleDialog once the rationale dialog is dismissed.
        wmDialog.setOnDismissListener { permissionRationaleDialog = null }
        wmDialog.show()
        // The pending request is cleared once the dialog is up; from then on, only the button
        // listeners move the flow forward.
        permissionHandler.clearPendingRequest()
        permissionRationaleDialog = wmDialog
    }

    /**
     * 显示Loading dialog
     *
     * @param text 显示文字
     * @param cancelable 是否可取消，默认不可
     * @param showBackgroundMask 是否显示背景蒙层，默认显示
     * @param useLeftRightStyle 是否使用左右布局样式，默认不使用
     */
    fun showLoading(
        text: String = "",
        cancelable: Boolean = false,
        showBackgroundMask: Boolean = true,
        useLeftRightStyle: Boolean = false
    ) {
        // A finishing activity gets no dialog. Otherwise any existing loading dialog is dismissed
        // first, so at most one is tracked.
        if (isFinishing) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "showLoading: failed because isFinishing = true; activity = $this", null,
                "BaseActivity.kt", "showLoading", 1080
            )
            return
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "showLoading mActivityState: $activityState", null,
            "BaseActivity.kt", "showLoading", 1083
        )

        dismissLoading()
        val dialog: WmOldDialog = if (useLeftRightStyle) {
            WmProgressLeftRightDialog(this).apply {
                content = text
                // A blank text, such as "" or "  ", hides the text area instead of showing an
                // empty label.
                showTextContent = text.isNotBlank()
            }
        } else {
            WmProgressDialog(this).apply {
                content = text
                showTextContent = text.isNotBlank()
            }
        }

        dialog.setCancelable(cancelable)
        if (!showBackgroundMask) {
            // A dim amount of 0 removes the background mask.
            dialog.window?.setDimAmount(0.0f)
        }
        // 未进入 stop 状态时才展示
        if (activityState < 4) {
            dialog.show()
        }
        loadingDialog = dialog
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "showLoading: dialog = $loadingDialog, activity = $this", null,
            "BaseActivity.kt", "showLoading", 1103
        )
    }

    /**
     * The holder's dismissAll is called in onStop.
     */
    fun getActionSheetManager() = this.actionSheetManager

    /**
     * The default loading dialog with the given text.
     */
    fun showLoadingDefault(text: String = "", cancelable: Boolean = false) = showLoading(text, cancelable)

    /**
     * 显示Loading gif
     *
     * @param cancelable 是否可取消
     * @param path gif 路径
     */
    fun showLoading(cancelable: Boolean, path: String) {
        // Same finishing guard and single-dialog rule as the text variant. The gif dialog always
        // has no dim mask.
        if (isFinishing) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "showLoading: failed because isFinishing = true; activity = $this", null,
                "BaseActivity.kt", "showLoading", 1108
            )
            return
        }

        dismissLoading()
        val dialog = WmProgressGifDialog(this)
        loadGif(path, dialog.ivGif)
        dialog.setCancelable(cancelable)
        dialog.window?.setDimAmount(0.0f)
        if (activityState < 4) {
            dialog.show()
        }
        loadingDialog = dialog
    }

    /**
     * Returns the lifecycle step number kept in activityState, -1 up to 5.
     */
    fun getActivityState() = this.activityState

    override fun onFragmentPush(params: RouterFragmentRequest) {
        // 默认实现，供子类实现 Fragment 页面跳转
    }

    override fun onFragmentPop(params: RouterFragmentRequest) {
        // 默认实现，供子类实现 Fragment 页面跳转
    }

    /**
     * Returning false turns off both the startup redirect and the clearing of launch extras.
     */
    protected open fun shouldInitAppCommon() = true

    /**
     * Calling getResources right after attach pins the font scale and loads module assets before
     * any inflation.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        getResources()
    }

    /**
     * Only ACTION_DOWN and ACTION_UP are logged; moves and other actions pass through silently.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN || ev.actionMasked == MotionEvent.ACTION_UP) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "[EVENT TOUCH] $ev", null,
                "BaseActivity.kt", "dispatchTouchEvent", 224
            )
        }
        return super.dispatchTouchEvent(ev)
    }

    protected fun getMainHandler(): Handler {
        return this.mainHandler
    }

    /**
     * The finishing check comes after the logs, so even refused toasts leave a trace.
     */
    fun showToast(@StringRes textId: Int, time: Int = Toast.LENGTH_SHORT) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "showToast context: $this", null,
            "BaseActivity.kt", "showToast", 1235
        )
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "showToast isFinishing: $isFinishing", null,
            "BaseActivity.kt", "showToast", 1236
        )
        if (isFinishing) {
            return
        }
        val text = getString(textId)
        showToast(text, time)
    }

    /**
     * Color resource used for the navigation bar in initSystemUi; subclasses override it to match
     * their page background.
     */
    @ColorRes
    open fun getBackgroundColor(): Int {
        return UtilR.color.wm_color_background_senary
    }

    fun showToast(text: String, time: Int = Toast.LENGTH_SHORT) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "showToast context: $this", null,
            "BaseActivity.kt", "showToast", 1223
        )
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "showToast isFinishing: $isFinishing", null,
            "BaseActivity.kt", "showToast", 1224
        )
        if (isFinishing) {
            return
        }
        // A toast from a finishing activity has already been refused above.
        WmToast.makeText(this, text, time).show()
    }

    /**
     * Records the receiver with ReceiverCanary first. On API 33 and up, when the target SDK is
     * also 33 or higher, it registers through ReceiverMonitor as RECEIVER_NOT_EXPORTED; otherwise
     * it uses the plain platform call. An IllegalStateException dumps the canary's records and is
     * rethrown wrapped in a RuntimeException.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? {
        return try {
            ReceiverCanary.onRegisterReceiver(receiver)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                ReceiverMonitor.registerReceiver(this, receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                super.registerReceiver(receiver, filter)
            }
        } catch (ex: IllegalStateException) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "IllegalStateException during registerReceiver: ${ex.message}", null,
                "BaseActivity.kt", "registerReceiver", 933
            )
            ReceiverCanary.dump()
            throw RuntimeException(ex)
        }
    }

    /**
     * The caller gives flags explicitly, so no version branch is needed; the canary tracking and
     * the error path match the two-argument overload.
     */
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?, flags: Int): Intent? {
        return try {
            ReceiverCanary.onRegisterReceiver(receiver)
            super.registerReceiver(receiver, filter, flags)
        } catch (ex: IllegalStateException) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "IllegalStateException during registerReceiver: ${ex.message}", null,
                "BaseActivity.kt", "registerReceiver", 939
            )
            ReceiverCanary.dump()
            throw RuntimeException(ex)
        }
    }

    /**
     * Same rule as the two-argument overload: not exported on API 33 and up with target 33 or
     * higher. The permission and scheduler are passed through unchanged.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun registerReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter?,
        broadcastPermission: String?,
        scheduler: Handler?
    ): Intent? {
        return try {
            ReceiverCanary.onRegisterReceiver(receiver)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                ReceiverMonitor.registerReceiver(
                    this,
                    receiver,
                    filter,
                    broadcastPermission,
                    scheduler,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                super.registerReceiver(receiver, filter, broadcastPermission, scheduler)
            }
        } catch (ex: IllegalStateException) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "IllegalStateException during registerReceiver: ${ex.message}", null,
                "BaseActivity.kt", "registerReceiver", 948
            )
            ReceiverCanary.dump()
            throw RuntimeException(ex)
        }
    }

    /**
     * Explicit flags are passed to super as given, with the same canary tracking and failure
     * handling.
     */
    override fun registerReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter?,
        broadcastPermission: String?,
        scheduler: Handler?,
        flags: Int
    ): Intent? {
        return try {
            ReceiverCanary.onRegisterReceiver(receiver)
            super.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags)
        } catch (ex: IllegalStateException) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "IllegalStateException during registerReceiver: ${ex.message}", null,
                "BaseActivity.kt", "registerReceiver", 959
            )
            ReceiverCanary.dump()
            throw RuntimeException(ex)
        }
    }

    /**
     * The canary is told before the platform call, so its records change even if the platform
     * unregister throws.
     */
    override fun unregisterReceiver(receiver: BroadcastReceiver?) {
        ReceiverCanary.onUnregisterReceiver(receiver)
        super.unregisterReceiver(receiver)
    }

    /**
     * Returns false when the callback was never added.
     */
    fun removeActivityResultCallback(callback: ActivityResultCallback): Boolean {
        return activityResultCallbacks.remove(callback)
    }

    override fun addActivityResultObserver(listener: ActivityResultListener) {
        activityResultObservers.add(listener)
    }

    override fun removeActivityResultObserver(listener: ActivityResultListener) {
        activityResultObservers.remove(listener)
    }

    open fun isTranslucent(): Boolean {
        return false
    }

    /**
     * Exposes the shared flow as a read-only Flow, so collectors cannot emit into it.
     */
    fun getPermissionEvents(): Flow<PermissionResultEvent> {
        return permissionEvents
    }

    override fun getClassLoader(): ClassLoader {
        return super.getClassLoader()
    }

    /**
     * Every resolver lookup on this activity can log a stack trace when the preference is on.
     */
    override fun getContentResolver(): ContentResolver {
        showContentResolverTraceIfneeded()
        return super.getContentResolver()
    }

    override fun getProviderRegistry(): ProviderRegistry {
        return providerRegistry
    }

    /**
     * Runs on every resources lookup. If the configuration's fontScale has drifted from 1, it
     * resets the value in place and pushes it into the base resources. Then, if any modules are
     * registered, their assets are loaded into these resources; failures there are only logged.
     */
    @Suppress("DEPRECATION")
    override fun getResources(): Resources {
        val resources: Resources? = super.getResources()
        if (resources != null && resources.configuration.fontScale != 1.0f) {
            val config = resources.configuration
            config.fontScale = 1.0f
            val displayMetrics = resources.displayMetrics
            baseContext.resources.updateConfiguration(config, displayMetrics)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "resources update!", null,
                "BaseActivity.kt", "getResources", 237
            )
        }

        if (ModuleRegistry.hasInstance()) {
            try {
                if (ModuleRegistry.fallbackInstance.modules.keys.size > 0) {
                    ModuleResourceHelper.loadAssets(resources!!, this)
                }
            } catch (ex: Exception) {
                LoggerHolder.log(
                    4, LogTag.DEFAULT.name, null, ex,
                    "BaseActivity.kt", "getResources", 247
                )
            }
        }
        return resources!!
    }

    /**
     * Only the mutable-context id is supported, and each read gives a new wrapper. Any other id
     * throws IllegalArgumentException.
     */
    override fun getStorage(id: Int): Any {
        return when (id) {
            UtilR.id.tag_extension_mutable_context -> mutableContext
            else -> throw IllegalArgumentException("unknown id: $id in activity storage")
        }
    }

    /**
     * Defaults to false, so onCreate inflates getLayoutId. A subclass returning true must set its
     * own content in initViewBinding.
     */
    protected open fun isViewBindingEnabled(): Boolean {
        return this.viewBindingEnabled
    }

    /**
     * Each view model bound through the MVVM layer gets the alert, toast and loading handlers from
     * bindViewModel.
     */
    override fun initViewModel(view: MVVMView<*>, viewModel: StatefulViewModel) {
        bindViewModel(this, viewModel)
    }

    /**
     * 外部链接跳转
     */
    protected fun handleUriJumping(intent: Intent): Boolean {
        // Returns false at once when the screen is not interactive.
        if (!AppUtil.isScreenInteractive(baseContext)) {
            LoggerHolder.log(
                4, LogTag.DEFAULT.name, "app is not interactive!", null,
                "BaseActivity.kt", "handleUriJumping", 1391
            )
            return false
        }
        val uri = intent.dataString
        val data = intent.data
        // https links go to the app-link path before any scheme check. Any other scheme is handled
        // only when ExternalLinkHandler allows it; for example, a non-https link whose scheme is
        // not allowed returns false.
        if (data != null && data.scheme == "https") {
            // HTTPS方式跳转
            ModuleBase.processExternalAppLink(data.toString())
            return true
        }
        if (data != null && uri != null) {
            if (ExternalLinkHandler.isAllowedScheme(data.scheme)) {
                // 常规方式跳转
                ModuleBase.processExternalLink(ExternalLinkHandler.processExternalLink(uri))
                return true
            }
        }
        return false
    }

    /**
     * Checks a single permission only; isPermissionGranted handles whole groups.
     */
    override fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun shouldShowRationale(permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
    }

    /**
     * At most one guide dialog is shown at a time. Indexes 0 and 3 give the title and content, and
     * 1 and 2 give the button labels; a null entry leaves that part out. The positive button calls
     * onPermissionDenied, opens this app's settings with the handler's rationale, resets the
     * request code to 0 and dismisses.
     */
    override fun showPermissionSettingsGuideDialog(permissionHandler: PermissionHandler) {
        if (permissionSettingsDialog?.isShowing == true) {
            return
        }

        val wmDialog = WmDialog(this)
        val permissionName = permissionHandler.getPermissionName(0)
        permissionName?.let {
            wmDialog.title(it)
        }
        val content = permissionHandler.getPermissionName(3)
        content?.let {
            wmDialog.content(it)
        }

        val request = permissionHandler.getPermissionName(1)
        request?.let {
            wmDialog.positiveBtn(
                it,
                function = { _, _ ->
                    onPermissionDenied()
                    val permissions = arrayListOf(permissionHandler.getRationale())
                    AppUtil.openSelfAppSettings(permissions)
                    permissionHandler.setRequestCode(0)
                    wmDialog.dismiss()
                }
            )
        }
        val deny = permissionHandler.getPermissionName(2)
        deny?.let {
            wmDialog.negativeBtn(
                it,
                function = PermissionSettingsGuideListener(
                    permissionHandler,
                    wmDialog
                )
            )
        }
        // Clears the stored reference however the dialog closes, so the next request can show it
        // again.
        wmDialog.setOnDismissListener { permissionSettingsDialog = null }
        wmDialog.show()
        permissionSettingsDialog = wmDialog
    }

    /**
     * Checks run in priority order and the first match wins. If adjustment is off, nothing
     * happens. Otherwise: transparent when requested; else the status bar color when
     * shouldSetStatusBarColor is true; else transparent when translucent. For example, with
     * transparent false, set-color false and translucent true, the bar becomes transparent. Called
     * before super.onCreate and again on every theme change.
     */
    open fun initStatusBar() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "initStatusBar", null,
            "BaseActivity.kt", "initStatusBar", 1318
        )
        if (!isStatusBarAdjusted) {
            return
        }
        if (isStatusBarTransparent()) {
            setStatusBarColor(android.R.color.transparent)
            return
        }
        if (shouldSetStatusBarColor()) {
            setStatusBarColor(getStatusBarColor())
            return
        }
        if (isTranslucent()) {
            setStatusBarColor(android.R.color.transparent)
        }
    }

    protected open fun initTheme() {
        // Updates the UI mode for both the application and this activity, so resources resolved
        // from either context agree.
        AppThemeUtil.updateUiMode(AppGlobals.getApplication())
        AppThemeUtil.updateUiMode(this)
    }

    /**
     * Runs after super. Every callback then every observer receives each result, whatever its
     * request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResultCallbacks.forEach {
            it.onResult(requestCode, resultCode, data)
        }
        activityResultObservers.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, null, null,
            "BaseActivity.kt", "onBackPressed", 1415
        )
    }

    /**
     * With the guard off, the font scale and locale are re-pinned before super sees the new
     * configuration. With the guard on, only the super call runs, and a nested configuration
     * change is dropped. Both paths then re-check the split-window orientation and update the
     * split state.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (!ConfigurationGuard.isEnabled()) {
            applyFixedConfiguration(newConfig)
            super.onConfigurationChanged(newConfig)
        } else {
            // 防止 onConfigurationChanged 重入
            runGuarded { super.onConfigurationChanged(newConfig) }
        }

        if (followSplitWindowOrientation() && checkActivityMetaNotPortrait()) {
            setDefaultOrientation(AbnormalDeviceUtil.isCompactScreen())
        }

        SplitWindowManager.updateHwSplitState(this, contentResolver)
    }

    /**
     * Final, so subclasses use the pre and post hooks instead; they run on either side of the
     * platform call.
     */
    final override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        onPreCreatePersistent(savedInstanceState, persistentState)
        super.onCreate(savedInstanceState, persistentState)
        onPostCreatePersistent(savedInstanceState, persistentState)
    }

    /**
     * Logs the state first. When onCreate never reached its hooks (state still -1, for example
     * after the intent check failed or the startup redirect), nothing else is done. Otherwise the
     * state becomes 5 and the theme listener and queued messages are removed.
     */
    override fun onDestroy() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "${javaClass.simpleName} mActivityState $activityState, this=$this", null,
            "BaseActivity.kt", "onDestroy", 981
        )
        super.onDestroy()
        if (activityState == -1) {
            return
        }
        activityState = 5

        // 移除 onCreate 时添加的 theme 监听
        AppThemeUtil.removeListener(appThemeListener)

        // Removes every queued message and callback, so none runs after the activity is destroyed.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Every listener sees the key first, then the platform handles it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        keyListeners.forEach {
            it.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The new intent is stored before the check, so getIntent returns it even when the rest is
     * skipped. If the app common layer is not loaded, extras are cleared and super is not called.
     */
    override fun onNewIntent(intent: Intent) {
        setIntent(intent)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "this=$this, intent = ${intent.toStringSafe()}", null,
            "BaseActivity.kt", "onNewIntent", 554
        )
        if (!isAppCommonLoaded()) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "AppCommon not loaded, please check path", null,
                "BaseActivity.kt", "onNewIntent", 556
            )
            clearLaunchExtras()
            return
        }
        super.onNewIntent(intent)
    }

    override fun onPause() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "${javaClass.simpleName} ${System.currentTimeMillis()}, hasWindowFocus = ${hasWindowFocus()}", null,
            "BaseActivity.kt", "onPause", 1014
        )
        super.onPause()
        // Set after super, so code running inside super still sees the previous state, 2.
        activityState = 3
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 1015, the one requestPermissionsActual uses, reaches the processor and the
        // global dispatcher.
        if (requestCode == 1015) {
            permissionProcessor.onRequestPermissionsResult(permissions, grantResults)
            PermissionResultDispatcher.notifyPermissionResult(permissions, grantResults)
        }
        // Emission runs in a coroutine on the lifecycle scope, so collectors may receive it after
        // this method has returned.
        lifecycleScope.launch {
            permissionEvents.emit(
                PermissionResultEvent(
                    requestCode,
                    permissions,
                    grantResults
                )
            )
        }

        // Pending callbacks run synchronously for every request code, before the launched emission
        // has necessarily finished.
        pendingPermissionCallbacks.forEach {
            it(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "${javaClass.simpleName} ${System.currentTimeMillis()}, this=$this", null,
            "BaseActivity.kt", "onResume", 1007
        )
        super.onResume()
        // State 2 is what showLoading and buildCommonAlert treat as resumed.
        activityState = 2
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The version stamp written here is what ensureSavedInstanceStateBinaryCompatibility
        // compares on the next create.
        ModuleRuntimeStateManager.onSaveInstanceState(outState)
        val version = AppVersion.version
        outState.putString("com.tencent.meeting.workground.saved_instance_state.version", version)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "${javaClass.simpleName} ${System.currentTimeMillis()}, this=$this, version = $version", null,
            "BaseActivity.kt", "onSaveInstanceState", 1064
        )
    }

    override fun onStart() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "${javaClass.simpleName} ${System.currentTimeMillis()}, this=$this", null,
            "BaseActivity.kt", "onStart", 1001
        )
        super.onStart()
        activityState = 1
    }

    override fun onStop() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "${javaClass.simpleName} ${System.currentTimeMillis()}, this=$this, hasWindowFocus = ${hasWindowFocus()}",
            null, "BaseActivity.kt", "onStop", 1020
        )
        super.onStop()
        // Action sheets are dismissed before the state changes to 4. From then on showLoading
        // stores dialogs without showing them.
        actionSheetManager.dismissAll()
        activityState = 4

        // The branch only changes the log message; there is no other behaviour difference.
        val currentActivity = AppGlobals.getCurrentActivity()
        if (currentActivity != null) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "${javaClass.simpleName}: set invisible, current activity = $currentActivity", null,
                "BaseActivity.kt", "onStop", 1026
            )
            return
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "${javaClass.simpleName}: retain visible, current activity = null", null,
            "BaseActivity.kt", "onStop", 1028
        )
    }

    /**
     * The fragment must be a BaseFragment. The current fragment in the container is removed, not
     * hidden. The new one is added under its simple class name and pushed onto the back stack with
     * that name, and the same enter and exit animations apply to both push and pop.
     */
    override fun onFragmentIntent(fragment: Fragment, intent: Intent) {
        val baseFragment = fragment as BaseFragment
        baseFragment.setIntent(intent)
        val (enterAnim, exitAnim) = baseFragment.getTransitionAnimations()
        val fromFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        // A missing current fragment is only logged; the transaction still adds the new one.
        if (fromFragment == null) {
            LoggerHolder.log(
                4, LogTag.DEFAULT.name, "${javaClass.simpleName}: fromFragment  is null", null,
                "BaseActivity.kt", "navigateFragment", 1427
            )
        }
        supportFragmentManager.beginTransaction().apply {
            fromFragment?.let {
                remove(fromFragment)
            }

            setTransition(FragmentTransaction.TRANSIT_NONE)
            setCustomAnimations(
                enterAnim,
                exitAnim,
                enterAnim,
                exitAnim
            )
            add(R.id.fragmentContainer, fragment, fragment::class.java.simpleName)
            addToBackStack(fragment::class.java.simpleName)
            commit()
        }

        // One listener is kept per activity, so repeated navigation does not add duplicates.
        supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
        supportFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    /**
     * Called in onCreate after the content view and the system UI are set, before initViewModel.
     */
    open fun initView() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "${javaClass.simpleName} ${System.currentTimeMillis()}", null,
            "BaseActivity.kt", "initView", 1302
        )
    }

    /**
     * Returns null before the app common layer loads, and when the navigator context is invalid or
     * has no route_id. Otherwise it returns a bundle holding only that route_id.
     */
    override fun getUserExtras(): Bundle? {
        if (!isAppCommonLoaded()) {
            return null
        }
        val args = navigatorContext
        return if (args.isValid() && args.asMap().has("route_id")) {
            Bundle().apply {
                putInt("route_id", args.asMap().getInt("route_id"))
            }
        } else {
            null
        }
    }

    /**
     * Called instead of setContentView when isViewBindingEnabled returns true.
     */
    protected open fun initViewBinding() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "${javaClass.simpleName} ${System.currentTimeMillis()}", null,
            "BaseActivity.kt", "initViewBinding", 1314
        )
    }

    /**
     * Runs after initView and before initViewWithViewModel.
     */
    open fun initViewModel() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "${javaClass.simpleName} ${System.currentTimeMillis()}", null,
            "BaseActivity.kt", "initViewModel", 1306
        )
    }

    /**
     * Shows the notify banner and tells the dispatcher before asking the system, with request code
     * 1015. If the system call throws, it is only logged and no result callback follows.
     */
    override fun requestPermissionsActual(permission: String, permissions: Array<String>) {
        showPermissionNotifyIfNeeded(permission)
        PermissionResultDispatcher.notifyPermissionRequested(permission, permissions)
        try {
            requestPermissions(permissions, 1015)
        } catch (ex: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, null, ex,
                "BaseActivity.kt", "requestPermissionsActual", 668
            )
        }
    }

    /**
     * Last of the three view set-up hooks; it runs before MotionMonitor attaches and before the
     * state becomes 0.
     */
    open fun initViewWithViewModel() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "${javaClass.simpleName} ${System.currentTimeMillis()}", null,
            "BaseActivity.kt", "initViewWithViewModel", 1310
        )
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // && binds tighter than ||, so the request is ignored when orientation locks are
        // disallowed, or when on API 26 the activity is translucent or floating. For example, an
        // opaque activity on API 26 with locks allowed still applies the request.
        if (!isOrientationLockAllowed() || Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "should not request orientation, this is not full screen activity", null,
                "BaseActivity.kt", "setRequestedOrientation", 467
            )
            return
        }

        super.setRequestedOrientation(requestedOrientation)
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "component = ${intent?.component}", null,
            "BaseActivity.kt", "startActivity", 910
        )
        // Non-null intents are pre-processed with this activity's short component name before
        // starting. A null intent goes to super unchanged.
        intent?.run {
            IntentMonitor.preProcessIntent(this, componentName.toShortString())
            super.startActivity(this, options)
        } ?: super.startActivity(intent, options)
    }

    /**
     * When the permission's group is just the permission itself, it checks it directly. Otherwise
     * the processor must report every permission in the group as granted. For example, a group of
     * [p] with p requested uses hasPermission(p).
     */
    fun isPermissionGranted(permission: String): Boolean {
        val list = PermissionConstant.getGroupPermissions(permission).asList()
        if (list.size <= 1 && permission == list[0]) {
            if (hasPermission(permission)) {
                return true
            }
        } else {
            val group = PermissionGroup(permission, list)
            if (permissionProcessor.isAllGranted(permission, group)) {
                return true
            }
        }
        return false
    }

    /**
     * Backs every app-common check here: the redirect, extras clearing, onNewIntent, getUri,
     * getUserExtras and the referrer log.
     */
    protected open fun isAppCommonLoaded(): Boolean {
        return WemeetSession.isAppCommonLoaded()
    }

    /**
     * Consulted by initStatusBar only when the status bar is not transparent.
     */
    open fun shouldSetStatusBarColor(): Boolean = true

    /**
     * Returns null until the app common layer is loaded, then asks the router navigator for this
     * activity's URI.
     */
    override fun getUri(): String? {
        if (!isAppCommonLoaded()) {
            return null
        }
        return WeMeetRouterNavigator.getUriForActivity(this)
    }

    /**
     * Skips only the status-bar light-mode call in onCreate; initSystemUi still runs.
     */
    open fun shouldSkipSystemUi(): Boolean = false

    /**
     * The default only logs the extras; subclasses decide how to apply them.
     */
    open fun moveToFront(extras: Bundle?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "$this: $extras", null,
            "BaseActivity.kt", "moveToFront", 1446
        )
    }

    /**
     * Receives the version-checked state, or null when the version differs, before super.onCreate
     * runs.
     */
    protected open fun onPreCreate(savedInstanceState: Bundle?) {
        // for override
    }

    /**
     * Like the other end-of-create hooks below, empty by default; onCreate calls them in a fixed
     * order after activityState becomes 0.
     */
    protected open fun onCreateSafely(savedInstanceState: Bundle?) {}

    protected open fun onActivityCreated(savedInstanceState: Bundle?) {}

    protected open fun onActivityCreate(savedInstanceState: Bundle?) {}

    protected open fun afterCreate(savedInstanceState: Bundle?) {}

    protected open fun onAfterCreate(savedInstanceState: Bundle?) {}

    protected open fun afterOnCreate(savedInstanceState: Bundle?) {}

    protected open fun onPostInit(savedInstanceState: Bundle?) {}

    /** Called once the content view and the page it hosts are in place. */
    protected open fun onContentViewCreated(savedInstanceState: Bundle?) {}

    protected open fun onContentCreated(savedInstanceState: Bundle?) {}

    protected open fun onContentCreate(savedInstanceState: Bundle?) {}

    /** Window set-up that must run before the content view is set. */
    protected open fun initWindow() {}

    /**
     * Called right after the no-argument initWindow, with the version-checked state, before any
     * content is inflated.
     */
    protected open fun initWindow(savedInstanceState: Bundle?) {}

    /** Whether the status bar is drawn transparent over the page. */
    protected open fun isStatusBarTransparent(): Boolean = false

    /** Whether the status bar shows dark icons; by default it follows the light theme. */
    protected open fun isStatusBarLightMode(): Boolean = AppThemeUtil.isLightTheme()

    /** Whether initStatusBar may change the status bar at all. */
    protected open val isStatusBarAdjusted: Boolean
        get() = true

    /** Whether a fixed orientation request is applied; when false it is skipped. */
    protected open fun isOrientationLockAllowed(): Boolean = true

    /** 创建时是否把处于画中画或会议中的 Activity 带回前台 */
    protected open fun shouldAutoExitPip(): Boolean = false

    /** 是否允许侧滑返回 */
    open fun isSwipeBackEnabled(): Boolean = true

    /**
     * onCreate 流程结束时调用，默认关闭强制深色
     */
    protected open fun onCreateFinished(savedInstanceState: Bundle?) {
        // Force-dark exists only from API 29, so older devices skip it; a subclass overriding this
        // without calling super keeps force-dark allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.decorView.isForceDarkAllowed = false
        }
    }

    /**
     * Final; subclasses extend creation through the hooks.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "${javaClass.simpleName} time=${System.currentTimeMillis()}, this=$this, referrer = $referrerSafe, callingActivity = $callingActivity, intent = ${intent.toStringSafe()}",
            null, "BaseActivity.kt", "onCreate", 303
        )
        // Class loaders must be in place before any saved bundle is read, including the version
        // check below and super.onCreate.
        fixSavedInstanceStateClassLoader(savedInstanceState)
        initTheme()
        initStatusBar()
        // Runs before extras are cleared and before super, so orientation is set ahead of the
        // first layout.
        onPreInit(savedInstanceState)
        clearLaunchExtras()
        // Only the version-checked state reaches onPreCreate, super and the later hooks.
        val stateExt = ensureSavedInstanceStateBinaryCompatibility(savedInstanceState)
        onPreCreate(stateExt)
        // Installed before super.onCreate, so the hook is in place during the platform's own
        // creation.
        ActivityHookHelper.install(this)
        super.onCreate(stateExt)
        // On a failed intent version check the activity finishes with activityState still -1, so
        // onDestroy skips listener removal.
        if (!IntentMonitor.checkIntentVersion(intent)) {
            finish()
            return
        }

        // The font scale and locale are re-applied now that super has set up resources.
        applyFixedConfiguration(resources.configuration)
        // After a redirect nothing below runs, so no content, hooks or theme listener are set up.
        if (goToStartupActivityIfNeedsAppCommonButNotLoaded()) {
            return
        }
        // Module state is restored from the raw bundle, not the version-checked one, so it is read
        // even when the version differs.
        ModuleRuntimeStateManager.onRestoreInstanceState(savedInstanceState)
        if (shouldAutoExitPip()) {
            autoExitPipModeIfNeed()
        }

        if (enableMVVMLifecycle) {
            LeakMonitorBridge.initView(decorView, mvvmLifecycle)
        }

        initWindow()
        initWindow(stateExt)
        // nanoTime difference divided by 1,000,000 gives milliseconds; for example, 12,500,000 ns
        // is logged as 12.5ms.
        val begin = System.nanoTime()
        if (isViewBindingEnabled()) {
            initViewBinding()
        } else if (getLayoutId() != 0) {
            setContentView(getLayoutId())
        }
        val duration = System.nanoTime() - begin
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "$this: duration[inflate]: ${duration / 1000000.0}ms", null,
            "BaseActivity.kt", "onCreate", 341
        )

        if (!shouldSkipSystemUi()) {
            SystemBarUtil.setStatusBarLightMode(this, isStatusBarLightMode())
        }
        initSystemUi()
        initView()
        initViewModel()
        initViewWithViewModel()

        // Touch motion monitoring is attached to the root view once the content exists.
        MotionMonitor(this).attach(decorView)

        // Marks creation as done before the hooks, so state-dependent calls inside them (such as
        // showLoading) see 0.
        activityState = 0
        // Subclasses from different versions hook the end of creation under these names; each runs
        // once here, after the views and the view model are set up.
        onCreateSafely(stateExt)
        onContentViewCreated(stateExt)
        onContentCreated(stateExt)
        onContentCreate(stateExt)
        onActivityCreated(stateExt)
        onActivityCreate(stateExt)
        afterCreate(stateExt)
        onAfterCreate(stateExt)
        afterOnCreate(stateExt)
        onPostInit(stateExt)
        onCreateFinished(stateExt)

        // Grayscale is applied only after every hook, so it covers views those hooks added.
        enableGrayCurrentPageIfNeeded()

        // 添加 theme 监听
        AppThemeUtil.addListener(appThemeListener)
    }

    /**
     * Writes the same version stamp as the single-argument overload, so either path passes the
     * check on the next create.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        val version = AppVersion.version
        outState.putString("com.tencent.meeting.workground.saved_instance_state.version", version)
        ModuleRuntimeStateManager.onSaveInstanceState(outState)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "${javaClass.simpleName} ${System.currentTimeMillis()}, this=$this, version = $version", null,
            "BaseActivity.kt", "onSaveInstanceState", 1072
        )
    }

    /**
     * Empty on purpose; subclasses that register themselves as the click listener override it.
     */
    override fun onClick(v: View) {
        // nothing
    }

    /**
     * Returning true consumes every long click that reaches this listener.
     */
    override fun onLongClick(v: View): Boolean {
        return true
    }

    /**
     * Activity Result 回调
     */
    interface ActivityResultCallback {

        /**
         * Activity Result 回调
         * @param requestCode 请求码
         * @param resultCode 结果码
         * @param data 数据
         */
        fun onResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    /**
     * 权限回调
     */
    interface PermissionCallbacks {

        /**
         * 授予权限回调
         */
        fun onGranted(permission: String) {}

        /**
         * Like every member of this interface it has an empty default, so an implementer overrides
         * only the events it needs.
         */
        fun onPermissionGranted(permission: String) {}

        fun onPermissionDenied(permission: String, shouldShowRationale: Boolean) {}

        /** 授予或拒绝后都会回调 */
        fun onPermissionResult(hasGranted: Boolean) {}

        fun onRequestStarted() {}

        fun onRationaleShown() {}

        /** The rationale dialog's button was clicked: positive, or negative */
        fun onRationaleDialogClicked(positive: Boolean) {}

        /**
         * Also empty by default; nothing in this class calls it directly.
         */
        fun onSettingsResult(isGrantedBySetting: Boolean) {}

        /**
         * 拒绝授予该权限回调
         *
         * @param permission 该权限
         * @param shouldShowRationale 是否需要显示rationale
         */
        fun onDenied(permission: String, shouldShowRationale: Boolean) {}

        /**
         * 拒绝并不再提示该权限回调
         *
         * @param permission 该权限
         */
        fun onNeverAskAgain(permission: String) {}

        /**
         * 打开设置页面
         * @param forceShow boolean
         */
        fun onSettingsRequested(forceShow: Boolean) {}
    }

    /** [PermissionCallbacks] under its older name */
    interface PermissionCallback : PermissionCallbacks

    /**
     * 权限申请结果事件
     */
    class PermissionResultEvent(
        private val requestCode: Int,
        private val permissions: Array<out String>,
        private val grantResults: IntArray
    )
}

/** [BaseActivity] under the name some activities extend */
typealias ActivityUtils = BaseActivity
