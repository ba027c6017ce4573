/*
 * Formats the stored translationX on invoke; 8f gives "translateVideoXToCenter:8.0".
 */
package com.tencent.wemeet.module.video.view

import kotlin.jvm.functions.Function0

private class SimulatorVideoXToCenterMessage(private val translationX: Float) : Function0<String> {
    override fun invoke(): String = "translateVideoXToCenter:${translationX}"
}
