/*
 * A foreground service that keeps the in-meeting process in the foreground, hosts a floating
 * window and shows or hides a record window inside it, all driven by local broadcasts. The
 * companion object implements MeetingServiceCallback: callers use its methods, which either
 * broadcast an action right away (sendAction) or, for start, update and reset, queue the action
 * with a copy of its extras until the service reports Started, starting it if needed. onCreate
 * registers the receiver and then flushes that queue, and the receiver maps each action onto the
 * window or onto a new startForeground call. State shared across instances lives in the companion:
 * runningStatus, broadcastManager, foregroundTypeFlags, the pending queue, the restored state and
 * the kill policy. broadcastManager is non-null only between onCreate and onDestroy, so direct
 * actions sent outside that span are dropped.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.os.IBinder
import android.os.Process

import com.tencent.qmethod.pandoraex.monitor.ReceiverMonitor
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.module.base.ModuleBase.ForegroundServiceLaunchReason
import com.tencent.wemeet.sdk.app.DismissProvider
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.startForegroundServiceSafely
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.security.Privacy
import com.tencent.wemeet.sdk.util.CompatChecker
import com.tencent.wemeet.sdk.util.log.logError
import com.tencent.wemeet.sdk.util.log.logException
import com.tencent.wemeet.sdk.util.log.logInfo

import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastManager
import meeting.floatingwindow.FloatingWindowView

import kotlinx.coroutines.launch

/**
 * Each instance owns the floating window and two record flags; the record window is shown only
 * when both flags are true.
 */
class InMeetingForegroundService : BaseInMeetingForegroundService() {

    /**
     * Null means no window is open; a start request is ignored while this is non-null.
     */
    private var floatingWindow: FloatingWindowView? = null
    private var savedInstanceState: Bundle? = null
    /**
     * Set by START_RECORD_WINDOW and cleared by STOP_RECORD_WINDOW.
     */
    private var recordingOn = false
    /**
     * Starts false, so the record window stays hidden even with recording on until
     * UNHIDE_RECORD_WINDOW arrives.
     */
    private var recordWindowVisible = false

    init {
        // runningStatus is companion-wide, so building a new instance resets it before onCreate
        // sets Started.
        runningStatus = RuningStatus.None
    }

