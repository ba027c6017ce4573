/*
 * Gives the native side an element with no content of its own; its only job is to hand a native
 * pointer to the base class's embedded-object destruction call.
 */
package com.tencent.wemeet.components.webview.embedded.elements

import androidx.annotation.Keep
import com.tencent.wemeet.components.webview.embedded.ElementAttributes
import com.tencent.wemeet.components.webview.embedded.TmEmbeddedElement
import kotlin.jvm.JvmOverloads

/**
 * 空元素，只负责销毁 Native 端对应的嵌入对象。
 */
@Keep
class SystemEmptyWebElement @JvmOverloads constructor(attrs: ElementAttributes? = null) :
    TmEmbeddedElement(attrs) {
    fun destroyEmbedded(nativePtr: Long) {
        super.callNativeDestroyEmbedded(nativePtr)
    }
}
