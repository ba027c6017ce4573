/*
 * Connects an upgrade service obtained from ModuleRuntime to Android-side work: installing a
 * downloaded APK, building a new APK from a delta patch, and showing a progress notification. The
 * first access to the object runs its initializers in declaration order and ends in the init
 * block, which subscribes the request handlers and then makes two calls to the service. Install
 * requests are answered by writing a result map back into the request args. Patch outcomes are
 * reported later through dispatchPatchState as a separate service call. One patch coroutine is
 * tracked in patchJob so that a non-silent request can cancel the one before it.
 */
package com.tencent.wemeet.sdk.upgrade

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.activity.NotificationRedirectActivity
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ApplicationActivityManager
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.upgrade.delta.PatchResultListener
import com.tencent.wemeet.sdk.upgrade.delta.PatchManager
import com.tencent.wemeet.sdk.upgrade.delta.PatchParam
import com.tencent.wemeet.sdk.upgrade.delta.PatchResult
import com.tencent.wemeet.sdk.util.DigestUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

object PackageUpgradeService {
    /**
     * Every request handler, result report and start or stop call goes through this one service
     * handle, looked up once when the object is first used.
     */
    private val service = ModuleRuntime.app.getService(25)

    /**
     * Read on every access rather than cached, so it returns whatever application AppGlobals holds
     * at that moment.
     */
    private val appContext: Context get() = AppGlobals.application
    /**
     * Path of the installed APK, which is the base the delta patch is applied to; null makes a
     * patch request fail with code 5.
     */
    private val sourceDir: String? get() = appContext.applicationInfo.sourceDir

    fun reset() {}

    fun startUpgrade() {
        service.call(1, null)
    }

    fun stopUpgrade() {
        service.call(2, null)
    }

    /// Install
    private fun handleInstallRequest(args: Variant.Map) {
        // A request without the exit_to_install key installs with exit-to-install on; only an
        // explicit false turns it off.
        val exitToInstall = if (args.has("exit_to_install")) args.getBoolean("exit_to_install") else true // 默认值：true
        // The result goes into the same args map under install_result, so the caller reads it from
        // the map it sent.
        installPackage(
            args.getString("package_path"),
            exitToInstall
        ).let { isOk ->
            args.set(
                "install_result",
                Variant.CREATOR.ofMap(
                    "success" to isOk,
                )
            )
        }
    }

