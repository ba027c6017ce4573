/*
 * Singleton null variant: never valid, type code 0, converts to an empty native variant.
 */
package com.tencent.wemeet.sdk.appcommon.variant

import androidx.annotation.Keep

@Keep
internal object NullVariant : JVMVariant() {
    override fun isValid(): Boolean = false
    override fun type(): Int = 0

    override fun toNativeVariant(): NativeVariant = NativeVariant.empty()
}
