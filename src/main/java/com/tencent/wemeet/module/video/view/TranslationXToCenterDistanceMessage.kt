/*
 * Formats the stored Int result on invoke; -45 gives "getTranslationXToCenterDistance:-45".
 */
package com.tencent.wemeet.module.video.view

import kotlin.jvm.functions.Function0

private class TranslationXToCenterDistanceMessage(private val result: Int) : Function0<String> {
    override fun invoke(): String = "getTranslationXToCenterDistance:$result"
}
