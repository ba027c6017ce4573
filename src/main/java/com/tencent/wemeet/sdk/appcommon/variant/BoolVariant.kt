/*
 * Wraps a Boolean as a JVM-side variant with type code 1, converting it to a native variant
 * through NativeVariant.ofBoolean.
 */
package com.tencent.wemeet.sdk.appcommon.variant

import androidx.annotation.Keep

@Keep
internal class BoolVariant(private val value: Boolean) :
    JVMVariant() {

    override fun asBoolean(): Boolean = value

    override fun toNativeVariant(): NativeVariant = NativeVariant.ofBoolean(value).variant as NativeVariant

    override fun type(): Int = 1
}
