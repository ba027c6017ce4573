/*
 * Supplies, when invoked, a log line with the landscape vertical scale factor.
 */
package com.tencent.wemeet.module.video.view

private class GetLandscapeScaleYMessage(private val result: Float) : () -> String {
    override fun invoke(): String {
        return "getLandscapeScaleY:$result"
    }
}
