/*
 * Variant holding a string-keyed mutable map, reported as type 7; asMap wraps that same map, so
 * edits through the view change value.
 */
package com.tencent.wemeet.sdk.appcommon.variant

import androidx.annotation.Keep

import com.tencent.wemeet.sdk.appcommon.Variant

@Keep
internal class MapVariant(private val value: MutableMap<String, Variant>) : JVMVariant() {

    override fun asMap(): Map {
        return JVMVariantMap(value, this)
    }

    override fun toNativeVariant(): NativeVariant {
        return NativeVariant.ofMap(value).variant as NativeVariant
    }

    override fun type() = 7
}
