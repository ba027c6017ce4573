/*
 * Exposes app-management operations on the "AppManager" platform channel. It can check whether a
 * package is installed, install an APK from a path, launch another app (optionally through a URI)
 * and report screen orientation. It also offers an event stream of package add and remove
 * broadcasts. Method handlers are looked up by name, and each wraps a suspend function that reads
 * its arguments from a map-shaped Variant. The event handler returns a callbackFlow that keeps a
 * broadcast receiver registered while the flow is collected and unregisters it on close, updating
 * two counters that only feed log output.
 */
package com.tencent.wemeet.sdk.platformchannel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.util.Log
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.qmethod.pandoraex.monitor.ReceiverMonitor
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.AppUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object AppManagerChannel : PlatformChannelService.PlatformMethodChannel("AppManager") {
    /**
     * Maps event names to handlers; "SubscribeAppInstallation" produces a Flow of package events
     * instead of a single result.
     */
    override val eventHandlers = mapOf<String, EventHandler>(
        "SubscribeAppInstallation" to AppInstallationSubscriber,
    )

    override fun getMethodHandlers() = methodHandlers


    /**
     * Each suspend function is adapted by createBooleanMethod or createIntMethod, matching the
     * type it returns.
     */
    private val methodHandlers = mapOf(
        "IsAppInstalled" to createBooleanMethod(::isAppInstalled),
        "InstallApp" to createIntMethod(::installApp),
        "LaunchApp" to createIntMethod(::launchApp),
        "GetDeviceOrientation" to createIntMethod(::getDeviceOrientation)
    )

    private suspend fun getDeviceOrientation(
        call: PlatformMethodCall,
        variant: Variant
    ): Int {
        // Uses the calling activity's configuration when the call carries one, otherwise the
        // application's.
        val configuration = (call.getActivityContext()?.context ?: AppGlobals.getApplication())
            .resources.configuration
        // 0 for landscape, 1 for any other orientation
        val orientation = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            0
        } else {
            1
        }
        return orientation
    }

    private suspend fun installApp(call: PlatformMethodCall, variant: Variant): Int {
        val packageId = variant.asMap().getString("package_path")
        // Returns 0 when installApk reports success and -1 otherwise; this handler reads
        // "package_path" rather than "package_id".
        return if (AppUtil.installApk(packageId, true)) 0 else -1
    }

    private suspend fun isAppInstalled(call: PlatformMethodCall, variant: Variant): Boolean {
        val context = call.getActivityContext()?.context ?: AppGlobals.getApplication()
        val packageId = variant.asMap().getString("package_id")
        // getApplicationInfo throws NameNotFoundException when the package is not found, which is
        // mapped to null so the result is false instead of an error.
        val packageInfo: ApplicationInfo? = try {
            context.packageManager.getApplicationInfo(packageId, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        return packageInfo != null
    }

    private suspend fun launchApp(call: PlatformMethodCall, variant: Variant): Int {
        val context = call.getActivityContext()?.context ?: AppGlobals.getApplication()
        val packageId = variant.asMap().getString("package_id")
        val uriScheme = variant.asMap().getString("scheme_uri")
        val installType = variant.asMap().getString("install_type")
        val trySchemeFirst = variant.asMap().getBoolean("try_scheme_first")

        val uri = if (uriScheme.isNotEmpty() && installType.isNotEmpty()) {
            "$uriScheme?$installType"
        } else {
            uriScheme
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "trySchemeFirst:$trySchemeFirst uri:$uri ", null,
            "AppManagerChannel.kt", "launchApp", 78
        )
        // 在启动前优先尝试launch by scheme
        if (packageId.isNotEmpty() && uri.isNotEmpty() && trySchemeFirst) {
            // A non-zero result from the scheme attempt does not fail the call; control falls
            // through to the launcher-intent path below.
            if (launchAppByScheme(call, packageId, uri) == 0) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "launch by scheme success", null,
                    "AppManagerChannel.kt", "launchApp", 81
                )
                return 0
            }
        }
        try {
            // The launch intent can be null, for example for a package without a launcher
            // activity; any Throwable raised while launching is reported as -1.
            val launchIntent = InstalledAppListMonitor.getLaunchIntentForPackage(
                context.packageManager, packageId
            )
            // Attaching the URI as the intent's data passes it to the launched app; this is
            // skipped when there is no URI or no intent.
            if (uri.isNotEmpty() && launchIntent != null) {
                launchIntent.data = Uri.parse(uri)
            }
            context.startActivity(launchIntent)
        } catch (e: Throwable) {
            e.printStackTrace()
            return -1
        }
        return 0
    }

    private suspend fun launchAppByScheme(
        call: PlatformMethodCall,
        packageId: String,
        uri: String
    ): Int {
        val context = call.getActivityContext()?.context ?: AppGlobals.getApplication()
        // setPackage limits resolution to the target package, and FLAG_ACTIVITY_NEW_TASK is
        // required when starting an activity from a non-activity context such as the application.
        val uriIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            .setPackage(packageId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A null resolution means no activity in that package handles the URI, so -1 is returned
        // without trying to start anything.
        return if (uriIntent.resolveActivity(context.packageManager) == null) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "invalid params, packageId:$packageId scheme:$uri", null,
                "AppManagerChannel.kt", "launchAppByScheme", 111
            )
            -1
        } else {
            try {
                context.startActivity(uriIntent)
                0
            } catch (e: Throwable) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "$packageId ${Log.getStackTraceString(e)}", null,
                    "AppManagerChannel.kt", "launchAppByScheme", 108
                )
                -1
            }
        }
    }

    private suspend fun subscribeAppInstallation(
        call: PlatformMethodCall,
        variant: Variant,
    ): Flow<Variant> = callbackFlow {
        // Both counters rise on each collection, but only registerReceiverCount is decremented in
        // awaitClose, so it tracks receivers still registered.
        eventFlowInvokeCount++
        registerReceiverCount++
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "[app_manager], eventFlowInvokeCount = $eventFlowInvokeCount, registerReceiverCount = $registerReceiverCount",
            null, "AppManagerChannel.kt", "invokeSuspend", 129
        )
        // The application context keeps the registration independent of any activity's lifetime.
        val context = AppGlobals.getApplication()
        val intentFilterActions = listOf(Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REMOVED)

        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent == null || !intentFilterActions.contains(intent.action)) {
                    return
                }
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "[app_manager], onReceive: action = ${intent.action}, package = ${intent.dataString}",
                    null, "AppManagerChannel.kt", "onReceive", 136
                )
                // Only ADDED and REMOVED pass the check above, so anything that is not ADDED is
                // REMOVED.
                val action = if (intent.action == Intent.ACTION_PACKAGE_ADDED) {
                    "added"
                } else {
                    "removed"
                }
                // dataString is the full "package:" URI, such as "package:com.example.app", not a
                // bare package name.
                val map = Variant.ofMap(
                    "action" to action,
                    "package_id" to intent.dataString
                )
                // trySend does not suspend; if the channel cannot accept the value, the event is
                // dropped.
                trySend(map.variant)
            }
        }
        val intentFilter = IntentFilter().apply {
            // Package broadcasts carry a "package:" data URI, and the filter matches them only
            // when this scheme is declared.
            addDataScheme("package")
            intentFilterActions.forEach { addAction(it) }
        }
        // When both the device and the target SDK are at least API 33, the exported flag is passed
        // explicitly; otherwise the older overload without flags is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU
        ) {
            ReceiverMonitor.registerReceiver(context, receiver, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            ReceiverMonitor.registerReceiver(context, receiver, intentFilter)
        }
        // awaitClose suspends until the collector cancels or the channel closes, then unregisters
        // the receiver.
        awaitClose {
            registerReceiverCount--
            ReceiverMonitor.unregisterReceiver(context, receiver)
        }
    }

    object AppInstallationSubscriber : EventHandler {
        /**
         * Each call builds a new cold flow; the receiver is registered only once that flow is
         * collected.
         */
        override suspend fun handle(call: PlatformMethodCall, variant: Variant): Flow<Variant> {
            return subscribeAppInstallation(call, variant)
        }
    }

    /**
     * Shared by every subscription and read only for logging.
     */
    private var eventFlowInvokeCount = 0
    private var registerReceiverCount = 0
}
