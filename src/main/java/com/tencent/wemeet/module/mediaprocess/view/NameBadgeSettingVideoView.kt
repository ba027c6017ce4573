/*
 * A FrameLayout that shows a video view driven by a view model. It inflates its binding into
 * itself in onFinishInflate. When the view model pushes a camera ID, the video view is pointed at
 * that ID with center-crop scaling.
 */
package com.tencent.wemeet.module.mediaprocess.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import mediaprocess.binding.NameBadgeSettingVideoBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.xcast.XCRootView

@WemeetModule(name = "media_process")
class NameBadgeSettingVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    override val viewModelType: Int
        get() = 615450574

    @VMProperty(name = 784309138)
    fun handleCameraUpdate(cameraID: String) {
        // An update that arrives before onFinishInflate finds a null binding and is dropped, not
        // queued, so the next camera update is needed to show video.
        binding?.let { binding ->
            binding.videoView.setViewId(cameraID)
            binding.videoView.setVideoViewScale(XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP)
        }
    }

    private var binding: NameBadgeSettingVideoBinding? = null


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Passing this as the parent attaches the inflated layout's views directly to this frame.
        binding = NameBadgeSettingVideoBinding.inflate(LayoutInflater.from(context), this)
    }
}
