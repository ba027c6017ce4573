/*
 * Renders an upgrade prompt driven by a stateful view model. The view binding is inflated in
 * onFinishInflate, so that must run before onViewModelAttached or updateData touch binding. Clicks
 * on close and upgrade are throttled and forwarded to the view model as events inside
 * viewModelScope. The view model pushes a string map into updateData, which fills the title,
 * description and button text and, when given a path, plays an animation. The host layout sizes
 * the view through the two InteractiveLayoutListener callbacks.
 */
package com.tencent.wemeet.module.member.view.interactive

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import kotlinx.coroutines.launch
import viewbinding.LayoutEmojiReplyUpgradeBinding

@WemeetModule(name = "member")
class InteractiveEmojiUpgradeView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyleAttr), MVVMStatefulView, InteractiveLayoutListener {

    private val hostContext = ctx

    /**
     * Reading this before onFinishInflate throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutEmojiReplyUpgradeBinding

    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata.of(432431484)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Passing this as the parent attaches the inflated children directly to this
        // ConstraintLayout.
        binding = LayoutEmojiReplyUpgradeBinding.inflate(LayoutInflater.from(context), this)
        // The repeat count is set once here, before any playFromParams call, so later playbacks
        // use it.
        binding.animPlayer.setRepeatCount(0)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        binding.ivClose.expandTouchArea(30)
        // Each accepted click starts a coroutine in viewModelScope that sends the numbered event
        // to the view model.
        binding.ivClose.setOnThrottleClickListener {
            this.viewModelScope.launch {
                // close button clicked
                this@InteractiveEmojiUpgradeView.viewModel.handle(648414)
            }
        }
        binding.btnUpgrade.setOnThrottleClickListener {
            this.viewModelScope.launch {
                // upgrade button clicked
                this@InteractiveEmojiUpgradeView.viewModel.handle(146202)
            }
        }
    }

    /**
     * Sets the width from R.dimen.upgrade_height_land, centres the view horizontally and adopts
     * the caller's params object as this view's layout params.
     */
    override fun applyInteractiveLayout(params: LinearLayout.LayoutParams) {
        params.width = DimenUtil.getDimensionPixelSize(R.dimen.upgrade_height_land)
        params.gravity = Gravity.CENTER_HORIZONTAL
        layoutParams = params
    }

    /**
     * Only the width is changed, to the full screen width; the other fields of params are kept as
     * given.
     */
    override fun applyInteractiveMargin(params: LinearLayout.LayoutParams) {
        params.width = DensityUtil.getScreenWidth()
        layoutParams = params
    }

    @VMProperty(name = 440539)
    fun updateData(data: Variant.Map) {
        binding.tvUpgradeTitle.text =
            data.getString("InteractiveEmojiPayGuideUIDataFields_kStringUIDataTitle")
        binding.tvUpgradeDesc.text =
            data.getString("InteractiveEmojiPayGuideUIDataFields_kStringUIDataContent")
        binding.btnUpgrade.text =
            data.getString("InteractiveEmojiPayGuideUIDataFields_kStringUIDataBtnText")
        val path = data.getString("InteractiveEmojiPayGuideUIDataFields_kStringUIDataPagPath")
        // A blank path, whether empty or whitespace only, returns after the texts are set, so no
        // new animation is started.
        if (path.isBlank()) {
            return
        }
        // The player takes a Variant map, so the path is wrapped under the "path" key.
        val pag = Variant.newMap()
        pag["path"] = path
        binding.animPlayer.playFromParams(pag)
    }
}
