/*
 * Shows a toolbar-style beauty button whose icon, label and red dot are set by view-model property
 * callbacks, and whose click forwards action 616163438 to the view model. Each update arrives as a
 * map: the ability callback reads "title" and "enable", and the red-dot callback reads
 * "red_dot_path". The click handler is attached in onFinishInflate and wrapped in the throttled
 * click helper. When the view sits in an activity that lacks the camera permission, the click asks
 * for it with a rationale first. The action is then sent only from the grant callback, so it never
 * goes out while the permission is missing.
 */
package com.tencent.wemeet.module.mediaprocess.view

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.mediaprocess.R
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import mediaprocess.binding.VideoBeautyIconBinding
import extensions.baseActivity

@WemeetModule(name = "media_process")
class VideoBeautyIconView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(829383260)

    /**
     * The layout is inflated with this view as its parent, so its children become children of this
     * ConstraintLayout at construction time.
     */
    private val binding = VideoBeautyIconBinding.inflate(LayoutInflater.from(context), this)

    private val throttleInterval = 1000

    @VMProperty(name = 596664801)
    fun onBeautyAbilityInfoUpdate(data: Variant.Map) {
        LogTag.DEFAULT
        // The same "title" string serves as both the accessibility description and the visible
        // label.
        contentDescription = data.getString("title")
        binding.nameText.text = data.getString("title")
        // When enabled, the button shows the normal drawable with white text. Otherwise it shows
        // the disabled drawable with text in a translucent white given as an ARGB string.
        if (data.getBoolean("enable")) {
            binding.icon.setImageResource(R.drawable.wm_media_process_toolbar_icon_beauty_normal)
            binding.nameText.setTextColor(Color.WHITE)
        } else {
            binding.icon.setImageResource(R.drawable.wm_media_process_toolbar_icon_beauty_disable)
            binding.nameText.setTextColor("#40ffffff".toColorOrDefault())
        }
    }

    @VMProperty(name = 374127646)
    fun onBindRedDotInfo(data: Variant.Map) {
        LogTag.DEFAULT
        // The red-dot path is replaced only when the key is present, so a map without it keeps the
        // earlier path.
        if (data.has("red_dot_path")) {
            binding.beautyRedDot.setRedDotPath(data.getString("red_dot_path"))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnThrottleClickListener(throttleInterval) {
            // The red dot is told about the touch before the permission check, so it updates even
            // when the click then stops for a permission request.
            binding.beautyRedDot.updateViewTouchState()
            // When the context is not an activity, asActivity yields null and the check is
            // skipped, so the action goes straight to the view model.
            context.asActivity()?.apply {
                if (!this.isPermissionGranted(Manifest.permission.CAMERA)) {
                    requestCameraPermission()
                    // Returning here holds the action back; onPermissionGranted below sends the
                    // same action once the user grants it.
                    return@setOnThrottleClickListener
                }
            }
            getViewModel().handle(616163438)
        }
    }

    private fun requestCameraPermission() {
        // The app name is put into the camera rationale text shown next to the settings button.
        val appName = PackageUtil.instance.getAppName(this.baseActivity)
        val rationale = baseActivity.getString(BaseR.string.permission_camera_rationale, appName)
        val positiveButton =
            baseActivity.getString(BaseR.string.permission_camera_settings)

        baseActivity.requestPermissionWithRationale(
            Manifest.permission.CAMERA,
            rationale,
            positiveButton,
            object : BaseActivity.PermissionCallbacks {
                // A denial is only logged and sends no action, so the view model hears nothing
                // from the click.
                override fun onPermissionDenied(permission: String, exceptionAble: Boolean) {
                    LogTag.DEFAULT
                }

                override fun onPermissionGranted(permission: String) {
                    LogTag.DEFAULT
                    getViewModel().handle(616163438)
                }
            }
        )
    }
}
