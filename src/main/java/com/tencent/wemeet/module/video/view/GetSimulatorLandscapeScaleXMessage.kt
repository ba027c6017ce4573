/*
 * Supplies, when invoked, a log line under the getLandscapeScaleX label with the factor.
 */
package com.tencent.wemeet.module.video.view

private class GetSimulatorLandscapeScaleXMessage(private val result: Float) : () -> String {
    override fun invoke(): String {
        return "getLandscapeScaleX:$result"
    }
}
