/*
 * Exposes two static entry points. One reports the device's default locale as a BCP 47 language
 * tag. The other hands a URI string to OperateManager, which picks a handler by scheme and reports
 * whether anything was launched.
 */
package com.tencent.wemeet.jnilib.base

import androidx.annotation.Keep
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.Locale

@Keep
object AndroidProviderImpl {
    @JvmStatic
    fun innerGetSystemLanguage(): String {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "innerGetSystemLanguage", null, "AndroidProviderImpl.kt",
                "innerGetSystemLanguage", 29)
        try {
            val systemLanguageTag = Locale.getDefault().toLanguageTag()
            if (!systemLanguageTag.isNullOrEmpty()) {
                return systemLanguageTag
            }
            LoggerHolder.log(3, LogTag.DEFAULT.name,
                    "Failed to get system language. toLanguageTag() returned null or empty.", null,
                    "AndroidProviderImpl.kt", "innerGetSystemLanguage", 34)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name,
                    "An unexpected error occurred while getting system language.", e, "AndroidProviderImpl.kt",
                    "innerGetSystemLanguage", 40)
        }
        // Reached when the tag is empty or any exception occurs, so callers get an empty string
        // instead of an error.
        return ""
    }

    @JvmStatic
    fun innerOpen(scheme: String): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "inner open: $scheme", null, "AndroidProviderImpl.kt", "innerOpen", 23)
        return OperateManager.process(scheme)
    }
}
