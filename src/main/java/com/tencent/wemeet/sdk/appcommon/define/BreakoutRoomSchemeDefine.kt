/*
 * Lists breakout room addresses as string constants, one per page or action.
 */
package com.tencent.wemeet.sdk.appcommon.define

object BreakoutRoomSchemeDefine {
    /**
     * 小组讨论初始化
     */
    const val SCHEME_BREAKOUT_ROOM_INIT = "wemeet://breakout_room/init"

    /**
     * 小组讨论页面
     */
    const val SCHEME_BREAKOUT_ROOM = "wemeet://page/breakout_room"

    /**
     * 小组讨论-设置
     */
    const val SCHEME_BREAKOUT_ROOM_SETTING = "wemeet://page/breakout_room/setting"

    /**
     * 小组讨论-成员选择页
     */
    const val SCHEME_BREAKOUT_ROOM_MEMBER_SELECT = "wemeet://page/breakout_room/member_select"

    /**
     * 小组讨论-成员分组
     */
    const val SCHEME_BREAKOUT_ROOM_ASSIGNMENT = "wemeet://page/breakout_room/assignment"

    /**
     * 小组讨论-重命名
     */
    const val SCHEME_BREAKOUT_ROOM_CHANGE_NAME = "wemeet://page/breakout_room/change_name"

    /**
     * 小组讨论-自助选择加入分组
     */
    const val SCHEME_BREAKOUT_ROOM_JOIN_ROOM = "wemeet://page/breakout_room/join_room"

    /**
     * 小组讨论-创建选项
     */
    const val SCHEME_BREAKOUT_ROOM_CREATE_SELECT = "wemeet://page/breakout_room/create_select"
}
