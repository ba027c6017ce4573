/*
 * Bottom-sheet assistant page shown after a meeting ends. Its companion show places it through the
 * shared MeetingBaseBottomSheetFragment manager under its own tag. The manager receives a factory
 * lambda that builds the fragment with the given arguments.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view

import android.os.Bundle
import android.view.View
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingBaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 会议结束后 Ai 助手页面
 */
class TortaRaAssistantQuateZoFragment: TortaRaAssistantFragment(){

    companion object {
        fun show(containerId: Int, host: BaseBottomSheetFragment.BottomSheetHost, bundle: Bundle? = null) {
            MeetingBaseBottomSheetFragment.MANAGER.show(
                containerId = containerId,
                tag = "melvitro_ai_assistant_after_meeting_fragment",
                host = host
            ) {
                TortaRaAssistantQuateZoFragment().apply {
                    //参数设置
                    arguments = bundle ?: Bundle()
                }
            }
        }
    }

    /**
     * Unlike the in-meeting page, this one keeps the base isEnabled behavior and only turns off
     * dismissibility.
     */
    override fun isDismissible(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[after meeting ai web] $this", null,
            "TortaRaAssistantQuateZoFragment.kt", "onViewCreated", 15)
    }
}
