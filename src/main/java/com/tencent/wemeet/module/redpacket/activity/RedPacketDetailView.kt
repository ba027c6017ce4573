/*
 * A red packet detail screen built as an MVVM view over a ConstraintLayout, with a view model that
 * drives what it shows. onFinishInflate binds the layout first. When the view model attaches,
 * bindIntent reads the hosting activity's launch extras, wires the header's back button and hands
 * the extras to the view model. The view model then pushes state maps through onStateChange, and
 * known states are rendered by the embedded detail view. That detail view's load-more and back
 * clicks are sent back to the view model as actions.
 */
package com.tencent.wemeet.module.redpacket.activity

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import redpacketbinding.RedPacketDetailViewBinding

import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.sdk.meeting.inmeeting.view.redpacket.RedPacketItemDetailView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import com.tencent.wemeet.sdk.base.app.BaseSDKContext

@WemeetModule(name = "red_packet")
class RedPacketDetailView constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs),
    MVVMStatefulView,
    RedPacketItemDetailView.ClickListener {

    /**
     * Assigned in onFinishInflate; updateUi and bindIntent both dereference it, so they must not
     * run before inflation has finished.
     */
    private lateinit var binding: RedPacketDetailViewBinding
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(173871497)

    override fun onStateChange(value: Variant.Map) {
        super<MVVMStatefulView>.onStateChange(value)
        if (BaseSDKContext.isDebugLogEnabled()) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "$value", null, "RedPacketGalleryDetailActivity.kt", "onStateChange", 60)
        }
        // A map without "data" still renders: for example {"state": 101} becomes updateUi(empty
        // map, 101), so the detail view always receives the state code.
        val data = value.getMap("data")
        val state = value.getInt("state")
        when (state) {
            100, 101, 102, 103 -> {
                updateUi(data ?: Variant.newMap(), state)
            }

            else -> {
                // Any other state code is ignored, apart from this debug log.
                if (BaseSDKContext.isDebugLogEnabled()) {
                    LoggerHolder.log(7, LogTag.DEFAULT.name, "state error", null, "RedPacketGalleryDetailActivity.kt", "onStateChange", 70)
                }
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = RedPacketDetailViewBinding.bind(this)
    }

    private fun updateUi(uiData: Variant.Map, state: Int) {
        // The listener is re-registered on every state update, and the detail view gets both the
        // data and the state code to decide what to draw.
        binding.detailView.setClickListener(this)
        binding.detailView.handleUiEvent(uiData, state)
    }

    override fun onLoadMore() {
        // A load-more request that arrives while no view model is attached is dropped with a log
        // instead of calling handle.
        withViewModel {
            viewModel.handle(1190663796)
        }
    }

    private fun withViewModel(block: () -> Unit) {
        if (!isViewModelAttached()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "viewModel not attached!", null, "RedPacketGalleryDetailActivity.kt", "withViewModel", 97)
            return
        }
        block()
    }

    override fun onBackClick(ticket: String) {
        viewModel.handle(
            851964340, Variant.ofMap(
                "ticket" to ticket,
            )
        )
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMStatefulView>.onViewModelAttached(vm)
        // bindIntent runs here rather than at inflation because it ends with viewModel.handle,
        // which needs the attached view model.
        bindIntent()
        this.getActivity().setStatusBarColor(android.R.color.transparent)
    }

    fun bindIntent() {
        this.getActivity().intent.apply {
            // Without extras the apply block exits, so no header handler is set and nothing is
            // sent to the view model.
            val params = this.extras?.toVariant() ?: return@apply
            if (BaseSDKContext.isDebugLogEnabled()) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "onBind: $params", null, "RedPacketGalleryDetailActivity.kt", "onBind", 105)
            }
            // A missing or empty ticket is logged at level 6 and aborts the binding the same way.
            if (!params.has("ticket") ||
                params.getString("ticket").isEmpty()
            ) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "$params", null, "RedPacketGalleryDetailActivity.kt", "onBind", 107)
                return@apply
            }
            // The binding's headerView is nullable; when it is absent, the back handler is skipped
            // but the extras are still forwarded.
            binding.headerView?.apply {
                setLeftClickListener {
                    if (BaseSDKContext.isDebugLogEnabled()) {
                        LoggerHolder.log(7, LogTag.DEFAULT.name, "left click", null, "RedPacketGalleryDetailActivity.kt", "onBind\$lambda\$7\$lambda\$6", 113)
                    }
                    // The view model is notified before the activity is finished.
                    this@RedPacketDetailView.viewModel.handle(615791744)
                    this@RedPacketDetailView.getActivity().finish()
                }
                setLeftText(R.string.meet_header_left_back)
            }
            // The whole extras map is forwarded, not just the ticket.
            viewModel.handle(897705926, params)
        }
    }
}
