/*
 * Supplies, when invoked, a log line with the portrait horizontal scale factor.
 */
package com.tencent.wemeet.module.video.view

private class GetPortraitScaleXMessage(private val result: Float) : () -> String {
    override fun invoke(): String {
        return "getPortraitScaleX:$result"
    }
}
