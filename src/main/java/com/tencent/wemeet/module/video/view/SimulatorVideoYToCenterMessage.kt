/*
 * Formats the stored translationY on invoke; 8f gives "translateSimulatorVideoYToCenter:8.0".
 */
package com.tencent.wemeet.module.video.view

import kotlin.jvm.functions.Function0

private class SimulatorVideoYToCenterMessage(private val translationY: Float) : Function0<String> {
    override fun invoke(): String = "translateSimulatorVideoYToCenter:${translationY}"
}
