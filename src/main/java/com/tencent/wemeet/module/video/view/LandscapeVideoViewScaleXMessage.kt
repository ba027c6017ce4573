/*
 * Formats the stored landscape scaleX on invoke; 1.5f gives "scaleLandscapeVideoView_scaleX:1.5".
 */
package com.tencent.wemeet.module.video.view

import kotlin.jvm.functions.Function0

private class LandscapeVideoViewScaleXMessage(private val scaleX: Float) : Function0<String?> {
    override fun invoke(): String? = "scaleLandscapeVideoView_scaleX:$scaleX"
}
