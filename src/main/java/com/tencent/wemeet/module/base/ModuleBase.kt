/*
 * Holds process-wide hooks that the app assigns at startup (intent builders, activity classes,
 * callbacks, resource ids), which base-module code then calls through. Reading any lateinit member
 * before it is assigned throws, and the two resource ids throw via check while still zero.
 * Microphone and camera permission changes flow from mediaPermissions through
 * PermissionStateListener into PlatformExt. Link handling, scene reporting and post-install
 * cleanup forward numbered commands to applicationViewModel, so that hook must be assigned before
 * those calls.
 */
package com.tencent.wemeet.module.base

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import androidx.core.app.ActivityCompat

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.event.AppCommonStates
import com.tencent.wemeet.sdk.base.PlatformExt
import com.tencent.wemeet.sdk.meeting.inmeeting.MeetingServiceCallback
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InviteLauncher
import com.tencent.wemeet.sdk.upgrade.delta.worker.UpgradeValidators
import com.tencent.wemeet.sdk.util.AppUtil
import com.tencent.wemeet.sdk.util.PermissionHelper
import com.tencent.wemeet.sdk.util.PermissionListener
import com.tencent.wemeet.sdk.util.isApkAvailable
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object ModuleBase {
    /**
     * Reacts only to RECORD_AUDIO and CAMERA changes; any other permission is ignored.
     */
    private class PermissionStateListener : PermissionListener {
        override fun onPreferenceChanged(permission: String, available: Boolean) {
            if (permission == Manifest.permission.RECORD_AUDIO) {
                PlatformExt.onMicAvailableStateChangeChanged(available)
                // A granted microphone also asks the in-meeting service controller to launch with
                // RecordAudioOn, so inMeetingForegroundServiceCtrl must already be assigned when
                // the microphone becomes available.
                if(available) ModuleBase.inMeetingForegroundServiceCtrl.onForegroundLaunch(
                    ForegroundServiceLaunchReason.RecordAudioOn
                )
            }
            else if (permission == Manifest.permission.CAMERA)
                PlatformExt.onCameraAvailableStateChanged(available)
        }
    }

    lateinit var appendCrashReportData: (Context, String, String) -> Unit

    /**
     * Zero means unset: reading before a non-zero id is assigned throws IllegalStateException with
     * the message below.
     */
    var appLogoRes: Int = 0
        get() {
            check(field != 0) { "Res app logo not setup" }
            return field
        }

    var appNameRes: Int = 0
        get() {
            check(field != 0) { "Res app name not setup" }
            return field
        }

    lateinit var applicationViewModel: () -> StatefulViewModel

    lateinit var audioManagerLeakFixProvider: (Context) -> Unit

    lateinit var chooseCountryIntentBuilder: (Context) -> Intent

    lateinit var imagePreviewIntentBuilder: (Context) -> Intent

    lateinit var inMeetingActivityClass: Class<*>

    lateinit var inMeetingForegroundServiceCtrl: MeetingServiceCallback

    lateinit var inviteUserController: InviteLauncher

    lateinit var meetingSubjectDetailIntentBuilder: (Context) -> Intent

    lateinit var nxRecordVoicePenActivityClass: Class<*>

    lateinit var onLaunchPageFocusChanged: () -> Unit

    private var reported: Boolean = false
    private val registry: MutableMap<Any, Any> = mutableMapOf()
    /**
     * Watches the microphone and camera permissions; its listener is attached in initPermissions.
     */
    val mediaPermissions = PermissionHelper(
            arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
            )
    )

    lateinit var reportViolationIntentBuilder: (Context) -> Intent

    lateinit var versionCheckIntentBuilder: (Context) -> Intent

    /**
     * Installs only when AppUtil.isApkAvailable accepts the path; otherwise it installs nothing
     * and records a sticky install_apk_failure statistic carrying the path.
     */
    fun installApk(apkPath: String, bringToFront: Boolean = true) {
        if (AppUtil.isApkAvailable(apkPath)) {
            AppUtil.installApk(apkPath)
            // With no current activity nothing is finished or handled.
            if (bringToFront) {
                AppGlobals.currentActivity?.let {
                    // Finishes the current activity's task affinity, then sends command 9 to the
                    // application view model.
                    ActivityCompat.finishAffinity(it)
                    ModuleBase.applicationViewModel().handle(9)
                }
            }
        } else {
            Statistics.statSticky(
                "install_apk_failure",
                mapOf("apkPath" to apkPath)
            )
        }
    }

    fun addUpgradeValidator(validator: (String) -> Boolean) {
        UpgradeValidators.addValidator(validator)
    }

    /**
     * Lets callers test for the class before reading nxRecordVoicePenActivityClass, whose read
     * would throw while it is unassigned.
     */
    fun hasNxRecordVoicePenActivityClass(): Boolean = ::nxRecordVoicePenActivityClass.isInitialized

    /**
     * The activity class that router pushes start from while one of its activities is alive: the
     * in-meeting activity. Before it is set, any activity qualifies.
     */
    @Suppress("UNCHECKED_CAST")
    fun targetActivityClass(): Class<out Activity> =
        if (::inMeetingActivityClass.isInitialized) inMeetingActivityClass as Class<out Activity>
        else Activity::class.java

    fun initPermissions(application: Application) {
        // The listener is added after attach, so state changes from then on reach
        // PermissionStateListener.
        mediaPermissions.attach(application, true)
        mediaPermissions.addStateListener(PermissionStateListener())
    }

    fun processExternalAppLink(url: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "ModuleBase.kt", "processExternalAppLink", 107)
        // Sends command 59 with the URL under "universal_links" and "encode" set to false.
        applicationViewModel().handle(59, Variant.ofMap("universal_links" to url, "encode" to false))
    }

    fun processExternalLink(scheme: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "ModuleBase.kt", "processExternalLink", 118)
        // Sends command 6 with the scheme under "scheme_url".
        applicationViewModel().handle(6, Variant.ofMap("scheme_url" to scheme))
    }

    // Reported at most once per process, and only after app common is loaded.
    fun reportSceneType(sceneType: Int) {
        if (!reported) {
            reported = true
            // The flag is set before this check, so a call made before app common loads uses up
            // the single report and later calls send nothing.
            if (!AppCommonStates.appCommonLoaded) return
            applicationViewModel().handle(51, Variant.ofMap("scene_type" to sceneType))
        }
    }


    /**
     * Passed to onForegroundLaunch; here only RecordAudioOn is used, from the microphone
     * permission listener.
     */
    enum class ForegroundServiceLaunchReason {
        InMeeting,
        ShareScreen,
        RecordAudioOn,
        Vtracker
    }
}
