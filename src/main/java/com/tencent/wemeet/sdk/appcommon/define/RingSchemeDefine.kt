package com.tencent.wemeet.sdk.appcommon.define

/**
 * The value nx_ringing is the start of nx_ringing_transparent, which differs only by the trailing
 * _transparent.
 */
object RingSchemeDefine {
    //响铃页面
    const val SCHEME_RING_RINGING = "wemeet://page/ring/ringing"
    //响铃页面NX
    const val SCHEME_RING_NX_RINGING = "wemeet://page/ring/nx_ringing"
    //响铃页面NX通知
    const val SCHEME_RING_NX_NOTIFICATION_RINGING = "wemeet://page/ring/nx_notification_ringing"
    //悬浮窗权限引导
    const val SCHEME_RING_NX_WINDOW_PERMISSION_GUIDE = "wemeet://page/ring/nx_window_permission_guide"
    //nx_ringing_transparent
    const val SCHEME_RING_NX_RINGING_TRANSPARENT = "wemeet://page/ring/nx_ringing_transparent"
}
