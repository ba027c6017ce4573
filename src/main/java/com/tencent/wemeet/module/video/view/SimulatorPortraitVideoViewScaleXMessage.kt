/*
 * Formats the stored scaleX on invoke; 2f gives "scaleSimulatorPortraitVideoView_scaleX:2.0",
 * never null.
 */
package com.tencent.wemeet.module.video.view

import kotlin.jvm.functions.Function0

private class SimulatorPortraitVideoViewScaleXMessage(private val scaleX: Float) :
    Function0<String?> {
    override fun invoke(): String? = "scaleSimulatorPortraitVideoView_scaleX:$scaleX"
}
