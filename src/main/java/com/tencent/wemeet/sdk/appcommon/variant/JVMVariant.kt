/*
 * Base for variants held as plain JVM objects rather than native handles: each instance reports
 * itself valid and non-null, and release does nothing. Every typed conversion throws
 * ClassCastException until a subclass overrides the one it supports, as ListVariant does for
 * asList and MapVariant for asMap.
 */
package com.tencent.wemeet.sdk.appcommon.variant

import com.tencent.wemeet.sdk.appcommon.Variant

internal abstract class JVMVariant : Variant() {
    override fun isValid(): Boolean = true

    override fun release() = Unit

    /**
     * Returns the same instance, so a copy shares any backing collection with its source.
     */
    override fun copy(): Variant = this

    override fun asPrimitive(): Primitive = Primitive(this)

    /*
     * Conversions throw by default; subclasses override the ones they support
     */
    override fun asObject(): Any = throw ClassCastException()

    override fun asPointer(): Long = throw ClassCastException()

    override fun asInt(): Int = throw ClassCastException()

    override fun asInteger(): Long = throw ClassCastException()

    override fun asBoolean(): Boolean = throw ClassCastException()

    override fun asDouble(): Double = throw ClassCastException()

    override fun asString(): String = throw ClassCastException()

    override fun asCharSequence(): CharSequence = throw ClassCastException()

    override fun asList(): List = throw ClassCastException()

    override fun asMap(): Map = throw ClassCastException()

    override fun isNullptr(): Boolean = false

    /**
     * assignOrThrow returns Nothing, so every assign call throws UnsupportedOperationException.
     */
    override fun assign(variant: Variant) = assignOrThrow(variant)

    override fun toStringWithout(vararg sensitiveKeywords: String) = toString()

    fun assignOrThrow(other: Variant): Nothing = throw UnsupportedOperationException()
}
