/*
 * Wraps a Double as a JVM-side variant with type code 4, converting it to a native variant through
 * NativeVariant.ofDouble.
 */
package com.tencent.wemeet.sdk.appcommon.variant

import androidx.annotation.Keep

@Keep
internal class DoubleVariant(private val value: Double) :
    JVMVariant() {

    override fun asDouble(): Double = value

    override fun toNativeVariant(): NativeVariant = NativeVariant.ofDouble(value).variant as NativeVariant

    override fun type(): Int = 4
}
