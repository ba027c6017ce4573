/*
 * Formats the stored landscape scaleY on invoke; 1.5f gives "scaleLandscapeVideoView_scaleY:1.5".
 */
package com.tencent.wemeet.module.video.view

import kotlin.jvm.functions.Function0

private class LandscapeVideoViewScaleYMessage(private val scaleY: Float) : Function0<String?> {
    override fun invoke(): String? = "scaleLandscapeVideoView_scaleY:$scaleY"
}