    /**
     * Starts the install in every case, then reports whether the app was in the foreground. On
     * Android Q and later the result is false when no tracked activity is RESUMED or the activity
     * manager is absent; on older versions it is always true. A false result does not mean the
     * install was skipped.
     */
    private fun installPackage(filePath: String, exitToInstall: Boolean): Boolean {
        ModuleBase.installApk(filePath, exitToInstall)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val isBackground = ApplicationActivityManager.getOrNull()?.activities?.find {
                it.lifecycleState == Lifecycle.State.RESUMED
            } == null
            LoggerHolder.log(6, LogTag.DEFAULT.name, "isBackground = $isBackground", null,
                "PackageUpgradeService.kt", "installPackage", 108)
            return !isBackground
        }
        return true
    }

    /// Patch
    private var patchJob: Job? = null
    /**
     * Main-dispatcher scope; patch work moves to IO at launch and switches back to Main for the
     * results it reports itself.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private fun handlePatchRequest(map: Variant.Map) {
        patchApk(map)
    }

    private fun patchApk(map: Variant.Map) {
        val deltaPackagePath = map.getString("delta_package") // 增量包路径
        // Compared below with the MD5 of the output APK, so it is the digest the patched result
        // must match; it is also passed to PatchParam and echoed in the report.
        val oldPackageMd5 = map.getString("full_package_md5")
        val newPackageVer = map.getString("version") // 新包的版本号
        val silentDownload = map.getBoolean("silent_patch") // 是否静默patch，"true“代表静默
        val patchInChild = map.getBoolean("child_process_patch") // 是否使用子进程patch，”true“代表子进程patch

        // The previous job is captured before patchJob is replaced, so the new coroutine can still
        // reach it to cancel it.
        val localPatchJob = patchJob
        patchJob = scope.launch(Dispatchers.IO) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "silentPatch: $silentDownload, childProcess=$patchInChild, oldJob: $localPatchJob canceled = ${localPatchJob?.isCancelled} completed = ${localPatchJob?.isCompleted}",
                null, "PackageUpgradeService.kt", "invokeSuspend", 184)
            // Only a non-silent request cancels an active previous patch and waits for it to
            // finish; a silent request runs alongside any earlier job.
            if (!silentDownload) {
                if (localPatchJob?.isActive == true) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "cancel oldJob: $localPatchJob", null,
                        "PackageUpgradeService.kt", "invokeSuspend", 186)
                    localPatchJob.cancelAndJoin()
                }
            }

            // Output goes to delta_upgrade under the external cache, or under the internal cache
            // when external storage is unavailable; the file name carries the version, so version
            // 3.2.1 gives app-3.2.1.apk.
            val appCacheDirFile = File(appContext.externalCacheDir ?: appContext.cacheDir, "delta_upgrade")
            val newApkFile = File(appCacheDirFile, "app-${newPackageVer}.apk") // 合成后的新包路径

            // An output file that exists but cannot be read is reported as code 3, and no patch is
            // attempted.
            if (newApkFile.exists() && !newApkFile.canRead()) {
                LoggerHolder.log(6, LogTag.DEFAULT.name,
                    "newApk exists, but not readable! path: ${newApkFile.canonicalPath}", null,
                    "PackageUpgradeService.kt", "invokeSuspend", 195)
                withContext(Dispatchers.Main) {
                    dispatchPatchState(
                        PatchResult(
                            3,
                            "new apk not readable",
                        ), patchInChild, silentDownload, newPackageVer,
                    )
                }
                return@launch
            } else if (newApkFile.exists() && DigestUtil.digestFile("MD5", newApkFile) == oldPackageMd5) {
                // Reached when an earlier run already produced an APK whose MD5 equals the
                // expected digest. Success is reported with that path and with the sizes of the
                // delta file and the existing APK, and patching is skipped.
                LoggerHolder.log(6, LogTag.DEFAULT.name,
                    "patch already finished. path: ${newApkFile.canonicalPath}", null,
                    "PackageUpgradeService.kt", "invokeSuspend", 203)
                val deltaSize = File(deltaPackagePath).length()
                val fullSize = newApkFile.length()
                withContext(Dispatchers.Main) { // UI线程
                    dispatchPatchState(
                        PatchResult(
                            0,
                            newApkFile.canonicalPath,
                            deltaSize,
                            fullSize
                        ),
                        patchInChild,
                        silentDownload,
                        newPackageVer,
                        oldPackageMd5
                    )
                }
                return@launch
            }

            // Reading sourceDir once means the null check and the PatchParam argument use the same
            // value.
            val apkPath = sourceDir
            // Without a base APK path, failure code 5 is reported and no patch is started.
            if (apkPath == null) {
                withContext(Dispatchers.Main) { // UI线程
                    dispatchPatchState(
                        PatchResult(
                            5,
                            "get self apk fail",
                        ), patchInChild, silentDownload, newPackageVer
                    )
                }
            } else {
                if (!appCacheDirFile.exists()) {
                    // 创建新包输出目录
                    appCacheDirFile.mkdirs()
                }
                // Arguments in order: the installed APK, the delta file, the target path for the
                // new APK and the expected digest.
                val param = PatchParam(
                    apkPath,
                    deltaPackagePath,
                    newApkFile.canonicalPath,
                    oldPackageMd5,
                )

                // The outcome arrives through the listener rather than as a return value. Unlike
                // the early exits above, this report is not wrapped in
                // withContext(Dispatchers.Main), so it runs on whichever thread the patcher calls
                // the listener from.
                PatchManager
                    .start(param, object : PatchResultListener {
                        override fun onPatchResult(result: PatchResult) {
                            dispatchPatchState(
                                result,
                                patchInChild,
                                silentDownload,
                                newPackageVer,
                                oldPackageMd5
                            )
                        }
                    }, patchInChild)
            }
        }
    }

    /**
     * Turns any PatchResult into one service call with code 6. Code 0 counts as success, and then
     * data is the new APK path and is sent as package_path. Otherwise data is an error message,
     * which is logged while the path is sent empty. The md5 defaults to empty, so the
     * unreadable-file and missing-base-APK failures report no digest.
     */
    internal fun dispatchPatchState(
        result: PatchResult,
        isChildProcess: Boolean,
        isSilentPatch: Boolean,
        pkgVersion: String,
        md5: String = "",
    ) {
        val isOK = result.code == 0
        if (isOK) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "patch success, path: ${result.data}, duration: ${result.duration}", null,
                "PackageUpgradeService.kt", "dispatchPatchState", 248)
        } else {
            LoggerHolder.log(4, LogTag.DEFAULT.name,
                "patch failed, code=${result.code}, msg: ${result.data}, duration: ${result.duration}", null,
                "PackageUpgradeService.kt", "dispatchPatchState", 250)
        }
        service.call(
            6,
            Variant.CREATOR.ofMap(
                "apply_success" to isOK,
                "package_path" to if (isOK) result.data else "", // 可更新时，返回新包路径；
                "package_md5" to md5,
                "package_version" to pkgVersion,
                "err_code" to result.code,
                "delta_size" to result.deltaSize,
                "full_size" to result.fullSize,
                "duration" to result.duration,
                "remote_duration" to result.remoteDuration,
                "child_process_patch" to isChildProcess,
                "silent_patch" to isSilentPatch,
            )
        )
    }

    /// Notification
    private val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Broadcast sent by the notification's cancel button.
     */
    private val cancelIntent = createPendingIntent(
        PackageNotificationReceiver.NotificationAction.CANCEL_DOWNLOAD.createIntent(appContext),
        52370
    )
    private val clickIntent = createPendingIntent(
        PackageNotificationReceiver.NotificationAction.CLICK.createIntent(appContext),
        52369
    )
    /**
     * Opens NotificationRedirectActivity with the click broadcast attached under pending-intent.
     * It shares request code 52369 with clickIntent, but the system keeps activity and broadcast
     * PendingIntents apart.
     */
    private val contentIntent = createPendingIntent(
        Intent(appContext, NotificationRedirectActivity::class.java)
            .apply { putExtra("pending-intent", clickIntent) },
        52369, true
    )

    /**
     * show=true creates or refreshes the notification; false removes it.
     */
    private fun handleNotificationRequest(args: Variant.Map) {
        if (args.getBoolean("show")) {
            updateNotification(args)
        } else {
            cancelNotification()
        }
    }

    /**
     * Runs before each display on Android O and later, and creating a channel whose id already
     * exists does not duplicate it. High importance makes it prominent, while vibration and sound
     * are turned off so repeated progress updates stay quiet.
     */
    private fun createNotificationChannel() {
        val name = AppGlobals.application.getString(R.string.package_update_notification_name)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(
            "com.tencent.wemeet.sdk.meeting.premeeting.login.viewmodel.PackageUpgradeVm.channel_id",
            name,
            importance
        ).apply {
            description = name
            enableVibration(false)
            setSound(null, null)
        }
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * FLAG_UPDATE_CURRENT keeps one PendingIntent per request code and type and replaces its
     * extras. FLAG_IMMUTABLE is added from Android M on, because newer Android versions require a
     * mutability flag.
     */
    private fun createPendingIntent(intent: Intent, requestCode: Int, isActivity: Boolean = false): PendingIntent {
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or PendingIntent.FLAG_IMMUTABLE
        }
        return if (isActivity) {
            PendingIntent.getActivity(appContext, requestCode, intent, flags)
        } else {
            PendingIntent.getBroadcast(appContext, requestCode, intent, flags)
        }
    }

    private fun updateNotification(args: Variant.Map) {
        // A disabled permission is only logged; the notification is still posted, but the system
        // does not show it.
        if (!NotificationManagerCompat.from(appContext).areNotificationsEnabled()) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "notification permission disabled", null,
                "PackageUpgradeService.kt", "updateNotification", 91)
        }
        val title = args.getString("title")
        val cancelable = args.getBoolean("dismissible")
        val cancelLabel = args.getString("cancel_button")
        val progress = args.getInt("progress")
        val indeterminate = args.getBoolean("indeterminate")
        showNotification(title, cancelable, progress, cancelLabel, indeterminate)
    }

    private fun showNotification(
        title: String,
        cancelable: Boolean,
        progress: Int,
        cancelLabel: String,
        indeterminate: Boolean,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }

        // A non-dismissible request makes the notification ongoing so it cannot be swiped away.
        // Auto-cancel stays off so tapping the notification does not remove it.
        val builder = NotificationCompat
            .Builder(appContext, "com.tencent.wemeet.sdk.meeting.premeeting.login.viewmodel.PackageUpgradeVm.channel_id")
            .setOngoing(!cancelable)
            .setAutoCancel(false)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(R.mipmap.notification_small_icon)
            .setContentIntent(contentIntent)
            .setContentTitle(title)
            .apply {
                // Progress is out of 100, and a negative value leaves out the bar. For example, -1
                // shows only the title, while 40 shows the bar 40 percent full unless
                // indeterminate is set.
                if (progress >= 0)
                    setProgress(100, progress, indeterminate)
            }

        // The cancel button appears only when a label is supplied.
        if (cancelLabel.isNotEmpty()) {
            builder.addAction(
                0,
                cancelLabel,
                cancelIntent
            )
        }

        val notification = builder.build()
        // The fixed id 2 makes each call replace the same notification, and cancelNotification
        // removes it by that id.
        notificationManager.notify(2, notification)
    }

    private fun cancelNotification() {
        notificationManager.cancel(2)
    }

    /**
     * Object initializers run in declaration order, so this block runs after the scope, the
     * notification manager and the PendingIntents exist, and no handler can run before those
     * fields are set. Keys 1, 2 and 0 route install, patch and notification requests.
     */
    init {
        service.subscribe(1) { args -> handleInstallRequest(args) }
        service.subscribe(2) { args -> handlePatchRequest(args) }
        service.subscribe(0) { args -> handleNotificationRequest(args) }

        service.call(7, null)
        service.call(8, null)
    }
}
