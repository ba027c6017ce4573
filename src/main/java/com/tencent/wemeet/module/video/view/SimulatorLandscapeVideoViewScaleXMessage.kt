/*
 * Formats scaleX with the same label as LandscapeVideoViewScaleXMessage, so their texts look
 * identical.
 */
package com.tencent.wemeet.module.video.view

import kotlin.jvm.functions.Function0

private class SimulatorLandscapeVideoViewScaleXMessage(private val scaleX: Float) :
    Function0<String?> {
    override fun invoke(): String? = "scaleLandscapeVideoView_scaleX:$scaleX"
}
