/*
 * An image view bound to a view model that sends it throttled taps and handles its request to
 * obtain media access. When the view model reports media as not accessible, the view asks the host
 * activity for permissions through a PermissionGuideHandler. Once the camera permission is
 * granted, it hands the action from the request back to the view model.
 */
package com.tencent.wemeet.module.scanqrcode.view

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.permissionutils.PermissionGuideHandler

@WemeetModule(name = "scan_qrcode")
class ScanQrcodeIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet, style: Int = 0) :
    AppCompatImageView(context, attrs, style), MVVMStatefulView {


    /**
     * 绑定 viewmodel
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(165408748)

    /**
     * Passed to setOnThrottleClickListener as its interval in milliseconds.
     */
    private val throttleIntervalMs = 1000

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The listener is attached once inflation has finished, and each accepted tap goes to the
        // bound view model.
        setOnThrottleClickListener(throttleIntervalMs) { getViewModel().handle(108621) }
    }


    /**
     * 媒体不可访问时申请权限，相机授权后回传 action
     */
    @VMProperty(name = 773132)
    fun onMediaNotAccessible(data: Variant.Map) {
        // Read before the request starts so the permission callback can send the same action back
        // later.
        val k = data.getInt("action")
        (getActivity() as BaseActivity).requestPermissionHandler(object : PermissionGuideHandler(this, data) {
            override fun setPermission(permission: String) {
                // Grants of any other permission are ignored, so the action is only sent back for
                // the camera.
                if (permission == Manifest.permission.CAMERA) {
                    this@ScanQrcodeIconView.getViewModel().handle(k)
                }
            }
        })
    }
}
