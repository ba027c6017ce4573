/*
 * Function object that asks the given ITmWebKitHost to remove the view for the captured id.
 */
package com.tencent.wemeet.websdk.internal

internal class TmWebKitSessionUnInitTmWebView(id: Long) : (ITmWebKitHost) -> Unit {
    private val id = id
    override fun invoke(callAidlSafely: ITmWebKitHost) {
        callAidlSafely.removeView(id)
    }
}
