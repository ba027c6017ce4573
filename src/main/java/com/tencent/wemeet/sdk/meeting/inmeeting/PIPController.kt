/*
 * Drives picture-in-picture for one meeting activity: it builds PictureInPictureParams from audio
 * and video flags, the aspect ratio and display rectangles, pushes them to the activity, and
 * decides when automatic or manual entry is allowed. Flag changes through the delegated
 * properties, dialog tracking, permission events and layout changes all lead into updatePip or
 * updateAutoEnter, which rebuild the params. The activity lifecycle drives the rest: ON_CREATE
 * registers the receiver that the PiP buttons fire, ON_START and ON_RESUME finish pending
 * permission or entry work, and ON_DESTROY cancels the coroutine scope and unregisters. Work
 * queued while in PiP runs after PiP ends, and companion state records which activities are in PiP
 * across all instances.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.Observable
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.net.Uri
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.util.Log
import android.util.Rational
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.tencent.qmethod.pandoraex.monitor.ReceiverMonitor
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.LifecycleEventListener
import com.tencent.wemeet.sdk.appcommon.mvvm.ObservableLayoutInflater
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ArrowTipsBubbleToolbar
import com.tencent.wemeet.sdk.os.ROMs
import com.tencent.wemeet.sdk.uikit.toast.PIPToast
import com.tencent.wemeet.sdk.uikit.toast.SystemToast
import com.tencent.wemeet.sdk.uikit.toast.ToastLayout
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.logError
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.ViewUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.WeakHashMap
import kotlin.reflect.KProperty

/**
 * Registered as a lifecycle observer of mActivity in init. Observers added through the Observable
 * base receive the PiP button presses that the broadcast receiver relays. As a layout listener, it
 * feeds window sizes into the shrink heuristic.
 */
