/*
 * Wraps a Long as a JVM-side variant with type code 3. asInt keeps only the low 32 bits, so
 * 4294967297 reads as 1.
 */
package com.tencent.wemeet.sdk.appcommon.variant

import androidx.annotation.Keep

@Keep
internal class IntegerVariant(private val value: Long) :
    JVMVariant() {

    override fun asInt(): Int = value.toInt()

    override fun asInteger(): Long = value

    override fun toNativeVariant(): NativeVariant = NativeVariant.ofInteger(value).variant as NativeVariant

    override fun type(): Int = 3
}
