/*
 * Supplies, when invoked, a log line with the simulator's portrait vertical scale factor.
 */
package com.tencent.wemeet.module.video.view

private class GetSimulatorPortraitScaleYMessage(private val result: Float) : () -> String {
    override fun invoke(): String {
        return "getSimulatorPortraitScaleY:$result"
    }
}
