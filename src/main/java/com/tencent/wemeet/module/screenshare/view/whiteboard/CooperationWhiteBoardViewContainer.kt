/*
 * Hosts the cooperation whiteboard view and lets a view model drive it through annotated
 * properties. The whiteboard layout is inflated into this container when it is constructed. Size
 * and margin updates arrive as a map of doubles, which is copied and applied later through a
 * posted action. pauseWhiteBoard forwards a pause only when the hosting context is a
 * LifecycleOwner. onDestroy logs and then releases the whiteboard's resources.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tencent.wemeet.module.screenshare.databinding.CooperationWhiteBoardBinding
import com.tencent.wemeet.sdk.app.AppGlobals as AppContextHolder
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setLayout

/**
 * 屏幕共享组件中的whiteboard view容器
 */
@WemeetModule(name = "screen_share")
class CooperationWhiteBoardViewContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Inflated with attachToParent set to true, so the whiteboard layout becomes a child of this
     * container during construction and binding is usable right away.
     */
    val binding =
        CooperationWhiteBoardBinding.inflate(LayoutInflater.from(context), this, true)

    override val viewModelType: Int
        get() = 912834889
    /**
     * 接收白板的宽高及边距信息，在主线程更新白板布局
     */
    @VMProperty(name = 278637)
    fun onReceiveCooperationViewInfo(newValue: Variant.Map) {
        // In the layout editor preview there is no view model data, so the update is skipped.
        if (isInEditMode) {
            return
        }
        // The map is copied before the action is posted, so the deferred layout update reads its
        // own map instead of newValue.
        val info = newValue.copy()
        AppContextHolder.postAction {
            // Arguments go in the order width, height, left margin, top margin; toInt truncates
            // toward zero, so a width of 640.9 becomes 640.
            binding.cooperationWbView.setLayout(
                info["CooperationCooperationViewInfoFields_kDoubleWidth"].asDouble().toInt(),
                info["CooperationCooperationViewInfoFields_kDoubleHeight"].asDouble().toInt(),
                info["CooperationCooperationViewInfoFields_kDoubleMarginLeft"].asDouble().toInt(),
                info["CooperationCooperationViewInfoFields_kDoubleMarginTop"].asDouble().toInt()
            )
        }
    }

    /**
     * Does nothing when the context is not a LifecycleOwner, for example a wrapped context.
     */
    fun pauseWhiteBoard() {
        (context as? androidx.lifecycle.LifecycleOwner)?.let { binding.cooperationWbView.onPause(it) }
    }

    @VMProperty(name = 291219)
    fun onDestroy() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "tmboardKP:CooperationWhiteBoardViewContainer destroy", null,
            "InMeetingCooperationView.kt", "onDestroy", 399
        )
        // Runs after the log call so the destroy is recorded even if releasing resources fails.
        binding.cooperationWbView.recycleResources()
    }


}
