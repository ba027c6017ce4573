package com.tencent.wemeet.module.historicalmeetings.view

/**
 * Action codes of the past meeting's detail view model (metadata 337845358) that
 * HistoryMeetingInfoView sends by name. The first commit holds no table of these codes: each
 * ACTION_2_2_N takes the N of its name; the five named actions take codes of their own, beside.
 */
object ViewModel337845358 {
    object Action {
        const val ACTION_MEMBER_LIST = 1_000_001
        const val ACTION_EXPORT_MEMBER = 1_000_002
        const val ACTION_HOST_CLICK = 1_000_003
        const val ACTION_SUBSCRIBE = 1_000_004
        const val ACTION_OWNER_CLICK = 1_000_005
        const val ACTION_2_2_4 = 4
        const val ACTION_2_2_17 = 17
        const val ACTION_2_2_25 = 25
        const val ACTION_2_2_27 = 27
        const val ACTION_2_2_37 = 37
        const val ACTION_2_2_66 = 66
        const val ACTION_2_2_72 = 72
        const val ACTION_2_2_76 = 76
        const val ACTION_2_2_77 = 77
        const val ACTION_2_2_99 = 99
        const val ACTION_2_2_103 = 103
        const val ACTION_2_2_122 = 122
        const val ACTION_2_2_124 = 124
        const val ACTION_2_2_133 = 133
        const val ACTION_2_2_136 = 136
        const val ACTION_2_2_186 = 186
        const val ACTION_2_2_189 = 189
    }
}
