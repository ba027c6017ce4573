/*
 * Shows an assistant entry icon, fills its title from view-model data and routes in-meeting
 * event-bus traffic to assistant pages. After inflation the view binds its child views, sends
 * clicks to the view model and starts two collectors tied to the view's attachment. One collector
 * opens either the thought fragment or the assistant fragment for incoming actions. The other
 * sends each result back to the view model with the same command that clicks use. onUpdateUI
 * writes through binding, so it works only after onFinishInflate has run.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.coroutines.repeatOnAttached
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingEventBus
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.launch
import melvitro.ai.binding.TortaRaIconBinding

@WemeetModule(name = "melvitro_ai_assistant")
class TortaRaAssistantIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MVVMView<StatefulViewModel> {

    /**
     * Assigned in onFinishInflate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TortaRaIconBinding

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = TortaRaIconBinding.bind(this)
        // The click command is launched through launchWhenAttached, so it reaches the view model
        // only while the view is attached.
        setOnThrottleClickListener {
            viewModelScope.launchWhenAttached {
                viewModel.handle(196935)
            }
        }
        initFlowEvent()
    }

    @VMProperty(name = 652451)
    fun onUpdateUI(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[TortaRaAssistant] Data: $data", null, "TortaRaAssistantIconView.kt", "onUpdateUI", 90)
        val title = data.getString("TortaRaAssistantIconDataFields_kStringUIDataTitle")
        binding.titleView.text = title
        // The title is also the accessibility description, so screen readers announce the same
        // text that is shown.
        contentDescription = title
    }

    private fun initFlowEvent() {
        viewModelScope.launch {
            // Both collectors run inside repeatOnAttached blocks, which tie their collection to
            // this view's attachment rather than to the whole scope's lifetime.
            this@TortaRaAssistantIconView.repeatOnAttached {
                // 监听是否需要唤起页面
                InMeetingEventBus.actionFlow.collect { event ->
                    val reqCode = event.requestCode ?: return@collect
                    // An event is dropped if it has no request code or if its listener reference
                    // has been cleared, because both fragments' show calls need the request code
                    // and the host.
                    val host = event.listenerRef?.get() ?: return@collect

                    // 兼容个人观点中唤起事件，melvitro_ai_assistant/open_ai_assistant_personal_thought
                    val scheme = event.args?.getString("scheme")
                    // The personal-thought scheme is checked before the float-icon check, so such
                    // events always open TortaRaThoughtFragment and never reach the assistant
                    // page.
                    if (scheme == "wemeet://page/melvitro_ai_assistant/open_ai_assistant_personal_thought"
                    ) {
                        TortaRaThoughtFragment.show(reqCode, host, event.args)
                        return@collect
                    }

                    // Events that isFromFloatIcon flags are consumed without showing the assistant
                    // page.
                    if (TortaRaAssistantFragment.isFromFloatIcon(event.args)) {
                        // 从悬浮图标唤起时不启动相应页面
                        return@collect
                    }
                    TortaRaAssistantFragment.show(reqCode, host, event.args)
                }
            }
        }
        viewModelScope.launch {
            this@TortaRaAssistantIconView.repeatOnAttached {
                // 收集结果数据
                InMeetingEventBus.resultFlow.collect { result ->
                    viewModelScope.launchWhenAttached {
                        val bundle = result.bundle
                        viewModel.handle(
                            196935,
                            Variant.ofMap(
                                "from_src" to "ai_thought",
                                "thought_source" to (bundle?.getLong("thought_source", -1) ?: Variant.empty())
                            )
                        )
                    }
                }
            }
        }
    }

    override val viewModelType: Int get() = 1070071439
}
