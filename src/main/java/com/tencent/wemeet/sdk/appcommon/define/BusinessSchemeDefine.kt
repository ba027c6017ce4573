package com.tencent.wemeet.sdk.appcommon.define

object BusinessSchemeDefine {
    /**
     * 拉起 尊享版 音频增强提示 弹窗
     */
    const val SCHEME_ENHANCE_VOICE_VIP_TIP = "wemeet://page/enhance_voice_vip_tip"

    /**
     * 画质增强付费引导弹窗
     */
    const val SCHEME_IMAGE_PAY_GUIDE_DIALOG = "wemeet://page/image_pay_guide_dialog"

    /**
     * 付费引导提示
     */
    const val SCHEME_PAY_GUIDE_TIP = "wemeet://page/pay_guide_tip"
}
