/*
 * Builds its text only when invoked; a translationY of 12.5f gives "translateVideoY:12.5".
 */
package com.tencent.wemeet.module.video.view

import kotlin.jvm.functions.Function0

private class BigHeightVideoYMessage(private val translationY: Float) : Function0<String> {
    override fun invoke(): String = "translateVideoY:${translationY}"
}
