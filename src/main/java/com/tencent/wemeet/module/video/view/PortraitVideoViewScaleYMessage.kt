/*
 * Formats the stored portrait scaleY on invoke; 0.75f gives "scalePortraitVideoView_scaleY:0.75".
 */
package com.tencent.wemeet.module.video.view

import kotlin.jvm.functions.Function0

private class PortraitVideoViewScaleYMessage(private val scaleY: Float) : Function0<String> {
    override fun invoke(): String = "scalePortraitVideoView_scaleY:${scaleY}"
}
