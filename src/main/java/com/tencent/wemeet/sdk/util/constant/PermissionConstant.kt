/*
 * Maps an Android permission group name to the runtime permissions it contains, so callers can
 * request or check a whole group at once. Most lists are fixed when the object is created. The
 * storage list is picked once, in the init block, from both the device API level and the app's
 * target API level, and then stays the same for the process. getGroupPermissions is the only
 * public entry point, and it returns these shared arrays directly.
 */
package com.tencent.wemeet.sdk.util.constant

import android.Manifest
import android.os.Build
import androidx.annotation.StringDef
import com.tencent.wemeet.sdk.app.AppGlobals
import kotlin.annotation.AnnotationRetention

object PermissionConstant {

    /**
     * Source-retention string def: it only lets lint flag arguments to getGroupPermissions that
     * fall outside this set, and at run time any String is accepted.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        "android.permission-group.CONTACTS",
        "android.permission-group.PHONE",
        "android.permission-group.CALENDAR",
        "android.permission-group.CAMERA",
        "android.permission-group.SENSORS",
        "android.permission-group.LOCATION",
        "android.permission-group.STORAGE",
        "android.permission-group.NOTIFICATIONS",
        "android.permission-group.MICROPHONE",
        "android.permission-group.NEARBY_DEVICES",
        "android.permission-group.SMS"
    )
    annotation class Permission

    private val CONTACTS_PERMISSIONS: Array<String> = arrayOf(
        "android.permission.READ_CONTACTS",
        "android.permission.WRITE_CONTACTS",
        "android.permission.GET_ACCOUNTS"
    )

    private val PHONE_PERMISSIONS: Array<String> = arrayOf(
        "android.permission.READ_PHONE_STATE",
        "android.permission.ANSWER_PHONE_CALLS",
        "android.permission.READ_CALL_LOG",
        "android.permission.WRITE_CALL_LOG",
        "com.android.voicemail.permission.ADD_VOICEMAIL",
        "android.permission.USE_SIP"
    )
    private val CALENDAR_PERMISSIONS: Array<String> = arrayOf(
        "android.permission.READ_CALENDAR",
        "android.permission.WRITE_CALENDAR"
    )
    private val CAMERA_PERMISSIONS: Array<String> = arrayOf(
        "android.permission.CAMERA"
    )
    private val SENSORS_PERMISSIONS: Array<String> = arrayOf(
        "android.permission.BODY_SENSORS"
    )
    private val LOCATION_PERMISSIONS: Array<String> = arrayOf(
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION"
    )
    /**
     * Assigned in the init block, because its contents depend on the API levels checked there.
     */
    private val STORAGE_PERMISSIONS: Array<String>
    private val NOTIFICATIONS_PERMISSIONS: Array<String>
    private val MICROPHONE_PERMISSIONS: Array<String> = arrayOf(
        "android.permission.RECORD_AUDIO"
    )
    private val NEARBY_DEVICES_PERMISSIONS: Array<String>
    private val SMS_PERMISSIONS: Array<String> = arrayOf(
        "android.permission.SEND_SMS",
        "android.permission.RECEIVE_SMS",
        "android.permission.READ_SMS",
        "android.permission.RECEIVE_WAP_PUSH",
        "android.permission.RECEIVE_MMS"
    )

    /**
     * Returns the array held for a known group. The arrays are shared fields, so a caller that
     * writes into the result changes it for every later caller. Any other string, such as the
     * single permission "android.permission.CAMERA", comes back alone in a one-element array.
     */
    fun getGroupPermissions(@Permission permission: String): Array<String> {
        return when(permission){
            Manifest.permission_group.CONTACTS -> CONTACTS_PERMISSIONS
            Manifest.permission_group.PHONE -> PHONE_PERMISSIONS
            Manifest.permission_group.CALENDAR -> CALENDAR_PERMISSIONS
            Manifest.permission_group.CAMERA -> CAMERA_PERMISSIONS
            Manifest.permission_group.SENSORS -> SENSORS_PERMISSIONS
            Manifest.permission_group.LOCATION -> LOCATION_PERMISSIONS
            Manifest.permission_group.STORAGE -> STORAGE_PERMISSIONS
            Manifest.permission_group.NOTIFICATIONS -> NOTIFICATIONS_PERMISSIONS
            Manifest.permission_group.MICROPHONE -> MICROPHONE_PERMISSIONS
            Manifest.permission_group.NEARBY_DEVICES -> NEARBY_DEVICES_PERMISSIONS
            Manifest.permission_group.SMS -> SMS_PERMISSIONS
            else -> arrayOf(permission)
        }
    }


    /**
     * Runs once, on the first access to the object, so AppGlobals.getApplication() is called at
     * that moment.
     */
    init {
        // Storage permissions depend on both the device SDK and the app's target SDK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            AppGlobals.getApplication().applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Both levels are at API 34 or higher, for example device 34 with target 34, so the
            // partial media access permission is included.
            STORAGE_PERMISSIONS = arrayOf(
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_AUDIO"
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            AppGlobals.getApplication().applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            // Reached when both levels are at least 33 but one of them is below 34, for example
            // device 34 with target 33, or device 33 with target 34.
            STORAGE_PERMISSIONS = arrayOf(
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_AUDIO"
            )
        }else {
            // If either level is below 33, for example device 32 or target 31, the legacy external
            // storage pair is used.
            STORAGE_PERMISSIONS = arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        }

        // Set with no version check, unlike the storage list.
        NOTIFICATIONS_PERMISSIONS = arrayOf(
            "android.permission.POST_NOTIFICATIONS"
        )

        NEARBY_DEVICES_PERMISSIONS = arrayOf(
            "android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_CONNECT"
        )
    }

}
