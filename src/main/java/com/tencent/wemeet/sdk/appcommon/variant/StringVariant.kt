/*
 * Holds a fixed Kotlin string as a JVM-side variant that returns that string as is, reports type
 * code 2 and builds a native variant from it when asked.
 */
package com.tencent.wemeet.sdk.appcommon.variant

import androidx.annotation.Keep

@Keep
internal class StringVariant(private val value: String) : JVMVariant() {

    override fun asString(): String {
        return value
    }

    override fun toNativeVariant(): NativeVariant {
        return NativeVariant.ofString(value).variant as NativeVariant
    }

    override fun type(): Int {
        return 2
    }
}
