/*
 * Supplies, when invoked, a log line with the portrait vertical scale factor.
 */
package com.tencent.wemeet.module.video.view

private class GetPortraitScaleYMessage(private val result: Float) : () -> String {
    override fun invoke(): String {
        return "getPortraitScaleY:$result"
    }
}
