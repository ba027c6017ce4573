package com.tencent.wemeet.websdk.internal

/**
 * Forwards id and enabled as given to setVisible.
 */
internal class SetDebugEnabledCall(private val id: Long, private val enabled: Boolean) : (TmWebKitSession2) -> Unit {
    override fun invoke(callAidlSafely: TmWebKitSession2) {
        callAidlSafely.setVisible(id, enabled)
    }
}
