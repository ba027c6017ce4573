/*
 * Toolbar button that shows the virtual background icon, its title and a red dot, driven by a view
 * model. A throttled click and a camera permission grant event both send the same action to the
 * view model. View model properties push the title and enabled state, and the red dot path. Event
 * bus registration follows view model attach and detach, so grant events are handled only while
 * attached.
 */
package com.tencent.wemeet.module.mediaprocess.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.ToolbarPermissionGrantedEvent
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.mediaprocess.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import org.greenrobot.eventbus.EventBus as AppEventBus
import mediaprocess.binding.VideoVirtualBackgroundIconBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "media_process")
class VideoVirtualBackgroundIconView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    override val viewModelMetadata get() = ViewModelMetadata(495358816)

    private lateinit var binding: VideoVirtualBackgroundIconBinding

    /**
     * binding is lateinit, so the view model property handlers would throw if they ran before this
     * method.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = VideoVirtualBackgroundIconBinding.bind(this)
        this.setOnThrottleClickListener(clickThrottleMs) {
            getViewModel().handle(552764345)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToolbarPermissionGranted(event: ToolbarPermissionGrantedEvent) {
        // The view model is used only when one is attached. The grant must be for the camera with
        // action 1; any other event is ignored.
        if (isViewModelAttached && event.permission == "android.permission.CAMERA" && event.action == 1) {
            getViewModel().handle(552764345)
        }
    }

    @VMProperty(name = 658887365)
    fun onUpdateInfo(data: Variant.Map) {
        contentDescription = data.getString("title")
        binding.nameText.text = data.getString("title")

        // When enabled, the text is opaque white (-1 as ARGB). When disabled, the text uses
        // #40ffffff, which is white at alpha 0x40.
        val enable = data.getBoolean("enable")
        if(enable) {
            binding.icon.setImageResource(R.drawable.wm_media_process_toolbar_icon_virtualbg_normal)
            binding.nameText.setTextColor(-1)
        } else {
            binding.icon.setImageResource(R.drawable.wm_media_process_toolbar_icon_virtualbg_disable)
            binding.nameText.setTextColor("#40ffffff".toColorOrDefault())
        }
    }

    // Toolbar permission events are received only while a view model is attached
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        AppEventBus.getDefault().register(this)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        AppEventBus.getDefault().unregister(this)
    }

    @VMProperty(name = 87995389)
    fun onVirtualBackgroundIconNewVisible(data: Variant.Map) {
        // If the key is absent, an empty path is passed instead of keeping the previous one.
        var redDotPath = ""
        if (data.has("red_dot_path")) {
            redDotPath = data.getString("red_dot_path")
        }
        binding.redDot.setRedDotPath(redDotPath)
    }

    // 点击防抖间隔
    private val clickThrottleMs = 1000
}
