/*
 * Supplies, when invoked, a log line with the landscape vertical scale distance.
 */
package com.tencent.wemeet.module.video.view

private class GetLandscapeScaleYDistanceMessage(private val result: Float) : () -> String {
    override fun invoke(): String {
        return "getLandscapeScaleYDistance:$result"
    }
}
