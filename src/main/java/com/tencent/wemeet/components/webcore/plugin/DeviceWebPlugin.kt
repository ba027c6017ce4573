/*
 * Lets web pages in a browser view use device functions. onExternalAction routes numeric action
 * codes from the page to handlers that report or request permissions, open the contact picker, an
 * SMS app, app settings or the update screen, set or read screen orientation, and start or stop
 * vibration. Replies go back through handleExternalAction under "DevicePlugin", with a result code
 * and a Variant map. Page permission names are mapped to Android permissions, and platform check
 * results are turned into the page's 1/2/0 codes. Contact picking takes two steps: a permission
 * callback starts the picker with request code 10005, and onActivityResult later routes that
 * result to onSelectContactResult.
 */
package com.tencent.wemeet.components.webcore.plugin

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.provider.ContactsContract

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.tencent.wemeet.components.webcore.view.BaseBrowserView
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.ContactsUtils
import com.tencent.wemeet.sdk.util.MessageAppResolver
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.VibrationHelper
import com.tencent.wemeet.sdk.util.start
import com.tencent.wemeet.sdk.util.stop
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager

class DeviceWebPlugin(browserView: BaseBrowserView) : BasePlugin(browserView) {
    /**
     * Status codes the page receives: 1 means granted, 2 means denied, and 0 means the outcome is
     * not known, as after a return from system settings.
     */
    private enum class PermissionJSResult(val result: Int) {
        PermissionGranted(1),
        PermissionDenied(2),
        PermissionNotSure(0)
    }

