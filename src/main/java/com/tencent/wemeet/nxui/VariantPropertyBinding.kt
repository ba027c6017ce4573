/*
 * Binds a Variant to a view in two subclass-supplied steps: convert it, then apply the possibly
 * null result.
 */
package com.tencent.wemeet.nxui

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant

abstract class VariantPropertyBinding : NXViewVariantBinder {
    override fun bindVariant(view: View, value: Variant) {
        apply(view, convert(value))
    }

    abstract fun convert(value: Variant): Any?
    abstract fun apply(view: View, value: Any?)
}
