/*
 * Supplies, when invoked, a log line with the simulator's portrait horizontal scale factor.
 */
package com.tencent.wemeet.module.video.view

private class GetSimulatorPortraitScaleXMessage(private val result: Float) : () -> String {
    override fun invoke(): String {
        return "getSimulatorPortraitScaleX:$result"
    }
}
