/*
 * Supplies, when invoked, a log line under the getLandscapeScaleXDistance label with the distance.
 */
package com.tencent.wemeet.module.video.view

private class GetSimulatorLandscapeScaleXDistanceMessage(private val result: Float) : () -> String {
    override fun invoke(): String {
        return "getLandscapeScaleXDistance:$result"
    }
}
