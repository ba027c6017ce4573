/*
 * Supplies, when invoked, a log line with the simulator's portrait vertical scale distance.
 */
package com.tencent.wemeet.module.video.view

private class GetSimulatorPortraitScaleYDistanceMessage(private val result: Float) : () -> String {
    override fun invoke(): String {
        return "getSimulatorPortraitScaleYDistance:$result"
    }
}
