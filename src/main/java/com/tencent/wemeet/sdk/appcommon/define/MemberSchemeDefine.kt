package com.tencent.wemeet.sdk.appcommon.define

/**
 * Names that read alike can hide different levels: SCHEME_INMEETING_MEMBER_CHANGE_NICKNAME is
 * inmeeting/member/change_nickname while SCHEME_INMEETING_MEMBER_CHANGE_NICK_NAME is
 * inmeeting/member_change_nick_name. Likewise SCHEME_INMEETING_MEMBER_LIST is
 * inmeeting/member_list but SCHEME_INMEETING_MEMBER_HOST_KEY is inmeeting/member/host_key.
 * inmeeting/kickout is the start of inmeeting/kickout/audio_capture, and inmeeting/more/settings
 * differs from inmeeting/more/sub/settings only by the extra sub/ level, so check the full string
 * when adding or editing a value.
 */
object MemberSchemeDefine {
    //参会人列表页面
    const val SCHEME_INMEETING_MEMBER_LIST = "wemeet://page/inmeeting/member_list"
    //邀请列表页面
    const val SCHEME_INMEETING_INVITE_LIST = "wemeet://page/inmeeting/invite_list"
    //修改昵称
    const val SCHEME_INMEETING_MEMBER_MODIFY_NICKNAME = "wemeet://page/inmeeting/member/modify_nickname"
    //主持人密钥
    const val SCHEME_INMEETING_MEMBER_HOST_KEY = "wemeet://page/inmeeting/member/host_key"
    //成员变更昵称
    const val SCHEME_INMEETING_MEMBER_CHANGE_NICKNAME = "wemeet://page/inmeeting/member/change_nickname"
    //展开选中成员
    const val SCHEME_INMEETING_MEMBER_EXPAND_SELECTED_MEMBERS = "wemeet://page/inmeeting/member/expand_selected_members"
    //选择参会人
    const val SCHEME_INMEETING_MEMBER_SELECT_MEMBERS = "wemeet://page/inmeeting/member/select_members"
    //multi_device_join_tips
    const val SCHEME_INMEETING_MULTI_DEVICE_JOIN_TIPS = "wemeet://page/inmeeting/multi_device_join_tips"
    //safety/push
    const val SCHEME_INMEETING_SAFETY_PUSH = "wemeet://page/inmeeting/safety/push"
    //参会人特殊主持人列表
    const val SCHEME_INMEETING_MEMBER_SPECIFIED_HOST_LIST = "wemeet://page/inmeeting/member/specified_host_list"
    //safety/settings
    const val SCHEME_INMEETING_SAFETY_SETTINGS = "wemeet://page/inmeeting/safety/settings"
    //webinar_members
    const val SCHEME_INMEETING_WEBINAR_MEMBERS = "wemeet://page/inmeeting/webinar_members"
    //suspend_participant_window
    const val SCHEME_INMEETING_SUSPEND_PARTICIPANT_WINDOW = "wemeet://page/inmeeting/suspend_participant_window"
    //member_change_nick_name
    const val SCHEME_INMEETING_MEMBER_CHANGE_NICK_NAME = "wemeet://page/inmeeting/member_change_nick_name"
    //kickout/audio_capture
    const val SCHEME_INMEETING_KICKOUT_AUDIO_CAPTURE = "wemeet://page/inmeeting/kickout/audio_capture"
    //more/settings
    const val SCHEME_INMEETING_MORE_SETTINGS = "wemeet://page/inmeeting/more/settings"
    //参会成员页面
    const val SCHEME_INMEETING_MEMBERS = "wemeet://page/inmeeting/members"
    //member/report_violation
    const val SCHEME_INMEETING_MEMBER_REPORT_VIOLATION = "wemeet://page/inmeeting/member/report_violation"
    //inviting_member_list
    const val SCHEME_INMEETING_INVITING_MEMBER_LIST = "wemeet://page/inmeeting/inviting_member_list"
    //member_change_name_badge
    const val SCHEME_INMEETING_MEMBER_CHANGE_NAME_BADGE = "wemeet://page/inmeeting/member_change_name_badge"
    //踢出状态页面
    const val SCHEME_INMEETING_KICKOUT = "wemeet://page/inmeeting/kickout"
    //emoji互动引导页面（Pay）
    const val SCHEME_INMEETING_INTERACT_EMOJI_PAY_GUIDE = "wemeet://page/inmeeting/interact_emoji_pay_guide"
    //inmeeting/interact_emoji_guide
    const val SCHEME_INMEETING_INTERACT_EMOJI_GUIDE = "wemeet://page/inmeeting/interact_emoji_guide"
    //已举手成员列表
    const val SCHEME_INMEETING_RAISE_HAND_MEMBER_LIST = "wemeet://page/inmeeting/raise_hand_member_list"
    //机器人入会通知
    const val SCHEME_INMEETING_BOT_JOIN_NOTIFY = "wemeet://page/inmeeting/bot/join_notify"
    //更多设置分页
    const val SCHEME_INMEETING_MORE_SUB_SETTINGS = "wemeet://page/inmeeting/more/sub/settings"


    //查看个人信息
    const val SCHEME_PROFILE_MEMBER_SOCIAL_PROFILE = "wemeet://page/profile/member_social_profile"

}
