/*
 * Turns the stored portrait flag into text on invoke, such as "isVideoPortrait:true", never null.
 */
package com.tencent.wemeet.module.video.view

import kotlin.jvm.functions.Function0

private class IsVideoPortraitMessage(private val isVideoPortrait: Boolean) : Function0<String?> {
    override fun invoke(): String? = "isVideoPortrait:$isVideoPortrait"
}
