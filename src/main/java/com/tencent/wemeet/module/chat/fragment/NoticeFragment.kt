package com.tencent.wemeet.module.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingBaseBottomSheetFragment

class NoticeFragment : MeetingBaseBottomSheetFragment() {
    companion object {
        /**
         * Opens the notice sheet in the given container under the fixed tag
         * "chatting_notice_fragment"; the Boolean result is whatever showFragment reports.
         */
        fun show(
            containerId: Int,
            host: BaseBottomSheetFragment.BottomSheetHost,
            params: Bundle?
        ): Boolean {
            return MeetingBaseBottomSheetFragment.showFragment(
                containerId,
                "chatting_notice_fragment",
                host
            ) {
                // The factory lambda is handed to showFragment; params may be null, leaving the
                // fragment without arguments.
                NoticeFragment().apply {
                    arguments = params
                }
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // Inflated with a null parent, so the root's layout params from XML are not applied here.
        return inflater.inflate(R.layout.fragment_notice, null)
    }
}
