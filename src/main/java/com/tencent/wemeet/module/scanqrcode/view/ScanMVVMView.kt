/*
 * Binds a QR-code scanning view to a stateful view model. Scan events from the base view are
 * forwarded to the view model as numbered handle calls, mostly guarded by isViewModelAttached:
 * decoded text, pause/resume, no code found, flash icon, gallery click and destroy. In the other
 * direction, methods tagged with VMProperty receive view-model updates and drive the UI: showing
 * or clearing a loading dialog, showing failure tips, retrying after a cancelled URL, and stopping
 * the camera. When the view model attaches, the view reports whether camera permission is held and
 * requests it if not, then reports the user's choice back through reportMediaAccessible.
 */
package com.tencent.wemeet.module.scanqrcode.view

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.module.scanqrcode.R
import com.tencent.wemeet.scanlib.ui.ScanCodeDetectView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.launch

@WemeetModule(name = "scan_qrcode")
class ScanMVVMView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ScanCodeDetectView(context, attrs, defStyleAttr),
    MVVMStatefulView {

    /**
     * Requires the hosting activity to be a BaseActivity, because the cast fails otherwise; it is
     * resolved on first use, not at construction.
     */
    val activity: BaseActivity by lazy { context.asActivity() as BaseActivity }

    private fun requestCameraPermission() {
        val appName = PackageUtil.getAppName(activity)
        val rationale = activity.getString(R.string.wm_scan_qrcode_use_camera_permission_setting_rationale, appName)
        activity.requestPermissionWithRationale(Manifest.permission_group.CAMERA,
            rationale,
            activity.getString(R.string.wm_scan_qrcode_use_camera_permission_setting),
            object : BaseActivity.PermissionCallbacks {

                // Records whether the rationale was shown during this request, so both outcome
                // callbacks report the same popup type.
                private var showRationale = false

                override fun onRationaleShown() {
                    showRationale = true
                }

                override fun onPermissionDenied(permission: String, showRationale: Boolean) {
                    // Passes the recorded field, not the callback's own showRationale parameter,
                    // which this callback ignores.
                    reportMediaAccessible(
                        PermissionType.Camera,
                        this.showRationale,
                        false
                    )
                }

                override fun onPermissionGranted(permission: String) {
                    // 授权回调
                    reportMediaAccessible(
                        PermissionType.Camera,
                        this.showRationale,
                        true
                    )
                }

            })
    }

    /**
     * Integer codes sent to the view model as report fields.
     */
    enum class PermissionType(val value: Int) {
        Camera(1),
        Gallery(2)
    }

    enum class PopupsType(val value: Int) {
        FirstPop(1),
        SecondPop(2)
    }

    enum class OperateType(val value: Int) {
        Denied(0),
        Granted(1)
    }

    /**
     * Turns the permission outcome into three integer fields; for example, Camera with no
     * rationale and denied sends PopupsType 2, AuthorizedType 1 and OperateType 0.
     */
    fun reportMediaAccessible(type: PermissionType, showRationale: Boolean, grant: Boolean) {
        val popupType = if (showRationale) PopupsType.FirstPop.value else PopupsType.SecondPop.value
        val operateType = if (grant) OperateType.Granted.value else OperateType.Denied.value
        val params = Variant.CREATOR.newMap()
        params["ScanQrcodeReportMediaAccessibleFields_kIntegerPopupsType"] = popupType
        params["ScanQrcodeReportMediaAccessibleFields_kIntegerAuthorizedType"] = type.value
        params["ScanQrcodeReportMediaAccessibleFields_kIntegerOperateType"] = operateType
        // Unlike most calls in this class, this one does not check isViewModelAttached first.
        viewModel.handle(
            872129,
            params
        )
    }

    override fun verifyQrCode(result: String, from: Int) {
        // If the view model has detached, the decoded result is dropped and only a log line is
        // written.
        if (isViewModelAttached()) {
            viewModel.handle(
                855157,
                Variant.CREATOR.newMap().apply {
                    this["ScanQrcodeVerifyQrcodeFields_kStringText"] = result
                    this["ScanQrcodeVerifyQrcodeFields_kIntegerFrom"] = from
                }
            )
        } else {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "viewmodel already detached", null,
                "ScanMVVMView.kt", "verifyQrCode", 145)
        }
    }

    /**
     * Used by pause and resume and by the camera-close callback, so the view model's scan state
     * follows the camera.
     */
    private fun updateScanState(isScan: Boolean) {
        if (isViewModelAttached()) {
            viewModel.handle(
                958800,
                Variant.CREATOR.ofMap(
                    "ScanQrcodeUpdateScanStateFields_kBooleanIsScan" to isScan
                )
            )
        }
    }

    override fun pauseScan() {
        super.pauseScan()
        updateScanState(false)
    }

    override fun resumeScan() {
        super.resumeScan()
        updateScanState(true)
    }

    override fun onNoCode() {
        super.onNoCode()
        if (isViewModelAttached()) {
            viewModel.handle(
                111762
            )
        }
    }

    /**
     * Sends the flag as a plain int, 1 or 0, rather than as a map.
     */
    override fun setScanning(enable: Boolean) {
        if (isViewModelAttached()) {
            viewModel.handle(
                818601,
                Variant.CREATOR.ofInt(if (enable) 1 else 0)
            )
        }
    }

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata(949804727)
    }

    override fun onGalleryButtonClicked() {
        // showRationale true maps to FirstPop, so this sends PopupsType 1, AuthorizedType 2 and
        // OperateType 1.
        reportMediaAccessible(PermissionType.Gallery, showRationale = true, grant = true)
        // The album-click report is sent from a coroutine in viewModelScope rather than called
        // directly.
        viewModelScope.launch {
            viewModel.handle(
                936325,
                Variant.CREATOR.newMap().apply {
                    this["ScanQrcodeReportClickAlbumFields_kIntegerIsAuthorize"] = 1
                }
            )
        }

        // If there is no view host, no listener is set and the picked image is never decoded.
        mViewHost?.setResultListener {
            decodeUri(it)
        }
    }

    override fun onShowFlashIcon() {
        super.onShowFlashIcon()
        if (isViewModelAttached()) {
            viewModel.handle(
                1092206
            )
        }
    }

    @VMProperty(name = 1072039)
    fun onCancelOpenUrl(newValue: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "newValue = $newValue", null,
            "ScanMVVMView.kt", "onCancelOpenUrl", 31)
        // The received value is only logged; any value restarts scanning.
        onRetryScan()
    }

    @VMProperty(name = 852369)
    fun onLoadingUIUpdate(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "newValue = $newValue", null,
            "ScanMVVMView.kt", "onLoadingUIUpdate", 43)
        // The show flag selects between opening a dialog with the given title and message and
        // clearing the accessory UI.
        if (newValue.getBoolean("ScanQrcodeLoadingUIUpdateFields_kBooleanShow")) {
            showDialog(
                newValue.getString("ScanQrcodeLoadingUIUpdateFields_kStringTitle"),
                newValue.getString("ScanQrcodeLoadingUIUpdateFields_kStringMessage"),
            )
        } else {
            resetAccessory()
        }
    }

    @VMProperty(name = 501348)
    fun onVerifyQrcodeFailed(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "newValue = $newValue", null,
            "ScanMVVMView.kt", "onVerifyQrcodeFailed", 37)
        showTips(newValue.getString("ScanQrcodeVerifyQrcodeFailedFields_kStringMessage"))
    }

    @VMProperty(name = 685669)
    fun onStopScan(cameraTrace: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "camera_trace = $cameraTrace", null,
            "ScanMVVMView.kt", "onStopScan", 55)
        // The callback is set before stopScan so that the camera-close completion reaches it; it
        // clears itself so that it runs only once.
        setCameraCloseCallback {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "camera_trace:  callback camera close finish $it", null,
                "ScanMVVMView.kt", "invoke", 57)
            setCameraCloseCallback(null)
            updateScanState(false)
        }
        stopScan()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)

        // The entry report carries 1 if camera permission is held, else 0, and is sent before any
        // permission request.
        val grant = if (context.isPermissionGranted(Manifest.permission.CAMERA)) 1 else 0
        viewModel.handle(
            756496,
            Variant.CREATOR.newMap().apply {
                this["ScanQrcodeReportEnterPageFields_kIntegerIsAuthorize"] = grant
            }
        )
        if (!context.isPermissionGranted(Manifest.permission.CAMERA)) {
            requestCameraPermission()
        }
    }

    override fun onDestroy() {
        // Drops any close callback left by onStopScan before teardown, so it cannot fire into a
        // destroyed view.
        setCameraCloseCallback(null)
        if (isViewModelAttached()) {
            viewModel.handle(718656)
        } else {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "viewmodel already detached", null,
                "ScanMVVMView.kt", "onDestroy", 130)
        }
        super.onDestroy()
    }
}
