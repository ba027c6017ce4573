/*
 * Shows the red packet detail screen, bridging a stateful view model and an item detail child
 * view. onFinishInflate builds the binding, and later onViewModelAttached reads the activity's
 * intent extras. Once a non-empty "ticket" is found, it sets up the header back button and sends
 * those extras to the view model. State updates with codes 100 to 103 pass their "data" map down
 * to the child. The child reports back and load-more clicks to this view, which forwards them to
 * the view model.
 */
package com.tencent.wemeet.module.redpacket.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import redpacket.binding.RedPacketDetailBinding
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.sdk.meeting.inmeeting.view.redpacket.RedPacketItemDetailView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "red_packet")
class RedPacketDetailView : ConstraintLayout, MVVMStatefulView,
    RedPacketItemDetailView.ClickListener {

    /**
     * A new metadata object wrapping the same fixed identifier is built on every read.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(173871497)
    private lateinit var binding: RedPacketDetailBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This binds to children that are already inflated. It must happen before
        // onViewModelAttached or onStateChange use binding.
        binding = RedPacketDetailBinding.bind(this)
    }

    /**
     * Attaching the view model starts parameter parsing and then makes the status bar transparent.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        onBind()
        activity.setStatusBarColor(android.R.color.transparent)
    }

    private fun renderState(uiData: Variant.Map, state: Int) {
        // The listener is set before each UI event is handled, so the child can always report
        // clicks while it reacts to state.
        binding.rpItemDetail.setClickListener(this)
        binding.rpItemDetail.handleUiEvent(uiData, state)
    }

    private fun withViewModel(block: () -> Unit) {
        // With no view model attached, the call is dropped after a level-3 log entry instead of
        // running.
        if (!isViewModelAttached) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "viewModel not attached!", null,
                "RedPacketDetailView.kt", "withViewModel", 92
            )
            return
        }
        block()
    }

    /**
     * The ticket the child reports is sent on as a one-entry map.
     */
    override fun onBackClick(ticket: String) {
        viewModel.handle(
            851964340,
            Variant.CREATOR.ofMap(
                "ticket" to ticket
            )
        )
    }

    override fun onLoadMore() {
        withViewModel {
            // The load-more request carries no payload.
            viewModel.handle(1190663796)
        }
    }

    /**
     * 解析view的入参数据
     */
    fun onBind() {
        // Missing extras make params null, and onBind returns without logging.
        val intent = activity.intent
        val bundleExtra = intent.extras
        // 检验参数是否为空
        val params = bundleExtra?.toVariant()
        if (params == null) {
            return
        } else if (!(params.has("ticket") && params.getString("ticket").isNotEmpty())) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, params.toString(), null,
                "RedPacketDetailView.kt", "onBind", 102
            )
            return
        }
        // The safe call skips header setup when this binding field is null.
        binding.redPacketDetailHeaderView?.run {
            setLeftClickListener {
                onHeaderLeftClick()
            }
            setLeftText(R.string.meet_header_left_back)
        }
        // The whole extras map is sent, not only the ticket.
        viewModel.handle(897705926, params)
    }

    private fun onHeaderLeftClick() {
        viewModel.handle(615791744)
        // The view model is notified before the activity closes.
        activity.finish()
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        val data = value.getMap("data")
        // Example: {"state":101,"data":{…}} renders that data with state 101, and a missing "data"
        // becomes an empty map. Any other state code is ignored.
        when (val state = value.getInt("state")) {
            100, 101, 102, 103 -> {
                renderState(data ?: Variant.CREATOR.newMap(), state)
            }
            else -> {}
        }
    }
}
