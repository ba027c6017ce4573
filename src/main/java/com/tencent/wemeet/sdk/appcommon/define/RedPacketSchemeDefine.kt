package com.tencent.wemeet.sdk.appcommon.define

/**
 * bonus_pay_nx begins with the whole bonus_pay value, and red_packet_gallery is the end of
 * single_red_packet_gallery.
 */
object RedPacketSchemeDefine {
    //红包列表
    const val SCHEME_RED_PACKET_GALLERY = "wemeet://page/red_packet_gallery"
    //单个红包列表
    const val SCHEME_SINGLE_RED_PACKET_GALLERY = "wemeet://page/single_red_packet_gallery"
    //红包详情
    const val SCHEME_RED_PACKET_DETAIL = "wemeet://page/red_packet_detail"
    //红包发送
    const val SCHEME_RED_PACKET_SENDER = "wemeet://page/red_packet_sender"
    //红包支付
    const val SCHEME_BONUS_PAY = "wemeet://page/bonus_pay"
    //bonus_pay_nx
    const val SCHEME_BONUS_PAY_NX = "wemeet://page/bonus_pay_nx"
}
