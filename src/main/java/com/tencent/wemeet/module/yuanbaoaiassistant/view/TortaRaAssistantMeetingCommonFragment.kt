/*
 * Bottom-sheet assistant page opened by tapping the assistant icon during a meeting. Its companion
 * show asks the shared MeetingBaseBottomSheetFragment manager to place it in the given container
 * under a fixed tag. The manager receives a factory lambda that builds the fragment with the
 * caller's arguments.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view

import android.os.Bundle
import android.view.View
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingBaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 会议中主动点击 Ai 助手图标展示的页面
 */
class TortaRaAssistantMeetingCommonFragment: TortaRaAssistantFragment() {

    companion object {
        fun show(containerId: Int, host: BaseBottomSheetFragment.BottomSheetHost, bundle: Bundle? = null) {
            MeetingBaseBottomSheetFragment.MANAGER.show(
                containerId = containerId,
                tag = "melvitro_ai_assistant_meeting_common_fragment",
                host = host
            ) {
                TortaRaAssistantMeetingCommonFragment().apply {
                    //参数设置
                    arguments = bundle ?: Bundle()
                }
            }
        }
    }

    /**
     * Both isEnabled and isDismissible report false for this page.
     */
    override fun isEnabled(): Boolean = false

    override fun isDismissible(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs the instance when its view is created, tagged as the common ai web page.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[common ai web] $this", null,
            "TortaRaAssistantMeetingCommonFragment.kt", "onViewCreated", 12)
    }
}
