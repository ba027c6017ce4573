/*
 * Serves the "Permission" platform channel, where two call names lead to suspend handlers that
 * either report a permission's status or ask the user for it, and both answer with a map holding
 * an integer status and a message. A status check sends notifications, nearby devices, Bluetooth
 * and phone state to their own checkers; any other code is turned into an Android permission
 * string by permissionByCode and checked on the BaseActivity. A request maps the code the same
 * way, then suspends in showPermissionDialog until the PermissionRequestCallback handed to the
 * activity resumes it. A missing activity, missing dialog data or an unmapped code ends the call
 * at once with UNKNOWN.
 */
package com.tencent.wemeet.sdk.platformchannel

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.tencent.avlab.sdk.Xcast
import com.tencent.avlab.sdk.XcastVariant
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.permissionutils.PermissionHandler
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object PermissionMethodChannel : PlatformChannelService.PlatformMethodChannel("Permission") {
    object GetPermissionStatusMethod : CallHandler {
        override suspend fun handle(call: PlatformMethodCall, args: Variant): Variant {
            return PermissionMethodChannel.checkPermissionStatus(call, args)
        }
    }

    object RequestPermissionMethod : CallHandler {
        override suspend fun handle(call: PlatformMethodCall, args: Variant): Variant {
            return PermissionMethodChannel.requestPermission(call, args)
        }
    }

    override fun getMethodHandlers() = methodHandlers

    /**
     * Call names paired with their handlers; getMethodHandlers returns this same map.
     */
    private val methodHandlers: Map<String, CallHandler> = mapOf(
        "GetPermissionStatus" to GetPermissionStatusMethod,
        "RequestPermission" to RequestPermissionMethod
    )

    /**
     * 权限码到 Android 权限的映射
     */
    private val permissionByCode = mapOf(
        CAMERA to Manifest.permission.CAMERA,
        MICROPHONE to Manifest.permission.RECORD_AUDIO,
        BLUETOOTH to "android.permission-group.NEARBY_DEVICES",
        LOCATION_GROUP to "android.permission-group.LOCATION",
        LOCATION to if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) Manifest.permission.ACCESS_COARSE_LOCATION else Manifest.permission.ACCESS_FINE_LOCATION,
        LOCATIONF to if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) Manifest.permission.ACCESS_COARSE_LOCATION else Manifest.permission.ACCESS_FINE_LOCATION,
        CONTACTS to Manifest.permission.READ_CONTACTS,
        CALENDAR to Manifest.permission.WRITE_CALENDAR,
        PHOTO to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && AppGlobals.application.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && AppGlobals.application.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.READ_MEDIA_IMAGES
        else
            Manifest.permission.READ_EXTERNAL_STORAGE,
        NEARBY_DEVICES to if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) null else "android.permission-group.NEARBY_DEVICES",
        READ_PHONE_STATE to Manifest.permission.READ_PHONE_STATE,
    )

    /**
     * Reports UNKNOWN, not DENIED, when there is no activity or Bluetooth is off, so a caller can
     * tell "cannot say" from "refused".
     */
    private suspend fun checkBluetoothPermission(call: PlatformMethodCall): Variant {
        val activityCtx = call.getActivityContext()
        val activity = activityCtx?.activity ?: return createResult(PermissionStatus.UNKNOWN,"no activity")
        // getDefaultAdapter returns null on a device without Bluetooth, which the next check
        // treats the same as a disabled adapter.
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null || !adapter.isEnabled) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[permission], device Bluetooth disable", null,
                "PermissionMethodChannel.kt", "checkBluetoothPermission", 126)
            return createResult(PermissionStatus.UNKNOWN,"Bluetooth disable")
        }

        // Below Android 12 the scan and connect runtime permissions do not exist, so an enabled
        // adapter counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return createResult(PermissionStatus.GRANTED,"BluetoothPermission status granted")
        }

        // Both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be held; either one alone gives DENIED.
        if (activity.isPermissionGranted(Manifest.permission.BLUETOOTH_SCAN)
            && activity.isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT)) {
            return createResult(PermissionStatus.GRANTED,"BluetoothPermission status granted")
        } else {
            return createResult(PermissionStatus.DENIED,"BluetoothPermission status denied")
        }
    }

    /**
     * Unlike checkBluetoothPermission, this ignores whether the adapter is on and looks only at
     * permissions.
     */
    private suspend fun checkNearbyDevicesPermission(call: PlatformMethodCall): Variant {
        val activityCtx = call.getActivityContext()
        val activity = activityCtx?.activity ?: return createResult(PermissionStatus.UNKNOWN,"no activity")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return createResult(PermissionStatus.UNKNOWN,"NearByDevicesPermission status unknown")
        }
        // From Android 12 it needs both scan and connect; on Android 6 to 11 it checks the
        // BLUETOOTH permission instead.
        val r = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity.isPermissionGranted(Manifest.permission.BLUETOOTH_SCAN)
                && activity.isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            activity.isPermissionGranted(Manifest.permission.BLUETOOTH)
        }
        if (r) {
            return createResult(PermissionStatus.GRANTED,"NearByDevicesPermission status granted")
        } else {
            return createResult(PermissionStatus.DENIED,"NearByDevicesPermission status denied")
        }
    }

    private suspend fun checkNotificationPermission(call: PlatformMethodCall): Variant {
        val activityCtx = call.getActivityContext()
        // Falls back to the application context, so this check still works when the call has no
        // activity.
        val context = activityCtx?.context ?: AppGlobals.application
        val isNotificationEnabled = NotificationManagerCompat.from(context)
            .areNotificationsEnabled()
        if (isNotificationEnabled) {
            return createResult(PermissionStatus.GRANTED,"NotificationPermission status granted")
        } else {
            // Notifications being turned off is reported as UNKNOWN, never as DENIED.
            return createResult(PermissionStatus.UNKNOWN,"NotificationPermission not support")
        }
    }

    private suspend fun checkReadPhoneStatePermission(call: PlatformMethodCall): Variant {
        val activityCtx = call.getActivityContext()
        val activity = activityCtx?.activity ?: return createResult(PermissionStatus.UNKNOWN,"no activity")

        // Below Android 12 this reports GRANTED without checking the permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return createResult(PermissionStatus.GRANTED,"ReadPhoneStatePermission status granted")
        }

        val r = activity.isPermissionGranted(Manifest.permission.READ_PHONE_STATE)
        if (r) {
            return createResult(PermissionStatus.GRANTED, "ReadPhoneStatePermission status granted")
        } else {
            return createResult(PermissionStatus.DENIED, "ReadPhoneStatePermission status denied")
        }
    }

    /**
     * Picks a checker by the code's exact value. For example, 8 goes to checkBluetoothPermission,
     * while 2 falls through to checkRuntimePermission and is checked as CAMERA. The four codes
     * named here never reach permissionByCode.
     */
    private suspend fun checkPermissionStatus(call: PlatformMethodCall, args: Variant): Variant {
        val permission = args.asMap().getInt("permission")
        return when (permission) {
            NOTIFICATION -> checkNotificationPermission(call)
            NEARBY_DEVICES -> checkNearbyDevicesPermission(call)
            BLUETOOTH -> checkBluetoothPermission(call)
            READ_PHONE_STATE -> checkReadPhoneStatePermission(call)
            else -> checkRuntimePermission(call, permission)
        }
    }

    private suspend fun checkRuntimePermission(call: PlatformMethodCall, permission: Int): Variant {
        val activityCtx = call.getActivityContext()
        // Needs a BaseActivity because hasPermission is called on it; any other activity, or none,
        // gives UNKNOWN.
        val activity = activityCtx?.baseActivity ?: return createResult(PermissionStatus.UNKNOWN,"not BaseActivity")

        // Any code missing from the map, or mapped to null, is reported as unsupported. For
        // example, 16 (NOTIFICATION) has no entry. Some entries depend on the device: PHOTO on
        // Android 14 with targetSdk 33 skips the first branch and becomes READ_MEDIA_IMAGES, and
        // LOCATION maps to coarse location on Android 9 and to fine location from Android 10.
        val r = permissionByCode[permission]
            ?: return createResult(PermissionStatus.UNKNOWN,"permission not supported : $permission")

        if (activity.hasPermission(r)) {
            return createResult(PermissionStatus.GRANTED,"permission status granted")
        } else {
            return createResult(PermissionStatus.DENIED,"permission status denied")
        }
    }


    /**
     * value is the integer sent back as permission_status, so these numbers must stay in step with
     * whatever reads the result.
     */
    enum class PermissionStatus (val value: Int) {
        /**
         * 未确定
         */
        UNKNOWN(0),
        /**
         * 已授权
         */
        GRANTED(1),
        /**
         * 已拒绝
         */
        DENIED(2),


    }

    /**
     * For example, GRANTED with "success" gives a map where permission_status is 1 and message is
     * "success".
     */
    private fun createResult(status: PermissionStatus, message: String): Variant {
        return Variant.ofMap(
            "permission_status" to status.value,
            "message" to message
        ).variant
    }

    /**
     * Bridges the PermissionHandler callbacks back into the suspended request; the first callback
     * to finish decides the result.
     */
    class PermissionRequestCallback(
        private val permission: String,
        private val content: String?,
        private val rationale: String?,
        private val title: String?,
        private val positive: String?,
        private val negative: String?,
        private val continuation: CancellableContinuation<Variant>
    ) : PermissionHandler {
        /**
         * Resumes only while the continuation is active. The first callback wins, and later
         * callbacks, or any callback after the caller was cancelled, do nothing instead of
         * throwing on a second resume.
         */
        private fun finishWith(status: PermissionStatus, message: String) {
            if (continuation.isActive) {
                continuation.resume(createResult(status, message))
            }
        }
        /**
         * Hands back the dialog texts by type: 0 is title, 1 positive, 2 negative, 3 content, 4
         * rationale; any other type gives null.
         */
        override fun getPermissionName(type: Int): String? {
            if (type == 4) return rationale
            if  (type == 3) return content
            if (type == 0) return title
            if (type == 1) return positive
            if (type == 2) return negative
            return null
        }

        /**
         * Always reports not granted, whatever the actual state.
         */
        override fun isGranted(): Boolean {
            return false
        }

        /**
         * Always reports a pending request.
         */
        override fun hasPendingRequest(): Boolean {
            return true
        }

        /**
         * Returns the Android permission string rather than the rationale text, which comes from
         * getPermissionName with type 4.
         */
        override fun getRationale(): String {
            return permission
        }

        /**
         * This is the grant path: it logs, then resumes the request with GRANTED.
         */
        override fun setPermission(permission: String) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[permission], onGranted permission = $permission", null,
                "PermissionMethodChannel.kt", "onPermissionGranted", 195)
            if (permission == "android.permission-group.NEARBY_DEVICES") {
                // Only for the nearby-devices group, an Xcast property that restarts the speaker's
                // Bluetooth service is set before resuming; its return value is logged but does
                // not change the result.
                val r = Xcast.setProperty("device.speaker.restart-bluetooth-service", XcastVariant(true))
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[permission], property back value : $r", null,
                    "PermissionMethodChannel.kt", "onPermissionGranted", 198)
            }

            finishWith(PermissionStatus.GRANTED, "success")
        }

        /**
         * Resumes with DENIED whatever neverAskAgain holds.
         */
        override fun onResult(permission: String, neverAskAgain: Boolean) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[permission], onDenied permission = $permission", null,
                "PermissionMethodChannel.kt", "onPermissionDenied", 204)
            finishWith(PermissionStatus.DENIED, "success")
        }

        /**
         * Resumes with UNKNOWN whichever button was pressed.
         */
        override fun setRequestCode(button: Int) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[permission], guide to setting permission = $permission", null,
                "PermissionMethodChannel.kt", "onGuideDialogButtonClicked", 209)
            finishWith(PermissionStatus.UNKNOWN, "success")
        }
    }

    /**
     * Suspends until one of the callback's finishing methods runs. A text key that is absent is
     * passed on as null, which the callback allows.
     */
    private suspend fun showPermissionDialog(activity: BaseActivity, permission: String, dialogData: Variant.Map): Variant {
        return suspendCancellableCoroutine { continuation ->
            val title = dialogData.getString("text_type_title")
            val positive = dialogData.getString("text_type_positive")
            val negative = dialogData.getString("text_type_negative")
            val rationale = dialogData.getString("text_type_rationale_content")
            val content = dialogData.getString("text_type_content")
            val callback = PermissionRequestCallback(
                permission,
                content,
                rationale,
                title,
                positive,
                negative,
                continuation
            )

            // Nothing resumes the continuation here; the result arrives only through the callback
            // given to the activity.
            activity.requestPermissionHandler(callback)
        }
    }

    /**
     * Checks run in order: first dialog_data, then the BaseActivity, then the code mapping. So a
     * request with no dialog_data returns "invalid dialog_data" even for an unsupported code.
     */
    private suspend fun requestPermission(call: PlatformMethodCall, args: Variant): Variant {
        val permission = args.asMap().getInt("permission")
        val dialogData = args.asMap().getMap("dialog_data") ?: return createResult(PermissionStatus.UNKNOWN, "invalid dialog_data")

        val activityCtx = call.getActivityContext()
        val activity = activityCtx?.baseActivity ?: return createResult(PermissionStatus.UNKNOWN,"not BaseActivity")
        // For example, NEARBY_DEVICES (32768) below Android 12 maps to null, so it comes back as
        // UNKNOWN with "permission not supported : 32768".
        val p = permissionByCode[permission]
            ?: return createResult(PermissionStatus.UNKNOWN,"permission not supported : $permission")
        return showPermissionDialog(activity, p, dialogData)
    }

    /**
     * Each code is a distinct power of two, but the codes are compared by equality and used as map
     * keys, so a call names exactly one permission, not a combination of flags.
     */
    private const val CAMERA = 2
    private const val MICROPHONE = 4
    private const val BLUETOOTH = 8
    private const val NOTIFICATION = 16
    private const val LOCATION_GROUP = 32
    private const val LOCATION = 64
    private const val LOCATIONF = 128
    private const val CONTACTS = 512
    private const val CALENDAR = 4096
    private const val PHOTO = 8192
    private const val NEARBY_DEVICES = 32768
    private const val READ_PHONE_STATE = 65536
}