    /**
     * Converts a PackageManager check result into the page's codes. Any value other than
     * PERMISSION_GRANTED or PERMISSION_DENIED is logged and reported as 0.
     */
    private fun convertToNative(data: Int): Int {
        return when (data) {
            PackageManager.PERMISSION_GRANTED -> PermissionJSResult.PermissionGranted.result
            PackageManager.PERMISSION_DENIED -> PermissionJSResult.PermissionDenied.result
            else -> {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "unknown PERMISSION_RESULT $data", null,
                    "DeviceWebPlugin.kt", "convertToNative", 187
                )
                PermissionJSResult.PermissionNotSure.result
            }
        }
    }

    /**
     * Translates a page permission name into an Android permission string. Names that are not
     * handled return an empty string, and callers pass that on unchecked.
     */
    private fun getPermissionName(jsName: String): String {
        when (jsName) {
            "contacts" -> return Manifest.permission.READ_CONTACTS
            "photo" -> {
                // Both the device SDK and the app's targetSdkVersion must reach each level. For
                // example, an Android 14 device running an app that targets 33 fails this test and
                // gets READ_MEDIA_IMAGES from the next branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    return android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                    return android.Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    return Manifest.permission.READ_EXTERNAL_STORAGE
                }
            }
            "calendar" -> return Manifest.permission.WRITE_CALENDAR
            "location" -> if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                return Manifest.permission.ACCESS_COARSE_LOCATION
            } else {
                return Manifest.permission.ACCESS_FINE_LOCATION
            }
            else -> return ""
        }
    }

    /**
     * Gives the near-device state as 1 or 2, never 0. On Android S (API 31) and later it is
     * granted only when both BLUETOOTH_SCAN and BLUETOOTH_CONNECT are held. Earlier versions check
     * ACCESS_FINE_LOCATION instead.
     */
    private fun getNearDevicePermissionResult(): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (AppGlobals.application.isPermissionGranted(
                    Manifest.permission.BLUETOOTH_SCAN
                ) &&
                AppGlobals.application.isPermissionGranted(
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            ) {
                return PermissionJSResult.PermissionGranted.result
            } else {
                return PermissionJSResult.PermissionDenied.result
            }
        } else {
            if (AppGlobals.application.isPermissionGranted(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                return PermissionJSResult.PermissionGranted.result
            } else {
                return PermissionJSResult.PermissionDenied.result
            }
        }
    }

    /**
     * Shows BaseActivity's permission dialog, which falls back to settings. The title is a fixed
     * bluetooth string, while the body and settings text come from the caller. Every callback
     * outcome is reported to the page through sendPermissionStatus.
     */
    private fun handleBluetoothPermissionRequest(
        permission: String,
        permissionTitle: String,
        settingTitle: String
    ) {
        logInfo(
            "handleBluetoothPermissionRequest:$permission", "DeviceWebPlugin.kt",
            "handleBluetoothPermissionRequest", 242
        )
        (activity as BaseActivity).requestPermissionWithSettings(
            permission,
            (activity as BaseActivity).getString(R.string.bluetooth_find_fooms_switch_title),
            permissionTitle,
            settingTitle,
            (activity as BaseActivity).getString(R.string.ble_cast_rooms_user_request_bluetooth_permission_guide_positive_btn),
            (activity as BaseActivity).getString(R.string.ble_cast_rooms_user_request_bluetooth_permission_guide_negative_btn),
            false,
            object : BaseActivity.PermissionCallbacks {
                override fun onDenied(permission: String, isRationale: Boolean) {
                    sendPermissionStatus(PermissionJSResult.PermissionDenied.result)
                }

                override fun onGranted(permission: String) {
                    sendPermissionStatus(PermissionJSResult.PermissionGranted.result)
                }

                // The super call runs first. The page then gets 0 whatever the flag says, so it
                // can query the current state again with action 0x279.
                override fun onSettingsResult(isGrantedBySetting: Boolean) {
                    super.onSettingsResult(isGrantedBySetting)

                    sendPermissionStatus(PermissionJSResult.PermissionNotSure.result)
                }
            }
        )
    }

    /**
     * Wraps the status as {"permission_status": n} and sends it with code 0x1c2. onActivityResult
     * sends the same code, with no map, for request code 2020.
     */
    private fun sendPermissionStatus(permissionStatus: Int) {
        val result = Variant.ofMap()
        result.set("permission_status", permissionStatus)
        handleExternalAction("DevicePlugin", 0x1c2, result)
    }

    /**
     * Asks for READ_CONTACTS with a rationale that names the app. On grant,
     * ContactsPermissionCallback opens the picker; on denial, it sends bizCode 1.
     */
    private fun handleOpenAddressBook() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "handleOpenAddressBook from js", null,
            "DeviceWebPlugin.kt", "handleOpenAddressBook", 69
        )

        val activity = (this.activity as BaseActivity)
        val appName = PackageUtil.getAppName(activity)
        activity.requestPermissionWithRationale(
            Manifest.permission.READ_CONTACTS,
            activity.getString(R.string.permission_read_contacts_rationale, appName),
            activity.getString(R.string.permission_read_contacts_settings),
            ContactsPermissionCallback(activity, this)
        )
    }

    /**
     * Reads a copy of the "param" map. The message defaults to an empty string. Recipients stay
     * null when absent; otherwise each list entry is converted to a string. For example,
     * {"message":"hi","recipients":["123","456"]} gives body "hi" and a two-element array.
     */
    private fun handleSendSms(data: Variant.Map) {
        val valueMap = data.get("param").asMap().copy()
        val content = if (valueMap.has("message")) {
            valueMap.getString("message")
        } else {
            ""
        }

        val recipients = if (valueMap.has("recipients")) {
            val nums = valueMap.get("recipients").asList()
            nums.map<Variant, String> { it.asString() }.toTypedArray()
        } else {
            null
        }

        launchMessageApp(content, recipients)
    }

    /**
     * Checks each name in the "param" list and sends a single map of name to code with 0x1c1. For
     * example, ["contacts","near_device"] might yield {"contacts":1,"near_device":2}. A repeated
     * name overwrites its key, and an empty list sends an empty map.
     */
    private fun handleGetDeviceAuthorizationInfo(data: Variant.Map) {
        val param = data.get("param").asList()
        val result = Variant.ofMap()
        for (permission in param) {
            val permissionResult = if (permission.asString() == "near_device") {
                getNearDevicePermissionResult()
            } else {
                val permissionName = getPermissionName(permission.asString())
                convertToNative(
                    ContextCompat.checkSelfPermission(
                        AppGlobals.application,
                        permissionName
                    ),
                )
            }
            logInfo(
                "permisson_result:$permissionResult $permission", "DeviceWebPlugin.kt",
                "handleGetDeviceAuthorizationInfo", 139
            )
            result.set(permission.asString(), permissionResult)
        }
        handleExternalAction("DevicePlugin", 0x1c1, result)
    }

    private fun handleRequestDeviceAuthorization(data: Variant.Map) {
        logInfo("request data:$data", "DeviceWebPlugin.kt", "handleRequestDeviceAuthorization", 200)
        // These bluetooth texts are used only in the NEARBY_DEVICES branch below. The location
        // branch declares its own texts, which shadow these.
        val permissionTitle = (activity as BaseActivity).getString(R.string.bluetooth_find_rooms_switch_power_content)
        val settingTitle = (activity as BaseActivity).getString(R.string.bluetooth_find_rooms_switch_content)
        val param = data.get("param").asMap()
        val authorizeType = param.getString("type")
        // go_to_setting is optional and defaults to false.
        val openSetting = if (param.has("go_to_setting")) {
            param.getBoolean("go_to_setting")
        } else {
            false
        }

        var appPermission = getPermissionName(authorizeType)
        // If location is already granted and the page asks for settings, the app settings screen
        // opens directly and no prompt appears.
        if (authorizeType == "location" && openSetting && convertToNative(
                ContextCompat.checkSelfPermission(
                    AppGlobals.application,
                    appPermission
                )
            ) == PermissionJSResult.PermissionGranted.result
        ) {
            (activity as BaseActivity).openAppSettings()
            return
        } else if (authorizeType == "near_device") {
            // near_device is handled the same way. Otherwise the empty name that getPermissionName
            // returned is replaced: the nearby-devices group on S and later, fine location before
            // S.
            if (getNearDevicePermissionResult() == PermissionJSResult.PermissionGranted.result && openSetting) {
                (activity as BaseActivity).openAppSettings()
                return
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    appPermission = Manifest.permission_group.NEARBY_DEVICES
                } else {
                    appPermission = Manifest.permission.ACCESS_FINE_LOCATION
                }
            }
        }

        // Both location permissions get location-specific texts. Any other result, such as
        // contacts, photo, calendar or an unknown name, goes straight to app settings. In that
        // case no prompt is shown and nothing is sent back to the page.
        when (appPermission) {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION -> {
                val permissionTitle =
                    activity.getString(R.string.permission_location_rationale_text)
                val settingTitle =
                    (activity as BaseActivity).getString(R.string.permission_blue_location_settings)
                handleBluetoothPermissionRequest(appPermission, permissionTitle, settingTitle)
            }
            Manifest.permission_group.NEARBY_DEVICES -> {
                // appPermission holds the group only when set on S or later, so this branch is
                // reached only there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    handleBluetoothPermissionRequest(appPermission, permissionTitle, settingTitle)
                }
            }
            else -> {
                (activity as BaseActivity).openAppSettings()
            }
        }
    }

    /**
     * Builds the version-check intent and sets check_update to true before starting it.
     */
    private fun handleOpenAppUpdate() {
        val intent = ModuleBase.versionCheckIntentBuilder(activity)
        intent.putExtra("check_update", true)
        activity.startActivity(intent)
    }

    private fun handleSetScreenOrientation(data: Variant.Map) {
        // Reads the "orientation" integer from a copy of the param map.
        val orientation = data.get("param").asMap().copy().getInt("orientation")
        // Split-window devices keep their orientation, and the request is ignored.
        if (!SplitWindowManager.isMultiWindowSplitDevice()) {
            // 1 selects portrait; 0 and any other value select landscape.
            activity.requestedOrientation =
                when (orientation) {
                    0 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    1 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    else -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
        }
    }

    /**
     * Reports 1 for portrait and 2 for anything else, so landscape reads back as 2 even though it
     * is set with 0. The original param map is echoed under "jsCallNativeData" with code 0x1c4.
     */
    private fun handleGetScreenOrientation(data: Variant.Map) {
        val orientation = if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            1
        } else {
            2
        }

        handleExternalAction(
            "DevicePlugin",
            0x1c4,
            Variant.ofMap(
                "orientation" to orientation,
                "jsCallNativeData" to data.get("param").asMap().copy()
            )
        )
    }

    /**
     * Action 0x280 starts vibration on the shared VibrationHelper instance, and 0x27F stops it.
     */
    private fun invokeSystemHelper() {
        VibrationHelper.instance.start()
    }

    private fun resetSystemHelper() {
        VibrationHelper.instance.stop()
    }

    /**
     * A nested, not inner, class, so it keeps the activity and the plugin as explicit fields to
     * reach the picker and the reply channel.
     */
    class ContactsPermissionCallback(
        private val activity: BaseActivity,
        private val plugin: DeviceWebPlugin
    ) :
        BaseActivity.PermissionCallbacks {
        override fun onGranted(permission: String) {
            // 打开联系人app
            val contactPickIntent = Intent(Intent.ACTION_PICK).apply {
                type = ContactsContract.Contacts.CONTENT_TYPE
            }
            try {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "startActivityForResult to get contacts", null,
                    "DeviceWebPlugin.kt", "onGranted", 86
                )
                // 10005 must match the request code that onActivityResult checks to route the
                // result to onSelectContactResult.
                activity.startActivityForResult(
                    contactPickIntent,
                    10005
                )
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        override fun onDenied(permission: String, isRationale: Boolean) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "save current board permission onDenied", null,
                "DeviceWebPlugin.kt", "onDenied", 95
            )
            // A denial is reported with bizCode 1 under code 451, the same code used for picker
            // results.
            plugin.handleExternalAction(
                "DevicePlugin",
                451,
                Variant.ofMap("bizCode" to 1)
            )
        }
    }

    /**
     * ContactsUtils processes the returned intent within the activity's lifecycleScope and then
     * calls the lambda. The lambda sends the phone number and name, or bizCode 0 when no contact
     * came back.
     */
    private fun onSelectContactResult(resultCode: Int, data: Intent?) {
        val activity = (this.activity as BaseActivity)

        val params = ContactsUtils.SelectContactParam(
            activity.lifecycleScope,
            activity,
            resultCode, data, true
        ) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "SelectContactResult name = ${it?.nickname} phone = ${it?.phone}", null,
                "DeviceWebPlugin.kt", "invoke", 109
            )
            if (it != null) {
                handleExternalAction(
                    "DevicePlugin",
                    451,
                    Variant.ofMap(
                        "phoneNumber" to it.phone,
                        "name" to it.nickname
                    )
                )
            } else {
                handleExternalAction("DevicePlugin", 451, Variant.ofMap("bizCode" to 0))
            }
        }
        ContactsUtils.onSelectContactForResult(params)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The two request codes are checked independently, and any other code is ignored.
        if (requestCode == 10005) {
            onSelectContactResult(resultCode, data)
        }

        if (requestCode == 2020) {
            handleExternalAction("DevicePlugin", 0x1c2)
        }
    }

    /**
     * Returns true for every code handled here. Unknown codes go to the superclass, whose result
     * is returned as is.
     */
    override fun onExternalAction(action: Int, data: Variant.Map): Boolean {
        when (action) {
            0x278 -> handleOpenAppUpdate()
            0x279 -> handleGetDeviceAuthorizationInfo(data)
            0x27A -> handleRequestDeviceAuthorization(data)
            0x27B -> handleOpenAddressBook()
            0x27C -> handleSetScreenOrientation(data)
            0x27E -> handleGetScreenOrientation(data)
            0x27F -> resetSystemHelper()
            0x280 -> invokeSystemHelper()
            0x281 -> handleSendSms(data)
            else -> return super.onExternalAction(action, data)
        }
        return true
    }

    /**
     * Opens the first messaging app that MessageAppResolver finds. If there are no apps, or the
     * package or class name is missing, it returns silently and the page gets no reply.
     */
    private fun launchMessageApp(body: String, recipients: Array<String>?) {
        val resolveInfoList = MessageAppResolver.queryMessageApps(AppGlobals.application)
        if (resolveInfoList.isEmpty()) {
            return
        }
        val messagePackageName: String? = resolveInfoList[0].activityInfo?.packageName
        val messageClassName: String? = resolveInfoList[0].activityInfo?.name
        if (messagePackageName != null && messageClassName != null) {
            MessageAppResolver.openMessageApp(
                activity,
                body,
                messagePackageName,
                messageClassName,
                recipients
            )
        }
    }
}
