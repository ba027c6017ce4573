/*
 * Formats the Int result with the same label as TranslationYToCenterDistanceMessage, e.g. ":-45".
 */
package com.tencent.wemeet.module.video.view

import kotlin.jvm.functions.Function0

private class SimulatorTranslationYToCenterDistanceMessage(private val result: Int) :
    Function0<String> {
    override fun invoke(): String = "getTranslationYToCenterDistance:$result"
}
