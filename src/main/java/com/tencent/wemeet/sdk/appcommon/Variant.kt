package com.tencent.wemeet.sdk.appcommon

import android.os.Bundle

inline fun <reified V: Variant.VariantSubclass, R> V.checkValue(action: (V) -> R): R {
    // Fails fast when the wrapped variant is NULLPTR, which marks an object already recycled.
    if (variant == Variant.NULLPTR) {
        throw IllegalStateException("the current variant is nullPtr, did you touch the object after its recycle?")
    }
    return action.invoke(this)
}

/**
 * Stores a copy, so the bundle does not share the caller's variant.
 */
fun Bundle.putVariant(key: String, value: Variant.VariantSubclass) = putParcelable(key, value.variant.copy())
fun Bundle.putVariant(key: String, value: Variant?) = putParcelable(key, value?.copy())
