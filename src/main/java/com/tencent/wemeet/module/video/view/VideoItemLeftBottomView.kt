/*
 * A layout that passes view-model property updates down to its name badge child and sends badge
 * info from that child back up to the view model. The binding is created in onFinishInflate, so
 * every property handler and the callback depend on inflation having finished. On attach, a
 * callback is registered on the badge, and each badge info map it receives goes to the view
 * model's handle. On detach that callback is cleared, which keeps the calls from the callback to
 * the view model paired with an attached view model.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.components.namebadge.NameBadgeMixView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

import videobinding.VideoItemLeftBottomBinding

@WemeetModule(name = "video")
class VideoItemLeftBottomView : ConstraintLayout, MVVMView<StatefulViewModel> {
    /**
     * This is set only in onFinishInflate. Reading it before inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VideoItemLeftBottomBinding
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // bind looks up the children that this layout already inflated instead of inflating new
        // ones.
        binding = VideoItemLeftBottomBinding.bind(this)
    }

    override val viewModelType: Int
        get() = 1046352741

    @VMProperty(name = 497908)
    fun onVideoItemLevelUpdate(videoItemLevel: Variant) {
        binding.nameBadgeView.setVideoItemLevel(videoItemLevel)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // This callback is the badge's only route back to the view model, and onViewModelDetached
        // clears it.
        binding.nameBadgeView.setIndependentNameBadgeCallback(object : NameBadgeMixView.IndependentNameBadgeCallback {
            override fun onNameBadgeInfo(nameBadgeInfo: Variant.Map) {
                // The map is changed in place. The "is_show" boolean is copied under a second key,
                // and then the same map is handed to the view model.
                nameBadgeInfo["VideoItemLeftBottomShowIndependentNameBadgeFields_kBooleanIsShow"] = nameBadgeInfo.getBoolean("is_show") 
                getViewModel().handle(781832, nameBadgeInfo)
            }
        })
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        binding.nameBadgeView.clearIndependentNameBadgeCallback()
    }

    @VMProperty(name = 826066)
    fun onUserInfoUpdate(userInfo: Variant.Map) {
        binding.nameBadgeView.setUserInfo(userInfo)
    }

    @VMProperty(name = 962172)
    fun onSetIsFullScreen(isFullScreen: Variant) {
        binding.nameBadgeView.setIsFullScreen(isFullScreen)
    }

    @VMProperty(name = 794426)
    fun onSetWindowSize(windowSize: Variant.Map) {
        binding.nameBadgeView.setWindowSize(windowSize)
    }

}
