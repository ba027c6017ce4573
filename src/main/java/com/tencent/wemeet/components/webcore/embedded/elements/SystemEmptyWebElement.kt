/*
 * Element whose only addition is a main-thread destroy step that passes the nativePtr attribute,
 * parsed as a Long, to callNativeDestroyEmbedded.
 */
package com.tencent.wemeet.components.webcore.embedded.elements

import androidx.annotation.Keep

import com.tencent.wemeet.components.webcore.embedded.Attributes
import com.tencent.wemeet.components.webcore.embedded.TmEmbeddedElement

import kotlin.jvm.JvmOverloads

@Keep
internal class SystemEmptyWebElement @JvmOverloads constructor(val attrs: Attributes? = null) : TmEmbeddedElement(attrs) {
    override suspend fun onMainThreadDestroy() {
        // Nothing is destroyed when attrs is null, nativePtr is absent, or its value does not
        // parse as a Long.
        attrs?.let { attrs ->
            attrs.get("nativePtr")?.toLongOrNull()?.let { ptr ->
                callNativeDestroyEmbedded(ptr)
            }
        }
    }
}
