/*
 * Supplies, when invoked, a log line with the portrait horizontal scale distance.
 */
package com.tencent.wemeet.module.video.view

private class GetPortraitScaleXDistanceMessage(private val result: Float) : () -> String {
    override fun invoke(): String {
        return "getPortraitScaleXDistance:$result"
    }
}