class PIPController(
    private val mActivity: BaseActivity,
    private val mCallback: MeetingMuteListener,
    private val launchActivityClass: Class<*>?
) : Observable<MeetingLifecycleCallback>(), LifecycleEventListener, View.OnLayoutChangeListener {

    /**
     * Companion state is shared by every PIPController in the process, so setters such as
     * setSplitMultiWindowScene or setAllowAutoEnterPip affect all instances. resetStates and
     * onActivityResume also write isSplitMultiWindowScene from an instance.
     */
    companion object {
        private var forcePortrait: Boolean = false
        private var isSplitMultiWindowScene: Boolean = false
        private var showToastDelay = 500L
        private var enterDelay = 1000L
        private var mayInPipDelay = 500L
        private var autoEnterDelay = 1000L
        private var toastDelay = 200L
        /**
         * Each pending front job carries one of these toasts. retryBringToFront shows the text of
         * the pending job whose toast has the smallest priority value.
         */
        private val popupToast = CantBackToast(2)
        private val pipToast = CantBackToast(1)
        private val mainToast = CantBackToast(0)
        private var allowAutoEnterPip = true
        private var autoEnterSupported = true
        /**
         * Weak keys let a destroyed activity drop out without explicit removal. updatePipMode adds
         * the activity on entering PiP and removes it on leaving, and the size is passed to
         * SystemToast and the crash report.
         */
        private val activitiesInPipMode = WeakHashMap<Any, String>()

        /**
         * True while at least one live activity, from any controller, is recorded as being in PiP.
         */
        val isActivitiesInPip: Boolean get() = activitiesInPipMode.size > 0

        fun setSplitMultiWindowScene(splitWindowScene: Boolean) {
            isSplitMultiWindowScene = splitWindowScene
        }

        fun getPipToast(): CantBackToast {
            return pipToast
        }

        fun getMainToast(): CantBackToast {
            return mainToast
        }

        fun getPopupToast(): CantBackToast {
            return popupToast
        }

        fun setAllowAutoEnterPip(allowAutoEnterPip: Boolean) {
            Companion.allowAutoEnterPip = allowAutoEnterPip
        }

        fun setAutoEnterSupported(autoEnterSupported: Boolean) {
            Companion.autoEnterSupported = autoEnterSupported
        }

        fun setForcePortrait(forcePortrait: Boolean) {
            Companion.forcePortrait = forcePortrait
        }

        /**
         * Picture-in-picture needs API 26 and a device that declares the feature.
         */
        fun isPipSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            AppGlobals.application.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

        fun isAutoEnterSupported(): Boolean {
            return autoEnterSupported
        }

        /**
         * A null activity counts as not granted. Below API 26 the app-op check is skipped and
         * permission is reported as granted.
         */
        fun isPipPermissionGranted(activity: Activity?): Boolean {
            if (activity == null) {
                return false
            }
            val appOpsManager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    Process.myUid(),
                    AppGlobals.getApplication().packageName
                ) == AppOpsManager.MODE_ALLOWED
            } else true
        }

        /**
         * Acts only when the context resolves to an InMeetingScreen; any other activity, or a
         * context with no activity, is ignored.
         */
        fun removeBubbleTipsFor(context: Context, bubbleTips: Any?) {
            when (val activity = context.asActivity()) {
                is InMeetingScreen -> {
                    activity.pipController.removeBubbleTips(bubbleTips)
                }
            }
        }

        /**
         * The activity is taken from the content view's context, so tips whose view belongs to any
         * other kind of activity are not recorded.
         */
        fun addBubbleTipsFor(bubbleTips: Any?, contentView: View) {
            when (val activity = contentView.context.asActivity()) {
                is InMeetingScreen -> {
                    activity.pipController.addBubbleTips(bubbleTips, contentView)
                }
            }
        }

        /**
         * Opens the system PiP settings page for this package. A failure to start it is logged at
         * debug level and swallowed, so callers cannot tell whether the page opened.
         */
        fun requestPipPermission(activity: Activity?) {
            if (activity == null) {
                return
            }
            try {
                val intent = Intent(
                    "android.settings.PICTURE_IN_PICTURE_SETTINGS",
                    Uri.parse("package:" + activity.applicationContext.packageName)
                )
                activity.startActivityForResult(intent, 10008)
            } catch (e: Exception) {
                LogTag.DEFAULT.log(
                    priority = Log.DEBUG,
                    messageProvider = { exception = e })
            }
        }

        fun getShowToastDelay(): Long {
            return showToastDelay
        }

        fun setShowToastDelay(showToastDelay: Long) {
            Companion.showToastDelay = showToastDelay
        }

        fun getEnterDelay(): Long {
            return enterDelay
        }

        fun setEnterDelay(enterDelay: Long) {
            Companion.enterDelay = enterDelay
        }

        fun getMayInPipDelay(): Long {
            return mayInPipDelay
        }

        fun setMayInPipDelay(mayInPipDelay: Long) {
            Companion.mayInPipDelay = mayInPipDelay
        }

        fun getAutoEnterDelay(): Long {
            return autoEnterDelay
        }

        fun setAutoEnterDelay(autoEnterDelay: Long) {
            Companion.autoEnterDelay = autoEnterDelay
        }

        fun getToastDelay(): Long {
            return toastDelay
        }

        fun setToastDelay(toastDelay: Long) {
            Companion.toastDelay = toastDelay
        }
    }

    /**
     * Backing store for the Boolean flags below, keyed by property name; a flag reads false until
     * it is first set. Setting a new value logs it and rebuilds the PiP params at once, so each
     * flag change refreshes the PiP buttons.
     */
    private inner class PropertyStore {
        private val map = LinkedHashMap<String, Boolean>()
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            return map[property.name] ?: false
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            val name = property.name
            // The first write of false still passes this check because the name is absent, so
            // every flag triggers one updatePip on its first assignment.
            if (map.contains(name) && map[name] == value) {
                return
            }
            map[name] = value
            LogTag.DEFAULT.log(valueProvider = {
                anyValue = "$name: $value"
            })
            updatePip()
        }
    }

    private val propertyStore = PropertyStore()

    //当前是不是语音通话
    var isPhoneCalling by propertyStore

    //是否有摄像头
    var hasVideo by propertyStore

    //是否有麦克风
    var hasAudio by propertyStore

    //是否有语音连接
    var audioConnected by propertyStore

    //麦克风开关状态
    var audioOn by propertyStore

    //语音通话状态
    var audioConnectPstn by propertyStore

    //摄像头开关状态
    var videoOn by propertyStore

    //画中画总开关
    private var pipEnabled = false

    //会议是否已经在进行中
    private var isMediaRoomJoined = false

    //是否处于PIP前置处理中
    private var enteringPip = false

    private var pendingBringToFront = false

    private var isFinishingPip = false

    //系统预授权弹窗的回调
    private var permissionCallback: Runnable? = null

    // 华为rom
    private var isHarmony = false

    //大多数情况下 inPIPMode可能是错误的 实际的状态可以从回调或者activity.isInPictureInPictureMode中获取
    private var inPipMode: Boolean = false
        private set(value) {
            field = value
        }

    //会议中请求过预授权，在回到activity之后会尝试进入自动画中画
    private var pendingPermissionResult = false

    private var pendingStartCheck = false

    //回到前台之后需要执行的任务
    private var frontJobs = ArrayList<ToastRunnable>()

    //小窗比例
    private var aspectRatio: Rational = Rational(9, 16)

    /**
     * Main-thread scope for delays and permission flows. releasePip cancels it on ON_DESTROY, and
     * any delayed job still pending is dropped then.
     */
    private val coroutineScope = MainScope()

    /**
     * Set by onLayoutChange when the window has shrunk below half of its largest seen size in both
     * dimensions. updatePipMode then treats the activity as in PiP, whatever the activity reports.
     */
    private var mayInPip = false

    /**
     * Largest long and short window sides seen by onLayoutChange. They only grow and serve as the
     * reference for the shrink test.
     */
    private var maxLongSide = 0f

    private var maxShortSide = 0f

    //常驻弹窗
    private var toastForeverView: TextView? = null

    private var overlayView: View? = null

    private var emptyText = ""

    //是否已进入pip
    private var enteredPip = false

    /**
     * Holds the latest values passed to updateDisplayRect.
     */
    private val lastInsetRect = Rect()

    //去掉空白区域之前 应用在屏幕上显示的区域的矩形大小
    private val sourceRect = Rect()

    //视频流的显示区域
    private val displayRect = Rect()

    //是否有其他watch不到的页面覆盖在activity上
    private var isStartOtherActivity = false

    //是否正在请求权限
    private var isRequestPermission = false

    //是否需要展示权限引导弹窗
    private var isShowRationale = false

    private var pendingEnterOnResume = false

    //检测任意dialog、popup
    private val dialogMap = HashMap<View, Exception?>()

    /**
     * Maps each bubble-tips object to its content view. Windows whose root hosts one of these
     * views are not counted as dialogs, and ArrowTipsBubbleToolbar keys are dismissed on entering
     * PiP.
     */
    private val bubbleTipsMap = HashMap<Any, View>()

    /**
     * Receives the intents sent by the PendingIntents that createPipAction builds. The
     * control_type extra selects which observer callback runs.
     */
    private inner class PIPBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action == "pip_control") {
                val controlType = intent.getIntExtra("control_type", 0)
                LogTag.DEFAULT.log(valueProvider = {
                    anyValue = controlType
                })
                // Observers are walked from last to first. Types 1 and 2 both toggle mute (onStop),
                // and 3 and 4 both toggle video (onResume). Type 5, the audio device choice
                // (onStart), is queued as a front job, so it runs only once the activity is back
                // in front.
                for (index in mObservers.indices.reversed()) {
                    val observer = mObservers[index]
                    when (controlType) {
                        1 -> observer.onStop()
                        2 -> observer.onStop()
                        3 -> observer.onResume()
                        4 -> observer.onResume()
                        5 -> enqueuePipToastJob(Runnable {
                            observer.onStart()
                        })
                    }
                }
            }
        }
    }

    private val pipActionReceiver = PIPBroadcastReceiver()

    /**
     * Observes the activity lifecycle from construction onward. The coroutine collects permission
     * events for as long as the scope lives. Each event clears isRequestPermission and recomputes
     * auto-entry, which undoes markRequestPermission.
     */
    init {
        mActivity.lifecycle.addObserver(this)
        coroutineScope.launch {
            // isHarmony is set once, when this coroutine first runs, before collection starts. It
            // only changes the delay used when leaving PiP.
            isHarmony = ROMs.isRom("HARMONY")
            mActivity.getPermissionEvents().collect {
                isRequestPermission = false
                updateAutoEnter()
            }
        }
    }

    /**
     * At most one audio action and one video action are added, each carrying a control type that
     * the receiver maps back to an observer call. When hasAudio or hasVideo is false, the matching
     * button is left out.
     */
    private fun buildPipParams(): PictureInPictureParams {
        //pip上的操作
        val actions = ArrayList<RemoteAction>()
        if (hasAudio) {
            if (audioConnected) {
                // Branch order decides the icon. PSTN is tested before a phone call, so with
                // audioConnectPstn and isPhoneCalling both true a PSTN icon is shown. The control
                // type is 1 when audio is on and 2 when it is off.
                @DrawableRes val audioState = when {
                    audioConnectPstn && audioOn -> {
                        R.drawable.toolbar_pstn_icon_mic_on_default
                    }
                    audioConnectPstn && !audioOn -> {
                        R.drawable.toolbar_icon_pstn_mic_off_default
                    }
                    isPhoneCalling && audioOn -> {
                        R.drawable.pip_audio_pause
                    }
                    isPhoneCalling && !audioOn -> {
                        R.drawable.pip_audio_off_pause
                    }
                    !audioConnectPstn && audioOn -> {
                        R.drawable.pip_audio_on
                    }
                    else -> {
                        R.drawable.pip_audio_off
                    }
                }
                actions.add(createPipAction(audioState, if (audioOn) 1 else 2))
            } else {
                // With no audio connection, the button offers audio device selection as type 5,
                // which the receiver defers until the activity is back in front.
                @DrawableRes val audioState = if (isPhoneCalling)
                    R.drawable.pip_audio_select_pause
                else R.drawable.pip_audio_select
                actions.add(createPipAction(audioState, 5))
            }
        }
        if (hasVideo) {
            if (videoOn) {
                // Type 3 when the camera is on and 4 when it is off. The pause icons mark an
                // ongoing phone call, during which createPipAction disables every action.
                @DrawableRes val videoState = if (isPhoneCalling)
                    R.drawable.pip_video_pause
                else R.drawable.pip_video_on
                actions.add(createPipAction(videoState, 3))
            } else {
                @DrawableRes val videoState = if (isPhoneCalling)
                    R.drawable.pip_video_off_pause
                else
                    R.drawable.pip_video_off
                actions.add(createPipAction(videoState, 4))
            }
        }
        //大小比例 0.5 ~ 2.0
        val safeAspect = getSafeAspect()
        val builder = PipParamsFactory.createBuilder().setAspectRatio(safeAspect).setActions(actions)
        // Auto-enter exists only from API 31. Below that, onUserLeave enters PiP by hand, using
        // the same canEnterPip test.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setAutoEnterEnabled(canEnterPip())
        }
        val sourceRect = this.getSourceRect()
        LogTag.DEFAULT.log(valueProvider = {
            anyValue =
                "safeAspect = $safeAspect displayRect = $displayRect sourceRect = $sourceRect"
        })
        // An empty rect is left out rather than passed as the hint.
        if (!sourceRect.isEmpty) {
            builder.setSourceRectHint(sourceRect)
        }
        return builder.build()
    }

    /**
     * Moves displayRect into screen coordinates by offsetting it by sourceRect's top-left, then
     * clips it to sourceRect. Example: displayRect (0,100,1080,700) with sourceRect
     * (0,80,1080,2400) gives (0,180,1080,780). An empty displayRect is returned as is, so no hint
     * is set. If the shifted rect misses sourceRect entirely, the whole sourceRect is used.
     */
    private fun getSourceRect(): Rect {
        return if (displayRect.isEmpty) displayRect else Rect(displayRect).apply {
            offset(sourceRect.left, sourceRect.top)
            if (!intersect(sourceRect)) {
                return sourceRect
            }
        }
    }

    /**
     * Each control type is also the PendingIntent request code, so the intents for different types
     * stay distinct instead of replacing one another. The intent is limited to this package and
     * carries the action the receiver filters on.
     */
    private fun createPipAction(@DrawableRes iconId: Int, controlType: Int): RemoteAction {
        PipActionSupport.prepare()
        val action = RemoteActionFactory.createRemoteAction(
            Icon.createWithResource(mActivity, iconId), "", "",
            PendingIntent.getBroadcast(
                mActivity, controlType,
                Intent("pip_control")
                    .setPackage(mActivity.packageName)
                    .putExtra("control_type", controlType),
                PendingIntent.FLAG_IMMUTABLE
            )
        )

        // While a phone call is ongoing every action is disabled, so the buttons only show state.
        action.isEnabled = !isPhoneCalling
        return action
    }

    /**
     * Reconciles the cached inPipMode with the activity's own flag, its state code and the layout
     * heuristic. Once cached as in PiP, the state stays in PiP unless the activity reports
     * otherwise and getActivityState returns 2. A true mayInPip forces the in-PiP state in every
     * case.
     */
    private fun updatePipMode() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val activityInPipMode = mActivity.isInPictureInPictureMode
        val activityState = mActivity.getActivityState()
        //大多数情况下 inPIPMode可能是错误的
        //实际的状态可以从回调或者activity.isInPictureInPictureMode中获取
        var fixedPIPMode = if (inPipMode) {
            if (!activityInPipMode && activityState == 2) {
                false
            } else {
                true
            }
        } else activityInPipMode
        if (mayInPip) {
            fixedPIPMode = true
        }
        // The cache says PiP but the activity does not, so the delayed bring-to-front check is
        // scheduled.
        if (!activityInPipMode && fixedPIPMode) {
            retryBringToFront()
        }
        // Only real transitions notify mCallback and update the shared activity set, the toast
        // factory and the crash data.
        if (fixedPIPMode != inPipMode) {
            //状态变更
            inPipMode = fixedPIPMode
            if (!inPipMode) {
                enteredPip = false
            }
            if (!inPipMode) {
                pendingBringToFront = true
            }
            mCallback.onMuteChanged(fixedPIPMode)
            if (inPipMode) {
                activitiesInPipMode[mActivity] = ""
            } else {
                // On leaving PiP, the activity is moved to the front of the stack, the persistent
                // toast and overlay are hidden, and queued front jobs run once the activity
                // settles.
                ActivityStackManager.movePIPToFront(mActivity)
                activitiesInPipMode.remove(mActivity)
                pendingBringToFront = false
                toastForeverView?.let {
                    logInfo("cancel toastForever")
                    ViewUtils.setVisible(it, false)
                }
                overlayView?.let {
                    ViewUtils.setVisible(it, false)
                }
                coroutineScope.launch {
                    // When isHarmony is set, or on API 29 and lower, the jobs wait one second
                    // first. The inPipMode check after the delay skips them if PiP was entered
                    // again meanwhile. The jobs stay in the list one more second before clearing,
                    // and canEnterPip stays false during that time.
                    if (isHarmony || Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        delay(1000)
                    }
                    if (!inPipMode) {
                        frontJobs.forEach {
                            it.run()
                        }
                        delay(1000)
                        frontJobs.clear()
                        updateAutoEnter()
                    }
                }
            }
            SystemToast.FACTORY.setPipActive(isActivitiesInPip)
            ModuleBase.appendCrashReportData(
                AppGlobals.getApplication(),
                "in_pip_activities",
                activitiesInPipMode.size.toString()
            )
        }
        LogTag.DEFAULT.log(valueProvider = {
            anyValue =
                "fixedPIPMode=$fixedPIPMode activityInPIP=$activityInPipMode mayInPIp=$mayInPip activityState=$activityState activitiesInPipMode=$activitiesInPipMode"
        })
    }

    /**
     * Every condition must hold. After watchDialogs, dialogMap always holds the activity's own
     * root, so a size of 1 means no extra dialog or popup, while 2 or more blocks entry. Pending
     * front jobs also block it.
     */
    private fun canEnterPip(): Boolean {
        return allowAutoEnterPip && isMediaRoomJoined
                && !isSplitMultiWindowScene && !isRequestPermission && !isShowRationale && !isStartOtherActivity && dialogMap.size <= 1 && frontJobs.isEmpty()
    }

    /**
     * Example: 9:32 gives 0.28, below 0.5, so 9:16 is used instead; 32:9 gives 3.56, above 2, so
     * 16:9 is used. Values inside the range pass through unchanged.
     */
    private fun getSafeAspect(): Rational {
        val aspect = getAspectRatio().numerator / getAspectRatio().denominator.toFloat()
        return if (aspect < 0.5F) {
            LogTag.DEFAULT.log(priority = Log.DEBUG, messageProvider = { msg = "pip wrong aspect $aspect < 0.5F" })
            Rational(9, 16)
        } else if (aspect > 2F) {
            LogTag.DEFAULT.log(priority = Log.DEBUG, messageProvider = { msg = "pip wrong aspect $aspect > 2F" })
            Rational(16, 9)
        } else aspectRatio
    }

    /**
     * Depth-first search for a ToastLayout anywhere in a window's view tree. It keeps toast
     * windows out of the dialog count.
     */
    private fun hasToastLayout(view: View): Boolean {
        if (view is ToastLayout) {
            return true
        }
        view as ViewGroup
        for (index in 0 until view.childCount) {
            val child = view.getChildAt(index)
            if (child != null) {
                if (child is ToastLayout) {
                    return true
                } else if (child is ViewGroup && hasToastLayout(child)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * True when any registered bubble-tips view lives in the window with the given root, so bubble
     * windows are not counted as dialogs.
     */
    private fun hasBubbleTipsForRoot(root: View): Boolean {
        val values = bubbleTipsMap.values
        for (view in values) {
            if (view.rootView == root) {
                return true
            }
        }
        return false
    }

    /**
     * Registered as not exported, so only broadcasts from this app reach it; the PiP actions
     * target this package explicitly.
     */
    private fun registerPipReceiver() {
        ReceiverMonitor.registerReceiver(
            mActivity,
            pipActionReceiver,
            IntentFilter("pip_control"),
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Called on ON_DESTROY. Once the scope is cancelled, no delayed job from this controller runs,
     * and later launches on it do nothing.
     */
    private fun releasePip() {
        coroutineScope.cancel()
        ReceiverMonitor.unregisterReceiver(mActivity, pipActionReceiver)
        mActivity.lifecycle.removeObserver(this)
    }

    /**
     * A pending request set by setPendingEnterOnResume is served here through the
     * permission-checked entry path; otherwise the PiP cache is reconciled. Coming back to front
     * also clears isStartOtherActivity, and it clears the split-screen flag when the activity is
     * no longer in multi-window mode.
     */
    private fun onActivityResume() {
        if (pendingEnterOnResume) {
            pendingEnterOnResume = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                coroutineScope.launch {
                    enterPipWhenHasPermission { }
                }
            }
        } else {
            updatePipMode()
        }
        isStartOtherActivity = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !mActivity.isInMultiWindowMode) {
            isSplitMultiWindowScene = false
        }
        updateAutoEnter()
    }

    /**
     * After a return from the PiP settings page opened by requestPipPermission, this runs
     * permissionCallback and tries to enter PiP. On API 31 and above it waits one second first.
     */
    private fun onActivityStart() {
        when {
            pendingPermissionResult -> {
                pendingPermissionResult = false
                coroutineScope.launch {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        delay(1000)
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        permissionCallback?.run()
                        val enterPip = enterPip()
                        LogTag.DEFAULT.log(valueProvider = {
                            anyValue = "back from pip permission, enterPIP=$enterPip"
                        })
                    }
                }
            }
            pendingStartCheck -> {
                pendingStartCheck = false
                coroutineScope.launch {
                }
            }
        }
    }

    /**
     * Sets pendingPermissionResult so that onActivityStart picks up entry again when the activity
     * returns.
     */
    private fun requestPipPermission() {
        try {
            requestPipPermission(mActivity)
            pendingPermissionResult = true
        } catch (e: Exception) {
            LogTag.DEFAULT.log(
                priority = Log.DEBUG,
                messageProvider = { exception = e })
        }
    }

    /**
     * Three seconds after scheduling, if still in PiP with jobs pending, it calls bringToFront
     * again. If the jobs are still pending three seconds later, it shows the persistent toast with
     * the text of the job whose toast has the smallest priority value.
     */
    private fun retryBringToFront() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        coroutineScope.launch {
            delay(3000)
            if (inPipMode && frontJobs.isNotEmpty()) {
                bringToFront()
                delay(3000)
                if (inPipMode && frontJobs.isNotEmpty()) {
                    val toastForeverView = toastForeverView
                    if (toastForeverView != null) {
                        val minBy = frontJobs.minBy {
                            it.toast.priority
                        }
                        ViewUtils.setVisible(toastForeverView, true)
                        toastForeverView.text = minBy.toast.text
                    }
                    logInfo("show toastForever")
                }
            } else {
                LogTag.DEFAULT.log(messageProvider = {
                    msg = "bringToFront success"
                })
            }
        }
    }

    /**
     * Starts a new intent for this activity's class from the current foreground activity, or from
     * mActivity when none is known. It returns true whenever startActivity does not throw, which
     * does not confirm that the activity reached the front.
     */
    fun bringToFront(): Boolean {
        val currentActivity = AppGlobals.getCurrentActivity()
        val am = if (currentActivity != null) currentActivity else mActivity
        try {
            LogTag.DEFAULT.log(valueProvider = {
                anyValue = "$am start $mActivity"
            })
            val intent = Intent(am, mActivity.javaClass)
            am.startActivity(intent)
            return true
        } catch (e: Exception) {
            LogTag.DEFAULT.log(
                priority = Log.DEBUG,
                messageProvider = { exception = e })
        }
        return false
    }

    /**
     * The params, including the auto-enter flag, are rebuilt only on API 31 and above. Below that,
     * the call only logs the inputs to canEnterPip.
     */
    fun updateAutoEnter() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            updatePip()
        }
        LogTag.DEFAULT.log(messageProvider = {
            msg = "canEnterPip: ${canEnterPip()} " +
                    "allowAutoEnterPip=$allowAutoEnterPip " +
                    "isRequestPermission=$isRequestPermission " +
                    "isShowRationale=$isShowRationale " +
                    "isSplitMultiWindowScene=$isSplitMultiWindowScene  " +
                    "isStartOtherActivity=$isStartOtherActivity " +
                    "isMediaRoomJoined=$isMediaRoomJoined " +
                    "mFrontRunnables=${frontJobs.size}"
        })
    }

    /**
     * Any exception from setPictureInPictureParams is logged at debug level and dropped, so
     * callers never see it.
     */
    fun updatePip() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                mActivity.setPictureInPictureParams(buildPipParams())
            } catch (e: Exception) {
                LogTag.DEFAULT.log(
                    priority = Log.DEBUG,
                    messageProvider = { exception = e })
            }
        }
    }

    /**
     * Finds the app task whose top activity class name equals launchActivityClass's canonical name
     * and moves that task to front. It stops at the first match and does nothing when no task
     * matches.
     */
    private fun moveLauncherToFront() {
        try {
            val activityManager = mActivity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appTasks = activityManager.appTasks
            if (appTasks != null) {
                for (task in appTasks) {
                    val info = task.taskInfo
                    val topActivity = info.topActivity
                    val canonicalName = topActivity?.className == launchActivityClass?.canonicalName
                    if (canonicalName) {
                        task.moveToFront()
                        break
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            LogTag.DEFAULT.log(
                priority = Log.DEBUG,
                messageProvider = { exception = e })
        }
    }

    /**
     * The content view's on-screen rect is stored in sourceRect before the params are built, so
     * getSourceRect has a current base. enteringPip is cleared here only on exception; otherwise
     * onPipModeChanged clears it.
     */
    fun enterPip(needShowLauncher: Boolean = true): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        enteringPip = true
        var enterResult = false
        try {
            mActivity.contentView.getGlobalVisibleRect(sourceRect)
            enterResult = mActivity.enterPictureInPictureMode(buildPipParams())
            enteredPip = enterResult
            return enterResult
        } catch (e: Exception) {
            enteringPip = false
            LogTag.DEFAULT.log(
                priority = Log.DEBUG,
                messageProvider = { exception = e })
        } finally {
            // Runs on success and on failure, but moves the launcher task only when entry
            // succeeded; onUserLeave passes false to skip it.
            if (needShowLauncher && enteredPip && launchActivityClass != null) {
                moveLauncherToFront()
            }
        }
        return false
    }

    /**
     * Rational compares reduced values, so 18:32 equals a current 9:16 and causes no update.
     */
    fun updatePipAspect(width: Int, height: Int) {
        val rational = Rational(width, height)
        if (rational != aspectRatio) {
            LogTag.DEFAULT.log(valueProvider = { anyValue = "updatePIPAspect final: $rational" })
            aspectRatio = rational
            updatePip()
        }
    }

    /**
     * The checks run in order, and each failing one returns without calling failedListener. A
     * missing permission opens the settings page; pending front jobs, an extra dialog, or an
     * ongoing permission request or rationale stop entry. failedListener runs only when entry
     * itself returns false.
     */
    suspend fun enterPipWhenHasPermission(failedListener: (() -> Unit)?) {
        if (!isPipPermissionGranted(mActivity)) {
            LogTag.DEFAULT.log(valueProvider = { anyValue = "no pip permission" })
            requestPipPermission()
            return
        }

        if (frontJobs.isNotEmpty()) {
            LogTag.DEFAULT.log(priority = Log.DEBUG, valueProvider = { anyValue = "not finish all front jobs" })
            return
        }
        if (dialogMap.size > 1) {
            LogTag.DEFAULT.log(priority = Log.DEBUG, valueProvider = { anyValue = "have dialog show" })
            return
        }
        if (isRequestPermission || isShowRationale) {
            LogTag.DEFAULT.log(priority = Log.DEBUG, valueProvider = { anyValue = "have request permission" })
            return
        }
        // With forcePortrait set and the screen in landscape, it requests portrait and waits one
        // second for the rotation before entering.
        if (forcePortrait && mActivity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogTag.DEFAULT.log(valueProvider = { anyValue = "force portrait" })
            mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            delay(1000)
        }
        val enterPIP = enterPip()
        if (!enterPIP) {
            failedListener?.invoke()
        }
        LogTag.DEFAULT.log(valueProvider = {
            anyValue = "enterPIP success=$enterPIP sourceRect:$sourceRect displayRect:$displayRect"
        })
    }

    fun getAspectRatio(): Rational {
        return aspectRatio
    }

    fun getPermissionCallback(): Runnable? = permissionCallback

    fun getOverlayView(): View? = overlayView

    fun getToastForeverView(): TextView? = toastForeverView

    fun isEnteredPip(): Boolean = enteredPip

    fun isInPipMode(): Boolean = inPipMode

    fun isPipEnabled(): Boolean = pipEnabled

    /**
     * Below API 31, PiP is entered by hand here when the user leaves, guarded by the same
     * canEnterPip rules that drive auto-enter on newer versions. The part after that only logs
     * which dialog or popup is blocking, with the stack recorded when it was shown.
     */
    fun onUserLeave() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            val hasPermission = isPipPermissionGranted(mActivity)
            if (canEnterPip() && hasPermission) {
                val enterPip = enterPip(needShowLauncher = false)
                LogTag.DEFAULT.log(valueProvider = { anyValue = "leave enterPIP success = $enterPip" })
            } else {
                LogTag.DEFAULT.log(valueProvider = {
                    anyValue = "leave can't enterPip canEnterPip = ${canEnterPip()} hasPermission = $hasPermission"
                })
            }
        }
        if (dialogMap.size > 1) {
            val dialogViews = HashSet(dialogMap.keys)
            // The activity's own root is removed so the remaining keys are other windows. The size
            // check above leaves at least one.
            dialogViews.remove(mActivity.decorView.rootView)
            val next = dialogViews.iterator().next()
            LogTag.DEFAULT.log(valueProvider = { anyValue = "can't enter pip because dialogOrPopup: $next" })
            dialogMap[next]?.let {
                logError(it, "dialogOrPopup create from")
            }
        }
    }

    /**
     * The activity's own root is registered first, which is why canEnterPip tolerates one entry.
     * Each tree inflated later reports when it attaches to a window. A new root that is neither a
     * toast nor a bubble-tips window is recorded as a dialog or popup, and its detach removes it
     * again.
     */
    fun watchDialogs() {
        val rootView = mActivity.decorView.rootView
        dialogMap[rootView] = Exception()
        mActivity.observableLayoutInflater.addListener(object : ObservableLayoutInflater.InflateListener {

            override fun onViewCreated(child: View, parent: ViewGroup?) {
            }

            override fun onViewTreeInflated(view: View, parent: ViewGroup?, isAsyncThread: Boolean) {
                // Debug builds keep an Exception as the creation stack trace for onUserLeave's
                // log; release builds store null.
                val ex = if (BuildFlags.isReleaseBuild()) null else Exception()
                view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        val root = v.rootView
                        if (!dialogMap.containsKey(root) && !hasToastLayout(root) && !hasBubbleTipsForRoot(root)) {
                            dialogMap[root] = ex
                            // The listener is also added to the root itself, so detaching the
                            // whole window calls onViewDetachedFromWindow with the root, which
                            // matches the map key.
                            root.addOnAttachStateChangeListener(this)
                            LogTag.DEFAULT.log(
                                valueProvider = { anyValue = "show dialogOrPopup: $root $v" })
                            updateAutoEnter()
                        }
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        // Only roots are map keys, so detaches of inner views are ignored here.
                        if (dialogMap.containsKey(v)) {
                            dialogMap.remove(v)
                            LogTag.DEFAULT.log(
                                valueProvider = { anyValue = "dismiss dialogOrPopup: $v" })
                            updateAutoEnter()
                        }
                    }
                })
            }
        })
    }

    /**
     * Reconciles state, ends the entering phase, and on entry dismisses every
     * ArrowTipsBubbleToolbar. The keys are copied so that bubbleTipsMap can change during dismiss
     * without breaking the loop.
     */
    fun onPipModeChanged(isInPictureInPictureMode: Boolean) {
        LogTag.DEFAULT.log(valueProvider = { anyValue = "isInPictureInPictureMode:$isInPictureInPictureMode" })
        updatePipMode()
        enteringPip = false
        if (isInPictureInPictureMode) {
            val keys = ArrayList(bubbleTipsMap.keys)
            for (key in keys) {
                if (key is ArrowTipsBubbleToolbar) {
                    key.dismiss()
                }
            }
        }
    }

    /**
     * Infers PiP from size, because the maxima only grow. After a full-screen layout of 1080x2340,
     * a 400x700 window gives 700/2340 = 0.30 and 400/1080 = 0.37, both under 0.5, so mayInPip
     * becomes true. The first layout always gives ratios of 1.
     */
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (left == oldLeft && right == oldRight && top == oldTop && bottom == oldBottom) {
            //ignore
        } else {
            val max = maxOf(right - left, bottom - top).toFloat()
            val min = minOf(right - left, bottom - top).toFloat()
            maxLongSide = maxOf(maxLongSide, max)
            maxShortSide = maxOf(maxShortSide, min)
            // The largest short side seen is reported as the real window width.
            SystemToast.FACTORY.setRealWindowWidth(maxShortSide.toInt())
            val newMayInPip = max / maxLongSide < 0.5f && min / maxShortSide < 0.5f
            if (newMayInPip != mayInPip) {
                if (newMayInPip) {
                    // The shrunken window size is stored for PIPToast only on the change into the
                    // small state.
                    PIPToast.size = Size(right - left, bottom - top)
                }
                mayInPip = newMayInPip
                LogTag.DEFAULT.log(valueProvider = {
                    anyValue = "mayInPIP changed: $mayInPip ${right - left},${bottom - top} $maxLongSide,$maxShortSide"
                })
                updatePipMode()
            }
            // Without system auto-enter, the source hint follows every layout change, so a manual
            // entry starts from the current view bounds.
            if (!autoEnterSupported || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                v?.getGlobalVisibleRect(sourceRect)
                updatePip()
            }
        }
    }

    fun markRequestPermission() {
        isRequestPermission = true
        updateAutoEnter()
    }

    fun addBubbleTips(bubbleTips: Any?, contentView: View) {
        if (bubbleTips != null) {
            bubbleTipsMap[bubbleTips] = contentView
        }
    }

    fun removeBubbleTips(bubbleTips: Any?) {
        if (bubbleTips != null) {
            bubbleTipsMap.remove(bubbleTips)
        }
    }

    fun resetStates() {
        isSplitMultiWindowScene = false
        isStartOtherActivity = false
        updateAutoEnter()
    }

    fun resetDisplayRect() {
        updateDisplayRect(0, 0, 0, 0)
    }

    /**
     * Entry is never allowed before the room is joined, because canEnterPip requires
     * isMediaRoomJoined.
     */
    fun setMediaRoomJoined(joined: Boolean) {
        this.isMediaRoomJoined = joined
        updateAutoEnter()
    }

    fun setPermissionCallback(r: Runnable?) {
        permissionCallback = r
    }

    /**
     * Maps lifecycle events onto receiver registration, pending permission and entry handling, and
     * the final release; other events are ignored.
     */
    override fun onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                registerPipReceiver()
            }
            Lifecycle.Event.ON_START -> {
                onActivityStart()
            }
            Lifecycle.Event.ON_RESUME -> {
                onActivityResume()
            }
            Lifecycle.Event.ON_DESTROY -> {
                releasePip()
            }
            else -> {}
        }
    }

    /**
     * Blocks auto-enter for one second while the app details settings screen opens, then releases
     * it.
     */
    fun onBeforeLaunchAppDetailsSettings() {
        isRequestPermission = true
        updateAutoEnter()
        coroutineScope.launch {
            delay(1000)
            isRequestPermission = false
            updateAutoEnter()
        }
    }

    /**
     * Blocks auto-enter while another activity covers this one; onActivityResume clears the flag.
     */
    fun markStartOtherActivity() {
        isStartOtherActivity = true
        updateAutoEnter()
    }

    fun setOverlayView(contentView: View?) {
        overlayView = contentView
    }

    fun setShowRationale(showRationale: Boolean) {
        isShowRationale = showRationale
        updateAutoEnter()
    }

    /**
     * Does nothing unless the cache says PiP, so outside PiP the work is neither run nor stored.
     * Otherwise it asks to come to front, queues the work for updatePipMode to run after PiP ends,
     * and schedules the retry with the persistent toast as a fallback.
     */
    fun enqueueFrontJob(toast: CantBackToast, frontWork: Runnable) {
        if (inPipMode) {
            bringToFront()
            frontJobs.add(object : ToastRunnable(toast) {
                override fun run() {
                    frontWork.run()
                }
            })
            retryBringToFront()
        }
    }

    fun setFinishingPip(finishingPip: Boolean) {
        this.isFinishingPip = finishingPip
    }

    fun enqueuePipToastJob(frontWork: Runnable) {
        enqueueFrontJob(pipToast, frontWork)
    }

    fun setToastForeverView(toastForeverView: TextView?) {
        this.toastForeverView = toastForeverView
    }

    fun enqueuePopupToastJob(frontWork: Runnable) {
        enqueueFrontJob(popupToast, frontWork)
    }

    fun setPipEnabled(enabled: Boolean) {
        this.pipEnabled = enabled
    }

    fun setPendingEnterOnResume() {
        this.pendingEnterOnResume = true
    }

    /**
     * Takes its arguments in left, right, top, bottom order, unlike Rect.set. It rebuilds the
     * params only when the rect changes. resetDisplayRect passes zeros, which empties the rect, so
     * no source hint is set.
     */
    fun updateDisplayRect(left: Int, right: Int, top: Int, bottom: Int) {
        lastInsetRect.set(left, top, right, bottom)
        if (displayRect != lastInsetRect) {
            displayRect.set(left, top, right, bottom)
            updatePip()
        }
    }
}