    /**
     * LocalBroadcastManager delivers these intents on the main thread, so the window calls below
     * run there.
     */
    private val mForegroundReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ACTION_STOP -> {
                    logInfo(" stopSelf")
                    // Stopping is set at once, and the window is closed synchronously; the stop
                    // itself is posted to MainScope, and Stopped is set only after stopSelf.
                    runningStatus = RuningStatus.Stopping
                    closeFloatingWindow()

                    @Suppress("DEPRECATION")
                    MainScope.launch {
                        // API 33 and later take the flag constant; older levels use the deprecated
                        // boolean, where true also removes the notification.
                        if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
                            this@InMeetingForegroundService.stopForeground(
                                STOP_FOREGROUND_REMOVE
                            )
                        } else {
                            this@InMeetingForegroundService.stopForeground(true)
                        }
                        this@InMeetingForegroundService.stopSelf()
                        runningStatus = RuningStatus.Stopped
                    }
                }
                ACTION_START_FLOATING_WINDOW -> {
                    // A duplicate start does not apply the new params to the existing window.
                    if (floatingWindow != null) {
                        logInfo(
                            "already shown"
                        )
                        return
                    }
                    // The payload sits under the "extra" key written by sendBroadcastWithExtra; if
                    // the extras or that entry are absent, no window is created.
                    val params = intent.extras?.toVariant()?.get("extra")?.asMap() ?: return
                    createFloatingWindow(params)
                }
                ACTION_STOP_FLOATING_WINDOW -> {
                    closeFloatingWindow()
                }
                ACTION_START_RECORD_WINDOW -> {
                    recordingOn = true
                    logInfo("MeetingInRecordProp changed to $recordingOn")
                    // Example: recordingOn true and recordWindowVisible false pass false. With no
                    // window open, only the flags change, and createFloatingWindow reads them
                    // later.
                    floatingWindow?.setRecordWindowVisible(recordingOn && recordWindowVisible)
                }
                ACTION_STOP_RECORD_WINDOW -> {
                    // A stop while not recording only logs, so the window is not touched.
                    if (!recordingOn) {
                        logInfo("not on, ignore")
                        return
                    }
                    recordingOn = false
                    logInfo("MeetingInRecordProp changed to $recordingOn")
                    floatingWindow?.setRecordWindowVisible(recordingOn && recordWindowVisible)
                }
                ACTION_HIDE_RECORD_WINDOW -> {
                    recordWindowVisible = false
                    floatingWindow?.setRecordWindowVisible(recordingOn && recordWindowVisible)
                }
                ACTION_UNHIDE_RECORD_WINDOW -> {
                    recordWindowVisible = true
                    floatingWindow?.setRecordWindowVisible(recordingOn && recordWindowVisible)
                }
                ACTION_UPDATE_SHARE_AUDIO_STATE -> {
                    logInfo(
                        "Share audio intent: " +
                            intent.extras?.toVariant()?.get("extra")
                    )
                    // The extras are converted a second time here; the first conversion only feeds
                    // the log line.
                    val params = intent.extras?.toVariant()?.get("extra")?.asMap() ?: return
                    floatingWindow?.updateShareAudioState(params)
                }
                ACTION_UPDATE_FLOATING_WINDOW -> {
                    logInfo("update floating window when app resume")
                    floatingWindow?.onConfigurationChanged()
                }
                // Sent by setForegroundType so that startForeground runs again with the updated
                // type mask.
                ACTION_RESTART_FOREGROUND_TYPE -> startForegroundByTypeFlagOrNot()
            }
        }
    }

    /**
     * Keeps a copy of the in-meeting activity's last saved state; Bundle(outState) copies the
     * mapping, so later changes to outState do not reach it.
     */
    private val activityLifecycleCallbacks = object : DismissProvider() {

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            if (activity is InMeetingActivity) {
                savedInstanceState = Bundle(outState)
            }
        }
    }

    /**
     * The service can only be started, not bound.
     */
    override fun onBind(intent: Intent): IBinder? = null

    /**
     * Startup order matters: Started is set first so that sendOrQueue broadcasts directly, and the
     * media playback flag is added after the first startForeground, so it takes effect on the next
     * call from onStartCommand.
     */
    override fun onCreate() {
        super.onCreate()
        logInfo("")

        runningStatus = RuningStatus.Started

        updateNotification()
        if (VERSION.SDK_INT >= VERSION_CODES.Q) {
            foregroundTypeFlags = foregroundTypeFlags or ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
        }

        AppGlobals.application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        // Before this point sendAction and sendBroadcastWithExtra find no manager and drop their
        // actions.
        broadcastManager = BroadcastManager.getInstance(baseContext)
        val filter = IntentFilter().apply {
            addAction(ACTION_STOP)
            addAction(ACTION_START_FLOATING_WINDOW)
            addAction(ACTION_STOP_FLOATING_WINDOW)
            addAction(ACTION_START_RECORD_WINDOW)
            addAction(ACTION_STOP_RECORD_WINDOW)
            addAction(ACTION_HIDE_RECORD_WINDOW)
            addAction(ACTION_UNHIDE_RECORD_WINDOW)
            addAction(ACTION_UPDATE_SHARE_AUDIO_STATE)
            addAction(ACTION_UPDATE_FLOATING_WINDOW)
            addAction(ACTION_RESTART_FOREGROUND_TYPE)
        }

        broadcastManager?.registerReceiver(mForegroundReceiver, filter)
        // Runs after registerReceiver so that the queued actions reach the receiver.
        flushPendingActions()
    }

    override fun onDestroy() {
        logInfo("")

        AppGlobals.application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        // The receiver is removed before the manager is cleared, so later direct actions are
        // dropped.
        broadcastManager?.let { ReceiverMonitor.unregisterReceiver(it, mForegroundReceiver) }
        broadcastManager = null
        // After destroy, takeRestoredState returns null.
        restoredState = null

        runningStatus = RuningStatus.Destory
        // Reset so that the next instance starts with no leftover service types.
        foregroundTypeFlags = 0
        super.onDestroy()
    }

    @SuppressWarnings("all")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        logInfo("")
        runningStatus = RuningStatus.Started
        updateNotification()
        // The system does not recreate the service after the process is killed.
        return START_NOT_STICKY
    }

    // region kill process
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        logInfo("task removed: $rootIntent, state: $savedInstanceState")
        // Keeps the last saved state for takeRestoredState, even if the process is killed below.
        restoredState = savedInstanceState
        rootIntent?.let { killProcessIfNeed(it) }
    }

    /**
     * Called from onTaskRemoved with the removed task's root intent, which decides whether the
     * whole process ends.
     */
    private fun killProcessIfNeed(intent: Intent) {
        // The check applies only to tasks from the "com.tencent.wemeet.app" package with no
        // InMeetingActivity alive. In every other case the service keeps running.
        if (intent.component?.packageName == "com.tencent.wemeet.app" &&
            AppGlobals.activities.firstOrNull { it.javaClass.name == InMeetingActivity::class.java.name } == null
        ) {
            // CompatChecker gives the default, and killPolicy can override it: with policy 2 the
            // process dies even if the checker says no.
            var shouldKillProcess = CompatChecker.shouldKillProcessOnTaskRemoved()
            when (killPolicy) {
                KILL_POLICY_ALWAYS -> shouldKillProcess = true
                KILL_POLICY_NEVER -> shouldKillProcess = false
            }
            logInfo("needStop: $shouldKillProcess")
            if (shouldKillProcess) {
                @Suppress("DEPRECATION")
                if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
                    // The notification is removed and the service stopped before the process is
                    // killed.
                    stopForeground(STOP_FOREGROUND_REMOVE)
                } else {
                    stopForeground(true)
                }
                stopSelf()
                Process.killProcess(Process.myPid())
            }
            return
        }
        logInfo("not stop self, package: ${intent.component?.packageName}")
    }
    // endregion

    private fun updateNotification() {
        // On API 22 with this model value startForeground is skipped, and the service keeps
        // running without it.
        if (VERSION.SDK_INT == VERSION_CODES.LOLLIPOP_MR1 && Privacy.MODEL == "Pixel") {

            logInfo("no need start startForeground")
            return
        }
        logInfo("startForeground ${AppGlobals.currentActivity != null}")
        startForegroundByTypeFlagOrNot()
    }

    /**
     * Builds the type mask and re-enters the foreground. On Q and later the current flags are
     * passed, for example MEDIA_PLAYBACK | MICROPHONE.
     */
    private fun startForegroundByTypeFlagOrNot() {
        try {
            if (VERSION.SDK_INT >= VERSION_CODES.Q) {
                logInfo("mediaPlayBack: ${foregroundTypeFlags and ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK}")
                logInfo("mediaProject: ${foregroundTypeFlags and ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION}")
                if (VERSION.SDK_INT >= VERSION_CODES.R) {
                    // MICROPHONE is added only when RECORD_AUDIO is granted, and it stays in the
                    // mask until onDestroy.
                    if (baseContext.isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
                        foregroundTypeFlags = foregroundTypeFlags or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                    }
                    logInfo("micPhone: ${foregroundTypeFlags and ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE}")
                }
                // The same notification ID is reused, so repeated calls update one notification
                // instead of adding another.
                startForeground(RECORD_SERVICE_NOTIFICATION_ID, notification, foregroundTypeFlags)
            } else {
                startForeground(RECORD_SERVICE_NOTIFICATION_ID, notification)
            }
        } catch (t: Exception) {
            // A failure marks the service Stopped, so the next sendOrQueue tries to start it
            // again.
            logException(t)
            runningStatus = RuningStatus.Stopped
        }
    }

    /**
     * With no window open, this only logs and leaves the field null.
     */
    private fun closeFloatingWindow() {
        logInfo(" $floatingWindow ")
        floatingWindow?.close()
        floatingWindow = null
    }

    private fun createFloatingWindow(params: Variant.Map) {
        logInfo("createFloatingWindow")
        floatingWindow = FloatingWindowView(applicationContext).apply {
            // Initial record visibility comes from the current flags; the share audio visibility
            // comes from the "share_audio_visible" entry.
            create(recordingOn && recordWindowVisible, params.getBoolean("share_audio_visible"))
        }
    }

    /**
     * Drains the queue in FIFO order; the actions are sent, not handled inline, so the receiver
     * processes them after onCreate returns.
     */
    private fun flushPendingActions() {
        while (pendingActions.isNotEmpty()) {
            val (action, bundle) = pendingActions.removeFirst()
            sendBroadcastWithExtra(action, bundle)
        }
    }

    /**
     * Holds the state shared across service instances and the entry points used while no instance
     * exists.
     */
    companion object : MeetingServiceCallback {
        private const val ACTION_STOP = "com.tencent.wemeet.app.InMeetingForegroundService.ACTION_STOP"
        private const val ACTION_START_FLOATING_WINDOW =
            "com.tencent.wemeet.app.InMeetingForegroundService.ACTION_START_FLOATING_WINDOW"
        private const val ACTION_STOP_FLOATING_WINDOW =
            "com.tencent.wemeet.app.InMeetingForegroundService.ACTION_STOP_FLOATING_WINDOW"
        private const val ACTION_START_RECORD_WINDOW =
            "com.tencent.wemeet.app.InMeetingForegroundService.ACTION_START_RECORD_WINDOW"
        private const val ACTION_STOP_RECORD_WINDOW =
            "com.tencent.wemeet.app.InMeetingForegroundService.ACTION_STOP_RECORD_WINDOW"
        private const val ACTION_HIDE_RECORD_WINDOW =
            "com.tencent.wemeet.app.InMeetingForegroundService.ACTION_HIDE_RECORD_WINDOW"
        private const val ACTION_UNHIDE_RECORD_WINDOW =
            "com.tencent.wemeet.app.InMeetingForegroundService.ACTION_UNHIDE_RECORD_WINDOW"
        private const val ACTION_UPDATE_SHARE_AUDIO_STATE =
            "com.tencent.wemeet.app.InMeetingForegroundService.ACTION_UPDATE_SHARE_AUDIO_STATE"
        private const val ACTION_UPDATE_FLOATING_WINDOW =
            "com.tencent.wemeet.app.InMeetingForegroundService.ACTION_UPDATE_FLOATING_WINDOW"
        private const val ACTION_RESTART_FOREGROUND_TYPE =
            "com.tencent.wemeet.app.InMeetingForegroundService.ACTION_RESTART_FOREGROUND_TYPE"

        private const val RECORD_SERVICE_NOTIFICATION_ID = 2022072812

        // Kill policy on task removal; any other value leaves the decision to CompatChecker
        private const val KILL_POLICY_NEVER = 1
        private const val KILL_POLICY_ALWAYS = 2

        /**
         * [InMeetingForegroundService] 的状态
         */
        @Volatile
        private var runningStatus: RuningStatus = RuningStatus.None

        /**
         * Non-null only between onCreate and onDestroy.
         */
        private var broadcastManager: BroadcastManager? = null

        /**
         * [InMeetingForegroundService] 的前台服务类型 overwrite [Service.startForeground] (service_id, notification, foregroundServiceType)
         * 或者 [Service.startForeground] (service_id, notification)
         */
        private var foregroundTypeFlags: Int = 0

        /**
         * Initial capacity 16; ArrayDeque grows past that, so the queue has no fixed limit.
         */
        private val pendingActions = ArrayDeque<Pair<String, Variant.Map>>(16) // action, extra

        /**
         * Saved state of the in-meeting activity, kept when the task is removed
         */
        private var restoredState: Bundle? = null

        private var killPolicy: Int = 0

        /**
         * Flags only grow here: ShareScreen adds MEDIA_PROJECTION on Q and later, and
         * RecordAudioOn adds MICROPHONE on R and later. Any other reason changes nothing.
         */
        private fun updateForegroundType(reason: ForegroundServiceLaunchReason) {
            if (reason == ForegroundServiceLaunchReason.ShareScreen) {
                if (VERSION.SDK_INT >= VERSION_CODES.Q) {
                    setForegroundType(foregroundTypeFlags or ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
                }
            } else if (reason == ForegroundServiceLaunchReason.RecordAudioOn) {
                if (VERSION.SDK_INT >= VERSION_CODES.R) {
                    setForegroundType(foregroundTypeFlags or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
                }
            }
        }

        private fun setForegroundType(type: Int) {
            // Only a real change triggers a restart; adding a bit that is already set sends
            // nothing. If the service is not running, the broadcast is dropped, but the new flags
            // are used by the next startForeground.
            if (foregroundTypeFlags != type) {
                foregroundTypeFlags = type
                sendAction(ACTION_RESTART_FOREGROUND_TYPE)
            }
        }

        private fun sendAction(action: String) {
            broadcastManager?.sendBroadcast(
                Intent(
                    action
                )
            )
        }

        private fun sendOrQueue(action: String, extra: Variant.Map) {
            // Any status other than Started, including Starting or Stopping, queues the action.
            if (!isServiceRunning()) {
                startServiceIfNeeded()
                // Queued until the service has started; onCreate flushes the queue
                pendingActions.addLast(action to extra.copy())
            } else {
                sendBroadcastWithExtra(action, extra)
            }
        }

        private fun isServiceRunning() = runningStatus == RuningStatus.Started

        private fun startServiceIfNeeded() {
            // The Starting guard keeps a second start request from going out while one is still
            // pending.
            if (!isServiceRunning() && runningStatus != RuningStatus.Starting) {
                runningStatus = RuningStatus.Starting
                startService(AppGlobals.application)
            } else {
                logInfo("started or staring : $runningStatus")
            }
        }

        private fun startService(context: Context) {
            try {
                context.startForegroundServiceSafely(
                    context,
                    Intent(context, InMeetingForegroundService::class.java)
                )
            } catch (t: Exception) {
                logException(t)
                // Stopped lets a later call try again. Actions already queued wait for a future
                // onCreate.
                runningStatus = RuningStatus.Stopped
            }
        }

        private fun sendBroadcastWithExtra(intent: String, extra: Variant.Map) {
            val intent = Intent(intent)
            val bundle = Bundle().apply { putVariant("extra", extra) }

            intent.putExtras(bundle)
            // Once the service is destroyed, the action is logged as an error and dropped.
            if (broadcastManager == null) {
                logError("service destroyed, pls check callChain")
                return
            }

            broadcastManager?.sendBroadcast(intent)
        }

        /**
         * Direct actions like this one are not queued; they are lost if no instance has run
         * onCreate.
         */
        override fun stopRecordWindow() {
            sendAction(ACTION_STOP_RECORD_WINDOW)
        }

        override fun stopFloatingWindow() {
            sendAction(ACTION_STOP_FLOATING_WINDOW)
        }

        override fun onUpdate(extra: Variant.Map) {
            sendOrQueue(ACTION_UPDATE_SHARE_AUDIO_STATE, extra)
        }

        override fun onStart(extra: Variant.Map) {
            sendOrQueue(ACTION_START_FLOATING_WINDOW, extra)
        }

        /**
         * Turns recording on through the queued path, so it also starts the service; the extras
         * map is empty.
         */
        override fun onReset() {
            sendOrQueue(ACTION_START_RECORD_WINDOW, Variant.newMap())
        }

        override fun stop() {
            logInfo("runningStatus $runningStatus")
            // Not queued, so a stop sent before onCreate or after onDestroy has no effect.
            sendAction(ACTION_STOP)
        }

        /**
         * The type mask is updated first, so a service started below picks up the new flags in its
         * first startForeground.
         */
        override fun onForegroundLaunch(reason: ForegroundServiceLaunchReason) {
            logInfo(reason.toString())
            updateForegroundType(reason)
            // RecordAudioOn only updates the foreground type and does not start the service
            if (reason == ForegroundServiceLaunchReason.RecordAudioOn) {
                return
            }
            startServiceIfNeeded()
        }

        /**
         * Returns the restored state once and clears it
         */
        fun takeRestoredState(): Bundle? {
            // One-shot: a second call returns null until the next task removal stores a new state.
            val temp = restoredState
            restoredState = null
            return temp
        }

        override fun hideRecordWindow() = sendAction(ACTION_HIDE_RECORD_WINDOW)

        override fun unhideRecordWindow() = sendAction(ACTION_UNHIDE_RECORD_WINDOW)

        /**
         * 1 never kills and 2 always kills; any other value defers to CompatChecker.
         */
        fun setKillPolicy(policy: Int) {
            killPolicy = policy
        }

        override fun updateFloatingWindow() = sendAction(ACTION_UPDATE_FLOATING_WINDOW)
    }
}
