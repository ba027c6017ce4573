/*
 * Supplies, when invoked, a log line under the getLandscapeScaleYDistance label with the distance.
 */
package com.tencent.wemeet.module.video.view

private class GetSimulatorLandscapeScaleYDistanceMessage(private val result: Float) : () -> String {
    override fun invoke(): String {
        return "getLandscapeScaleYDistance:$result"
    }
}
