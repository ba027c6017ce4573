/*
 * Holds fixed lists of device model strings matched exactly and case-sensitively, plus a test of
 * the running device's brand that ignores letter case.
 */
package com.tencent.wemeet.sdk.util

import android.os.Build
import java.util.Locale

object DeviceModelChecker {
    private val models = arrayListOf(
        "LYA-AL00"
    )

    fun isListedModel(model: String): Boolean {
        return models.contains(model)
    }

    fun isHonorOrHuawei(): Boolean = (Build.BRAND.lowercase(Locale.getDefault()) == "honor" || Build.BRAND.lowercase(Locale.getDefault()) == "huawei")

    fun isTahModel(model: String): Boolean {
        return arrayOf(
            "TAH-AN00m"
        ).contains(model)
    }
}
