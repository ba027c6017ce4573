/*
 * Supplies, when invoked, a log line with the landscape horizontal scale distance.
 */
package com.tencent.wemeet.module.video.view

private class GetLandscapeScaleXDistanceMessage(private val result: Float) : () -> String {
    override fun invoke(): String {
        return "getLandscapeScaleXDistance:$result"
    }
}
