/*
 * Supplies, when invoked, a log line with the portrait vertical scale distance.
 */
package com.tencent.wemeet.module.video.view

private class GetPortraitScaleYDistanceMessage(private val result: Float) : () -> String {
    override fun invoke(): String {
        return "getPortraitScaleYDistance:$result"
    }
}
