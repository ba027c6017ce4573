/*
 * Supplies, when invoked, a log line with the landscape horizontal scale factor.
 */
package com.tencent.wemeet.module.video.view

private class GetLandscapeScaleXMessage(private val result: Float) : () -> String {
    override fun invoke(): String {
        return "getLandscapeScaleX:$result"
    }
}
