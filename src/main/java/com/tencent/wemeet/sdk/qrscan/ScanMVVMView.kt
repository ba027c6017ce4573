/*
 * Works as the scanner view inside the scan activity, extending the library video view and binding
 * to a view model. It turns user and permission events into handle calls carrying Variant maps,
 * and reacts to view model property changes by resuming the scan, showing an error tip, or showing
 * or hiding a loading overlay. Camera permission is checked and requested when the view model
 * attaches. Storage permission is requested when the album is chosen, and on grant the host's
 * pickImage delivers a file path to scanImageFile.
 */
package com.tencent.wemeet.sdk.qrscan

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import com.tencent.scanlib.view.BaseVideoView
import com.tencent.wemeet.ktextensions.hasPermission
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.scan_qrcode.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseActivity.PermissionCallback
import com.tencent.wemeet.sdk.util.AppInfoUtil

@WemeetModule("app")
class ScanMVVMView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseVideoView(context, attrs, defStyleAttr),
    MVVMView<StatefulViewModel> {

    /**
     * The view must be inflated inside a BaseActivity; otherwise the first access throws
     * ClassCastException.
     */
    val activity: BaseActivity by lazy { context as BaseActivity }

    @VMProperty(WRViewModel.Prop_ScanQrcode_kStringCancelOpenUrl)
    fun onCancelOpenUrl(newValue: String) {
        WeMeetLog.i("Log", "newValue = $newValue")
        // A cancelled URL open only resumes scanning; the new value is just logged.
        resumeScan()
    }

    @VMProperty(WRViewModel.Prop_ScanQrcode_kMapVerifyQrcodeFailed)
    fun onVerifyQrcodeFailed(newValue: Variant.Map) {
        WeMeetLog.i("Log", "newValue = $newValue")
        val title = newValue.getString(780022L)
        showErrorTip(title)
    }

    @VMProperty(WRViewModel.Prop_ScanQrcode_kMapLoadingUIUpdate)
    fun onLoadingUIUpdate(loadingInfo: Variant.Map) {
        WeMeetLog.i("Log", "newValue = $loadingInfo")
        // The boolean entry decides whether to show or hide, and title and tip are read only when
        // showing.
        if (loadingInfo.getBoolean(780014L)) {
            val title = loadingInfo.getString(780016L)
            val tip = loadingInfo.getString(780017L)
            showLoading(title, tip)
        } else {
            hideLoading()
        }
    }

    override val viewModelType: Int
        get() = 192

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)

        // Camera state is reported before any prompt, as 1 when granted and 0 otherwise. The
        // request follows only when the permission is missing.
        val isGranted = context.hasPermission(Manifest.permission.CAMERA);
        viewModel.handle(WRViewModel.Action_ScanQrcode_kMapReportEnterPage, Variant.CREATOR.newMap().apply {
            set(780044L, if (isGranted) 1 else 0)
        })
        if (!context.hasPermission(Manifest.permission.CAMERA)) {
            requestCameraPermission()
        }
    }

    private fun requestCameraPermission() {
        val appName = AppInfoUtil.appNameProvider.getAppName(activity)
        val rationale = activity.getString(R.string.qrcode_use_camera_permission_setting_rationale, appName)
        val settingAction = activity.getString(R.string.qrcode_use_camera_permission_setting)
        activity.requestPermission(Manifest.permission_group.CAMERA, rationale, settingAction, object : PermissionCallback {
            // This flag is passed as isFirstPop. The outcome is reported as FirstPop only if the
            // settings screen was requested first, and as SecondPop otherwise.
            private var openedSettings = false
            override fun onGranted(permission: String) {
                reportPermissionResult(PermissionKind.Camera, openedSettings, true)
            }

            override fun onSettingsRequested(forceShow: Boolean) {
                openedSettings = true
            }

            override fun onDenied(permission: String, hasPermission: Boolean) {
                reportPermissionResult(PermissionKind.Camera, openedSettings, false)
            }

        })
    }

    override fun onDestroyView() {
        // The leave-page report is sent only while a view model is attached, and before super
        // tears the view down.
        if (isViewModelAttached) {
            viewModel.handle(WRViewModel.Action_ScanQrcode_kReportLeavePage)
        } else {
            WeMeetLog.w("Log", "viewmodel already detached")
        }
        super.onDestroyView()
    }

    /**
     * Called from the activity's onScanSuccess. With no view model attached, the result is dropped
     * with a warning.
     */
    fun sendScanResult(result: String, type: Int){
        if (isViewModelAttached) {
            viewModel.handle(WRViewModel.Action_ScanQrcode_kMapVerifyQrcode, Variant.CREATOR.newMap().apply {
                set(780039L, result)
                set(780040L, type)
            })
        } else {
            WeMeetLog.w("Log", "viewmodel already detached")
        }
    }

    override fun setTorchEnabled(isTorchOn: Boolean) {
        // Torch state is sent as 1 for on and 0 for off.
        viewModel.handle(WRViewModel.Action_ScanQrcode_kIntegerReportFlashStatus, Variant.CREATOR.ofInt(if (isTorchOn) 1 else 0))
    }

    override fun onHide() {
        super.onHide()
        viewModel.handle(WRViewModel.Action_ScanQrcode_kReportFlashButtonShow)
    }

    override fun onShow() {
        super.onShow()
        viewModel.handle(WRViewModel.Action_ScanQrcode_kReportPhotoScanFailed)
    }

    override fun requestStoragePermission() {
        // The report is 1 only when both read and write storage are held. It is sent before the
        // request, whatever its value.
        val isGranted = context.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && context.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        viewModel.handle(WRViewModel.Action_ScanQrcode_kMapReportClickAlbum, Variant.CREATOR.newMap().apply {
            set(780048L, if (isGranted) 1 else 0)
        })
        val appName = AppInfoUtil.appNameProvider.getAppName(activity)
        val rationale = activity.getString(R.string.qrcode_use_storage_permission_setting_rationale, appName)
        val settingAction = activity.getString(R.string.qrcode_use_storage_permission_setting)
        activity.requestPermission(Manifest.permission_group.STORAGE, rationale, settingAction, object : PermissionCallback {
            // Starts true and is only ever set to true, so every storage outcome is reported as
            // FirstPop.
            private var openedSettings = true
            override fun onGranted(permission: String) {
                reportPermissionResult(PermissionKind.Gallery, openedSettings, true)
                // With no host set, nothing is picked and no scan starts.
                mViewHost?.pickImage {
                    scanImageFile(it)
                }
            }

            override fun onSettingsRequested(forceShow: Boolean) {
                openedSettings = true
            }

            override fun onDenied(permission: String, hasPermission: Boolean) {
                reportPermissionResult(PermissionKind.Gallery, openedSettings, false)
            }
        })
    }

    enum class PermissionKind(val value: Int) {
        Camera(1),
        Gallery(2);
    }
    /**
     * Converts the flags to enum values and sends them in one map. For example, a camera denial
     * with isFirstPop false sends stage 2, kind 1, outcome 0.
     */
    fun reportPermissionResult(type: PermissionKind, isFirstPop: Boolean, isGranted: Boolean) {
        val popStage = if (isFirstPop) PopStage.FirstPop else PopStage.SecondPop
        val result = if (isGranted) PermissionOutcome.Granted else PermissionOutcome.Denied
        viewModel.handle(WRViewModel.Action_ScanQrcode_kMapReportMediaAccessible, Variant.CREATOR.newMap().apply {
            set(780052L, popStage.value)
            set(780053L, type.value)
            set(780054L, result.value)
        })
    }


    enum class PopStage(val value: Int) {
        FirstPop(1),
        SecondPop(2);
    }

    enum class PermissionOutcome(val value: Int) {
        Denied(0),
        Granted(1);
    }
}
