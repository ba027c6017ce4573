/*
 * Formats scaleY with the same label as LandscapeVideoViewScaleYMessage, so their texts look
 * identical.
 */
package com.tencent.wemeet.module.video.view

import kotlin.jvm.functions.Function0

private class SimulatorLandscapeVideoViewScaleYMessage(private val scaleY: Float) :
    Function0<String?> {
    override fun invoke(): String? = "scaleLandscapeVideoView_scaleY:$scaleY"
}
