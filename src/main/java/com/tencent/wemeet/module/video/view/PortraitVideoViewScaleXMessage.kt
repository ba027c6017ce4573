/*
 * Formats the stored portrait scaleX on invoke; 0.75f gives "scalePortraitVideoView_scaleX:0.75".
 */
package com.tencent.wemeet.module.video.view

import kotlin.jvm.functions.Function0

private class PortraitVideoViewScaleXMessage(private val scaleX: Float) : Function0<String> {
    override fun invoke(): String = "scalePortraitVideoView_scaleX:${scaleX}"
}
