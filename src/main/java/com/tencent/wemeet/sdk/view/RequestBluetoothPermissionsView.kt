/*
 * Runs Bluetooth and location permission requests through the hosting BaseActivity and reports
 * each outcome to the caller only through a permissionResult lambda. requestBluetoothPermission
 * can first require an existing, enabled Bluetooth adapter. On API 31 and above it either reports
 * success at once, when scan and connect are both held, or hands the activity a PermissionRequest
 * whose callbacks forward the result. requestLocationPermission picks coarse or fine location by
 * API level and asks through the activity's rationale flow on API 30 and below. Both methods
 * unwrap the view's context to a BaseActivity and quietly skip the request when that fails.
 */
package com.tencent.wemeet.sdk.view

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.permissionutils.PermissionRequest
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 申请蓝牙权限
 */
class RequestBluetoothPermissionsView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, style: Int = 0
) : ConstraintLayout(context, attributes, style) {
    /**
     * 申请蓝牙权限
     * checkBluetoothEnabled 是否检查蓝牙已打开
     * permissionResult 权限是否授予的回调
     */
    fun requestBluetoothPermission(
        checkBluetoothEnabled: Boolean, showCustomDialog: Boolean, permissionResult: ((Boolean) -> Unit)
    ) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "showCustomDialog:$showCustomDialog", null,
            "RequestBluetoothPermissionsView.kt", "requestBluetoothPermission", 54
        )
        // When the caller asks for this check and getDefaultAdapter returns null (no Bluetooth
        // hardware) or the adapter is switched off, the method returns before any permission logic
        // runs, and permissionResult is not called.
        if (checkBluetoothEnabled) {
            val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "[screen_share_rooms_ble] device Bluetooth disable", null,
                    "RequestBluetoothPermissionsView.kt", "requestBluetoothPermission", 59
                )
                return
            }
        }

        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from API 31 (S). On
        // older versions the method ends after the adapter check without calling permissionResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Both scan and connect must already be granted to skip the request; this early
            // return reports true through permissionResult.
            if ((context.isPermissionGranted(Manifest.permission.BLUETOOTH_SCAN)
                        && context.isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT))
            ) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "[screen_share_rooms_ble] device permissionGrant", null,
                    "RequestBluetoothPermissionsView.kt", "requestBluetoothPermission", 72
                )
                permissionResult(true)
                return
            }
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "[screen_share_rooms_ble] , request NEARBY_DEVICES", null,
                "RequestBluetoothPermissionsView.kt", "requestBluetoothPermission", 76
            )

            // The app's display name is formatted into the connect rationale. Both strings are
            // resolved once here, so getPermissionName can return them without another lookup.
            val appName = PackageUtil.getAppName(context)
            val blueConnectPermissionRationale =
                context.getString(R.string.permission_blue_connect_rationale, appName)
            val customDialogContent =
                context.getString(R.string.ble_cast_rooms_user_request_bluetooth_permission_guide_content)

            // If the context does not unwrap to a BaseActivity, no request is made and none of the
            // callbacks below ever fires.
            val activity = context.asActivity() as? BaseActivity
            activity?.requestPermissionHandler(
                object : PermissionRequest {
                    override fun onPermissionGranted(permission: String) {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "bluetooth permission granted", null,
                            "RequestBluetoothPermissionsView.kt", "onPermissionGranted", 95
                        )
                        permissionResult(true)
                    }

                    // neverAskAgain is not passed on, so any denial reaches the caller as false.
                    override fun onPermissionDenied(permission: String, neverAskAgain: Boolean) {
                        LoggerHolder.log(
                            3, LogTag.DEFAULT.name, "bluetooth permission onDenied", null,
                            "RequestBluetoothPermissionsView.kt", "onPermissionDenied", 100
                        )
                        permissionResult(false)
                    }

                    // Returns the platform's nearby-devices permission group name rather than
                    // user-facing text. The readable explanation is the string at index 4 of
                    // getPermissionName.
                    override fun getRationale(): String {
                        return "android.permission-group.NEARBY_DEVICES"
                    }

                    // 0: 标题, 1: 确认按钮, 2: 取消按钮, 3: 弹框内容, 4: 权限说明
                    override fun getPermissionName(which: Int): String? {
                        // Indexes 3 and 4 return the strings prepared before the request. Indexes
                        // 0 to 2 are read from resources on each call, and any index outside 0 to
                        // 4 gives null.
                        return when (which) {
                            0 -> context.getString(R.string.ble_cast_rooms_user_request_bluetooth_permission_guide_title)
                            1 -> context.getString(R.string.ble_cast_rooms_user_request_bluetooth_permission_guide_positive_btn)
                            2 -> context.getString(R.string.ble_cast_rooms_user_request_bluetooth_permission_guide_negative_btn)
                            3 -> customDialogContent
                            4 -> blueConnectPermissionRationale
                            else -> null
                        }
                    }

                    override fun hasPendingRequest(): Boolean {
                        return true
                    }

                    override fun isMandatory(): Boolean {
                        return false
                    }
                }
            )
        }
    }

    /**
     * 申请位置权限
     */
    fun requestLocationPermission(permissionResult: ((Boolean) -> Unit)) {
        // API 28 (P) and below check ACCESS_COARSE_LOCATION, and later versions check
        // ACCESS_FINE_LOCATION. For example, a device on API 30 checks fine location.
        val locationPermission =
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) Manifest.permission.ACCESS_COARSE_LOCATION else Manifest.permission.ACCESS_FINE_LOCATION
        if (!context.isPermissionGranted(locationPermission)) {
            // On API 31 and above, a missing location permission is not requested here and
            // permissionResult is not invoked. Only API 30 and below go on to the rationale
            // request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return
            }
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "[screen_share_rooms_ble] , request LOCATION permission=${locationPermission}",
                null, "RequestBluetoothPermissionsView.kt", "requestLocationPermission", 122
            )
            // The rationale text includes the app name, and the settings string goes to
            // requestPermissionWithRationale as the third argument, next to it.
            val appName = PackageUtil.getAppName(context)
            val blueLocationPermissionRationale =
                context.getString(R.string.permission_location_rationale, appName)
            val setting = context.getString(R.string.permission_location_settings)
            (context.asActivity() as? BaseActivity)?.requestPermissionWithRationale(
                locationPermission, blueLocationPermissionRationale, setting,
                object : BaseActivity.PermissionCallbacks {
                    // The caller's callback runs before the log line, so an exception thrown from
                    // permissionResult would skip the log.
                    override fun onGranted(permission: String) {
                        permissionResult(true)
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "[screen_share_rooms_ble] , request LOCATION permission granted",
                            null, "RequestBluetoothPermissionsView.kt", "onGranted", 133
                        )
                    }

                    // allGranted is ignored, and any denial reports false to the caller.
                    override fun onDenied(permission: String, allGranted: Boolean) {
                        permissionResult(false)
                        LoggerHolder.log(
                            3, LogTag.DEFAULT.name, "[screen_share_rooms_ble] , request LOCATION permission onDenied",
                            null, "RequestBluetoothPermissionsView.kt", "onDenied", 138
                        )
                    }
                }
            )
        }
    }
}
