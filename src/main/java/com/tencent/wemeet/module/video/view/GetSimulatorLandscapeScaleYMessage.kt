/*
 * Supplies, when invoked, a log line under the getLandscapeScaleY label with the factor.
 */
package com.tencent.wemeet.module.video.view

private class GetSimulatorLandscapeScaleYMessage(private val result: Float) : () -> String {
    override fun invoke(): String {
        return "getLandscapeScaleY:$result"
    }
}
