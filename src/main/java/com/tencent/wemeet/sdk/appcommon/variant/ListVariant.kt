/*
 * Variant holding a mutable Java list, reported as type 6; asList wraps that same list, so edits
 * through the view change value.
 */
package com.tencent.wemeet.sdk.appcommon.variant

import androidx.annotation.Keep

import com.tencent.wemeet.sdk.appcommon.Variant

@Keep
internal class ListVariant(val value: MutableList<Variant>) : JVMVariant() {
    override fun asList(): List {
        return JVMVariantList(value, this)
    }

    override fun toNativeVariant(): NativeVariant {
        return NativeVariant.ofList(value).variant as NativeVariant
    }

    override fun type() = 6
}
