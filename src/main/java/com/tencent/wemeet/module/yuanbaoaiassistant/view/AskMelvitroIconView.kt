/*
 * A ConstraintLayout that shows a title taken from its view model and sends an action to that
 * model when tapped. After inflation it binds the layout, wires a throttled click and starts
 * collecting shared meeting events. Each event that names a container and still holds its listener
 * opens a bottom-sheet fragment in that container. Title updates arrive through onUpdateUI, which
 * relies on the binding that onFinishInflate creates first.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.yuanbaoaiassistant.fragment.InmeetingAskMelvitroFragment
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingBaseBottomSheetFragment
import com.tencent.wemeet.sdk.meeting.inmeeting.EventFlowHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlinx.coroutines.launch

import melvitro.ai.binding.AskMelvitroIconBinding

/**
 * AI 问元宝图标
 */
@WemeetModule(name = "melvitro_ai_assistant")
class AskMelvitroIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {


    private fun initFlowEvent() {
        // Collection runs in the view-model scope, not the window's lifetime, which is why each
        // event first checks that the view is still attached.
        viewModelScope.launch {
            EventFlowHolder.events.collect { event ->
                if (!isAttachedToWindow) return@collect
                // Events with no container id, or whose weak listener reference has been cleared,
                // are dropped without logging.
                val containerId = event.containerId ?: return@collect
                val listener = event.listenerRef?.get() ?: return@collect
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "[AskMelvitro] Received event, containerId=$containerId",
                    null, "AskMelvitroIconView.kt", "emit", 55
                )

                // isOnlyRecyclePanelInteract reads the "preload" flag from args and falls back to
                // false when the args or the key are absent.
                MeetingBaseBottomSheetFragment.MANAGER.showFragment(
                    containerId,
                    "AskMelvitroFragment",
                    listener,
                    isOnlyRecyclePanelInteract = event.args?.getBoolean("preload", false) ?: false
                ) {
                    // When args exist they become the fragment's arguments, and they must carry a
                    // "url" string; the Long scene is narrowed to Int for the call while the map
                    // keeps the Long.
                    InmeetingAskMelvitroFragment().apply {
                        event.args?.let {
                            this.arguments = it
                            val scene = it.getLong("scene")
                            val url = it.getString("url")!!
                            onEventReceived(url, scene.toInt(), Variant.ofMap("scene" to scene))
                        }
                    }
                }
            }
        }
    }


    /**
     * Assigned in onFinishInflate, so onUpdateUI must not run before inflation or it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AskMelvitroIconBinding

    override val viewModelType: Int get() {
        return 191194656
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = AskMelvitroIconBinding.bind(this)
        setOnThrottleClickListener {
            // The action is sent only while the view is attached.
            viewModelScope.launchWhenAttached {
                viewModel.handle(953460)
            }
        }

        initFlowEvent()
    }

    @VMProperty(name = 850872)
    fun onUpdateUI(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[AskMelvitro] data: $data", null,
            "AskMelvitroIconView.kt", "onUpdateUI", 80
        )
        val title = data.getString("AskMelviTroAppboxIconDataFields_kStringUIDataTitle")
        binding.titleView.text = title
        // Using the title as content description makes accessibility services read the same text.
        contentDescription = title
    }

    companion object
}
