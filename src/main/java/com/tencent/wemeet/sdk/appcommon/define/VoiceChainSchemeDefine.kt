/*
 * Holds the only voice_chain route, used for the howling alert page.
 */
package com.tencent.wemeet.sdk.appcommon.define

object VoiceChainSchemeDefine {
    /// 啸叫提示框
    const val SCHEME_VOICE_CHAIN_AUDIO_HOWLING_ALERT = "wemeet://page/voice_chain/audio_howling_alert"
}
