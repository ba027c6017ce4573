/*
 * Implements VariantPropertyBinding by delegation: the converter turns each Variant into a value,
 * and the binder writes that value onto the view.
 */
package com.tencent.wemeet.nxui

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant

abstract class AdaptedPropertyBinding(private val adapter: NXVariantConverter, private val setter: NXViewValueBinder) :
    VariantPropertyBinding() {
    override fun convert(value: Variant): Any? {
        return adapter.convert(value)
    }

    override fun apply(view: View, value: Any?) {
        setter.bindValue(view, value)
    }
}
