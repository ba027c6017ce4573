/*
 * Maps chat scheme paths to the screens the shared router opens for them. Meeting notice and
 * in-meeting chat become fragments hosted by InMeetingActivity. The chat_activity path uses a
 * split target that names its host by class-name string. The remaining paths each start their own
 * activity.
 */
package app.chat

import com.tencent.wemeet.module.chat.activity.ChatFilePreviewActivity
import com.tencent.wemeet.module.chat.activity.ChatRecordActivity
import com.tencent.wemeet.module.chat.activity.ChatRecordDownloadActivity
import com.tencent.wemeet.module.chat.activity.ChattingSettingActivity
import com.tencent.wemeet.module.chat.activity.UserListChattingActivity
import com.tencent.wemeet.module.chat.activity.UserListChattingFragment
import com.tencent.wemeet.module.chat.fragment.NoticeFragment
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget
import com.tencent.wemeet.sdk.base.router.SplitActivityRouterTarget
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity

/**
 * 聊天模块路由：scheme 路径 -> 目标 Activity / Fragment。
 */
object ChatRouterMapping : RouterMapping() {

    /**
     * Keys are compared as whole strings by the Map, so a path must match character for character,
     * and mapOf keeps only the last target for any repeated key. The chat_activity host is a plain
     * string rather than a class reference, so renaming or moving InMeetingActivity is not caught
     * at compile time here.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/meeting_notice" to RouterFragmentTarget(InMeetingActivity::class.java, NoticeFragment::class.java),
        "wemeet://page/inmeeting/chat" to RouterFragmentTarget(InMeetingActivity::class.java, UserListChattingFragment::class.java),
        "wemeet://page/inmeeting/setting/chat" to RouterActivityTarget(ChattingSettingActivity::class.java),
        "wemeet://page/chat_record" to RouterActivityTarget(ChatRecordActivity::class.java),
        "wemeet://page/chat_activity" to SplitActivityRouterTarget("com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity", UserListChattingActivity::class.java),
        "wemeet://page/chat_file_preview" to RouterActivityTarget(ChatFilePreviewActivity::class.java),
        "wemeet://page/chatrecord/chat_file_download" to RouterActivityTarget(ChatRecordDownloadActivity::class.java),
    )
}
