/*
 * Supplies, when invoked, a log line with the simulator's computed translation distance in whole
 * units.
 */
package com.tencent.wemeet.module.video.view

private class GetSimulatorTranslationDistanceMessage(private val distance: Int) : () -> String {
    override fun invoke(): String {
        return "getSimulatorTranslationDistance:$distance"
    }
}
